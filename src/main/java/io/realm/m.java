/*
 * Declares String and int getter and setter pairs. a is overloaded and takes a String or an int,
 * and c returns an int or, given an int argument, sets one.
 */
package io.realm;

/** The accessors of UserTicket that its Realm proxy overrides. */
public interface m {
    void N0(String travelType);
    String I();
    void A0(String ticketName);
    String k3();
    void a0(String passengerType);
    String b();
    void b(String updatedAt);
    String g2();
    String a();
    void a(String createdAt);
    int c();
    void a(int id);
    int i();
    void e(int userId);
    int j();
    void c(int ticketId);
    int K();
    void m(int validityDuration);
}
