/*
 * Single-method callback that receives one value of type T.
 */
package io.realm;

public interface ValueCallback2<T> {

    void onValue(T value);
}
