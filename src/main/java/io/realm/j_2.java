/*
 * Declares accessors for a model that holds a Ticket, a Promotion, two strings and several ints.
 * The overloads of a are told apart only by argument type.
 */
package io.realm;

import app.route.model.Promotion;
import app.route.model.Ticket;

public interface j_2 {
    Ticket N();

    int R();

    Promotion T0();

    String a();

    void a(int value);

    void a(Ticket value);

    void a(Promotion value);

    void a(String value);

    String b();

    void b(String value);

    int c();

    void c(int value);

    void e(int value);

    int i();

    int j();

    void s(int value);
}
