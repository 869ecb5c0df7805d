/*
 * Declares ten methods: five take a String or Double value and five return a String or Double.
 */
package io.realm;

public interface o0 {
    String U2();

    void W(String value);

    void a(Double value);

    void e(String value);

    void f0(String value);

    String g();

    void h(Double value);

    String x0();

    Double y2();

    Double z0();
}
