package io.realm;

/** The accessors of TicketValidity that its Realm proxy overrides. */
public interface o2 {
    int B();
    void r(int validityId);
    int d();
    void b(int opcoId);
    int F();
    void i(int validityPeriodId);
    String T2();
    void E0(String dayRollover);
    String u();
    void i(String variantName);
    String e();
    void c(String value);
    String a();
    void a(String dateTime);
    String b();
    void b(String postDayRollover);
}
