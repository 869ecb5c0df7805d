/*
 * Declares getter and setter pairs with Double coordinates and radius, Date timestamps, and boxed
 * Integer and Boolean values that can hold null. Setters are overloaded by type: e takes a Double,
 * a Date or an Integer, and d takes a Date or a String.
 */
package io.realm;

import java.util.Date;

/** The accessors of SavedPlace that its Realm proxy overrides. */
public interface y {
    String w();
    void h(String placeName);
    String i2();
    void Y(String externalKey);
    String a1();
    void W0(String address);
    Double U();
    void j(Double latitude);
    Double X();
    void e(Double longitude);
    String f1();
    void L0(String description);
    String P2();
    void m0(String district);
    Double l1();
    void b(Double radius);
    Date b();
    void c(Date createdAt);
    Date a();
    void e(Date lastVisited);
    Date L2();
    void a(Date startDate);
    Date c3();
    void d(Date endDate);
    String f();
    void d(String comment);
    Integer h();
    void e(Integer rank);
    Boolean V1();
    void a(Boolean favourite);
    String G();
    void t(String category);
}
