/*
 * Declares String, int and double getters and setters, with d and f each overloaded by argument
 * type.
 */
package io.realm;

public interface h_2 {
    String D0();

    void Q(String value);

    String S2();

    int T();

    double U();

    double X();

    void d(double value);

    void d(String value);

    String f();

    void f(double value);

    void h(String value);

    void l(int value);

    void o0(String value);

    String w();
}
