/*
 * Declares bodiless accessors and setters over String, boolean, int, double, Date and byte[]
 * values, all of which an implementing class must supply. Several names serve as both getter and
 * setter, such as P0, Z, k0 and u0. Several setters are overloaded by parameter type, such as a,
 * b, c, g, r and t, so each call resolves by its argument's static type.
 */
package io.realm;

import java.util.Date;

public interface s {

    String B2();

    boolean C2();

    void E(String value);

    boolean E1();

    void F0(String value);

    String G();

    void H0(String value);

    boolean I2();

    void J(String value);

    void K(String value);

    String K1();

    String K2();

    void L(String value);

    boolean N0();

    String P0();

    void P0(String value);

    byte[] Q0();

    void S(String value);

    int T();

    void X(String value);

    boolean X2();

    void Y0(String value);

    String Z();

    void Z(String value);

    String Z0();

    void a(boolean value);

    void a(byte[] value);

    boolean a2();

    void b(Date value);

    void b(byte[] value);

    void c(double value);

    void c(boolean value);

    void d(boolean value);

    void g(double value);

    void g(boolean value);

    boolean g1();

    String h1();

    String j2();

    void k(boolean value);

    String k0();

    void k0(String value);

    boolean k1();

    void l(int value);

    boolean m1();

    Date n();

    byte[] n2();

    double n3();

    String o0();

    String p1();

    void q0(String value);

    void r(String value);

    void r(boolean value);

    void s0(String value);

    void t(String value);

    void t(boolean value);

    String t2();

    String u0();

    void u0(String value);

    void v(boolean value);

    String v0();

    boolean v2();

    void w(boolean value);

    String w0();

    void x(boolean value);

    String y1();

    double z1();

}
