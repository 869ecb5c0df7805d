package io.realm;

/**
 * A single-method callback that receives a value together with a from and to long.
 */
public interface f1 {
    void a(t value, long from, long to);
}
