/*
 * Declares accessors for one stored record: String, int and Double values, links to a catalogue
 * entry and a route ticket, and lists of tickets, subscriptions and QR codes. Many names are
 * overloaded by parameter type; a, for example, sets a String, a route ticket, a catalogue or an
 * int.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model2.Subscription;
import app.ticket.model2.Ticket;
import app.ticket.model2.TicketCatalogue;

/** The accessors of UserTicket that its Realm proxy overrides. */
public interface u2 {
    void A(String promotionCode);
    String A0();
    void B(String giftedFromDate);
    void C0(String paymentToken);
    int G0();
    void I0(String giftedFromUserId);
    String J1();
    void K(int ticketGroupActivatedCount);
    String M0();
    /**
     * This type is written out in full because the simple name Ticket already refers to the
     * imported model2 type that T1 lists.
     */
    app.route.model.Ticket N();
    Double Q2();
    RealmList<Ticket> T1();
    void U(String activateFrom);
    RealmList<Subscription> V0();
    String a();
    void a(String createdAt);
    void a(app.route.model.Ticket route);
    void a(TicketCatalogue ticketsCatalogue);
    void a(int id);
    String a3();
    String b();
    void b(String updatedAt);
    int d();
    void b(int opcoId);
    void c(int ticketId);
    void d(Double originalPrice);
    String g0();
    String h3();
    int i();
    void i(Double price);
    String j();
    void j(String externalId);
    void j0(String expiry);
    TicketCatalogue j1();
    String j3();
    void k(String activatedAt);
    int l0();
    void l0(String userId);
    String m();
    String n();
    Double q();
    void q(String serverTime);
    void r0(String originalExpiry);
    RealmList<QrCode> v();
    String w1();
    String x();
    void z(int tempId);
    void z(String groupId);
    int c();
}
