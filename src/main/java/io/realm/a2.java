/*
 * Declares getter and setter pairs over int, float, boolean, String and linked-object values.
 * Setter names are overloaded by parameter type, so a stores a float, an int, a TicketVariant, a
 * TicketerProduct or a String, depending on the argument.
 */
package io.realm;

import app.route.model.TicketVariant;
import app.ticket.model2.TicketerProduct;

/** The accessors of TicketCatalogue that its Realm proxy overrides. */
public interface a2 {
    String L();
    TicketVariant D();
    TicketerProduct Y1();
    void a(float price);
    void a(int id);
    void a(TicketVariant ticketsProduct);
    void a(TicketerProduct ticketsTicketerProduct);
    void a(String createdAt);
    void b(int opcoId);
    void b(String updatedAt);
    void c(String label);
    void d(int groupingId);
    void d(String name);
    void f(int passengerTypeId);
    void g(int productId);
    void i(boolean multiActivation);
    void j(int ticketerProductId);
    /**
     * y takes an int or a String here and, with no argument, returns an int.
     */
    void y(int expiry);
    void y(String availableFrom);
    void x(String availableTo);
    int k();
    int o();
    float q();
    int s();
    boolean s0();
    int t();
    String e();
    String f();
    int c();
    String a();
    String b();
    String c0();
    int d();
    int y();
}
