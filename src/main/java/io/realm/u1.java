package io.realm;

import app.ticket.model.QrCode;

/** The accessors of Ticket that its Realm proxy overrides. */
public interface u1 {
    void F(int operatorId);
    void O0(String originalExpiry);
    int P1();
    String W2();
    void c(int ticketId);
    int f0();
    int i();
    void j(String externalId);
    void k(String activatedAt);
    String m();
    String o();
    void o(String expiry);
    void p(int ticketerPortalId);
    RealmList<QrCode> v();
    String x();
}
