/*
 * Declares String and int getter and setter pairs in which one name often serves both roles. F
 * returns an int or takes a String, and b returns a String or takes an int or a String.
 */
package io.realm;

/** The accessors of ValidityPeriod that its Realm proxy overrides. */
public interface m2 {
    String Z2();
    void B0(String value);
    int F();
    void i(int value);
    String D1();
    void F(String value);
    String a();
    void a(String version);
    int d();
    void b(int finalNow);
    String b();
    void b(String version);
    String M2();
    void R(String value);
    String r();
    void f(String value);
    String l();
    void g(String value);
    int c();
    void a(int serviceVariantPosition);
}
