/*
 * Declares five no-argument value methods and four one-argument void methods.
 */
package io.realm;

public interface n1 {

    String D2();

    String E();

    void T0(String value);

    int c();

    void e(int value);

    String e0();

    int j();

    void v(String value);

    void w(String value);

}
