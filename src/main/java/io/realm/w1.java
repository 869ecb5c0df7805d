/*
 * Declares accessors for a model holding three references (TicketVariant, TicketGrouping,
 * PassengerType) plus string, int, double and boolean values. Many setters share a name, so
 * overloads such as a(double), a(int) and a(String) are told apart only by argument type.
 */
package io.realm;

import app.route.model.PassengerType;
import app.route.model.TicketGrouping;
import app.route.model.TicketVariant;

public interface w1 {

    TicketVariant D();

    TicketGrouping F0();

    void G(int value);

    void G0(String value);

    PassengerType G2();

    int I();

    int K();

    String L();

    void X0(String value);

    String a();

    void a(double value);

    void a(int value);

    void a(PassengerType value);

    void a(TicketGrouping value);

    void a(TicketVariant value);

    void a(String value);

    String b();

    void b(String value);

    String b2();

    int c();

    void c(String value);

    String c0();

    boolean c2();

    void d(int value);

    void d(String value);

    String e();

    String f();

    String f3();

    void g(int value);

    int k();

    void m(int value);

    String n();

    void n(boolean value);

    double q();

    void q(String value);

    int t();

    void x(String value);

    void y(String value);
}
