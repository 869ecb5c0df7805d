/*
 * Declares only abstract accessors: getters with no arguments that return a String or an int, and
 * setters that take one value and return nothing. The parameter names show the field each setter
 * writes, and an implementing class supplies all the bodies and state.
 */
package io.realm;

/** The accessors of TicketProduct that its Realm proxy overrides. */
public interface t0 {
    void A(int maxQuantity);
    String B1();
    void C(int categoryId);
    void D(int productId);
    void D0(String priceText);
    String G1();
    void I(String title);
    void J(int sortOrder);
    String J0();
    void K0(String notes);
    void M(String termsUrl);
    void M0(String subtitle);
    String N2();
    void Q0(String iconUrl);
    String R2();
    int X0();
    String d1();
    String d2();
    void h0(String imageUrl);
    String h2();
    void i0(String details);
    int i3();
    int j0();
    String p0();
    String q2();
    int r1();
    void w0(String description);
    void x(int sequence);
    void z0(String badge);
    int z2();
}
