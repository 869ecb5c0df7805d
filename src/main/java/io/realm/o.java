/*
 * Declares four methods: c and b3 take and return a byte[], and d and f take and return a String.
 */
package io.realm;

public interface o {
    void c(byte[] value);

    void d(String value);

    String f();

    byte[] b3();
}
