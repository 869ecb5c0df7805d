/*
 * Declares the accessors h0 implements: seven getters and seven setters for a String label and six
 * Double values.
 */
package io.realm;

public interface i0 {
    Double E0();

    Double I0();

    Double O2();

    void c(Double value);

    void c(String value);

    String e();

    void f(Double value);

    void g(Double value);

    void k(Double value);

    Double k2();

    void l(Double value);

    void m(Double value);

    Double w2();

    Double x1();
}
