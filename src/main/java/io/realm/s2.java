/*
 * Declares only abstract accessors, with no state or default bodies, so an implementing class
 * supplies every read and write. Getters take no arguments; each setter takes one value and
 * returns nothing.
 */
package io.realm;

import app.ticket.model.UserProfile;

/** The accessors of UserRecord that its Realm proxy overrides. */
public interface s2 {
    long A1();
    String E();
    RealmList F2();
    UserProfile H0();
    void J0(String s);
    boolean K0();
    RealmList L0();
    RealmList L1();
    void N(String s);
    void P(String s);
    boolean R1();
    String S1();
    Integer W0();
    String Z();
    /**
     * a(int) and a(UserProfile) share a name and are told apart by parameter type; c() and c(long)
     * below do the same.
     */
    void a(int i);
    void a(UserProfile userProfile);
    void b(boolean b);
    void b0(String s);
    int c();
    void c(long l);
    RealmList c1();
    void d(Integer integer);
    void e(boolean b);
    String e0();
    String g3();
    void h(boolean b);
    boolean i0();
    void l(boolean b);
    void m(boolean b);
    boolean n1();
    String o1();
    boolean q1();
    void r(String s);
    boolean r0();
    void s(boolean b);
    RealmList s2();
    RealmList t0();
    RealmList t1();
    String u1();
    void v(String s);
    RealmList v1();
    void w(String s);
}
