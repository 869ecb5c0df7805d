/*
 * Declares bodiless accessors and setters for String, int and long values; b is overloaded three
 * times, taking int, long and String.
 */
package io.realm;

public interface q2 {

    int S();

    String Y();

    String a();

    void a(String value);

    String b();

    void b(int value);

    void b(long value);

    void b(String value);

    void c(String value);

    int d();

    String e();

    void i(String value);

    long p();

    void s(String value);

    void t(int value);

    String u();

}
