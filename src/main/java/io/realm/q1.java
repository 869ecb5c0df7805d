/*
 * Declares bodiless String and Integer accessors and setters that an implementing class must all
 * provide, including two U0 overloads that differ in return and parameter types.
 */
package io.realm;

public interface q1 {

    String B0();

    void D(String value);

    String H2();

    String O0();

    void R0(String value);

    void S0(String value);

    Integer U0();

    void U0(String value);

    Integer Y0();

    String a();

    void a(String value);

    void c(Integer value);

    void f(Integer value);

    Integer f2();

    void g(Integer value);

    String i1();

    String m2();

    String r2();

    void x0(String value);

    void y0(String value);

}
