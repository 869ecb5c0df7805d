/*
 * Declares string getters A and a0, setters n and p, and TicketProduct accessors.
 */
package io.realm;

import app.ticket.model.TicketProduct;

public interface v0 {
    String A();

    void a(TicketProduct product);

    String a0();

    TicketProduct e3();

    void n(String value);

    void p(String value);
}
