/*
 * Declares accessors for a model with String, int and boolean values, a TicketValidity, a
 * VariantDuration and a RealmList of ValidityPeriod. Several names are overloaded by parameter
 * type, such as a taking TicketValidity, VariantDuration or String, and b taking int or String, so
 * the argument type picks the member.
 */
package io.realm;

import app.route.model.TicketValidity;
import app.route.model.ValidityPeriod;
import app.route.model.VariantDuration;

public interface i2 {
    int B();

    void B(int value);

    boolean E2();

    int I1();

    TicketValidity J2();

    void O(String value);

    int R();

    int S();

    String S0();

    void T(String value);

    /**
     * The one collection member; nothing here takes a RealmList, so this interface has no setter
     * for it.
     */
    RealmList<ValidityPeriod> U1();

    String Y();

    String a();

    void a(TicketValidity value);

    void a(VariantDuration value);

    void a(String value);

    String b();

    void b(int value);

    void b(String value);

    void c(String value);

    int d();

    String d3();

    String e();

    void e(String value);

    boolean e1();

    String g();

    void g(int value);

    String h();

    void l(String value);

    void n(int value);

    String o();

    void o(String value);

    VariantDuration o2();

    int p();

    void p(boolean value);

    void p0(String value);

    void q(boolean value);

    String q0();

    void r(int value);

    void s(int value);

    void s(String value);

    boolean s1();

    int t();

    void t(int value);

    void u(boolean value);
}
