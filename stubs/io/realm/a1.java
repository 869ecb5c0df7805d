// Stand-in for Realm's object change listener (in-memory Realm stand-in), named as ProxyState calls it.
package io.realm;

public interface a1<T> {
    void a(T object);
}
