/*
 * Declares int and String getter and setter pairs, plus a linked TicketCategory and a list. Names
 * are overloaded by parameter type: u sets a String or an int, and d either sets or returns an
 * int.
 */
package io.realm;

import app.route.model.TicketCategory;

/** The accessors of TicketGrouping that its Realm proxy overrides. */
public interface e2 {
    int b0();
    void o(int categoryId);
    String P();
    void u(String areaMap);
    RealmList u2();
    int J();
    void u(int discountInt);
    String a();
    void a(String discountString);
    String b();
    void b(String updatedAt);
    int k();
    void d(int value);
    int d();
    void b(int opcoId);
    String e();
    void c(String value);
    String g();
    void e(String value);
    String M();
    void m(String value);
    String h();
    void l(String value);
    int d0();
    void h(int value);
    TicketCategory m3();
    void a(TicketCategory ticketsCategory);
}
