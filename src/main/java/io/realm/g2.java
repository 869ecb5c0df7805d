package io.realm;

/** The accessors of PassengerType that its Realm proxy overrides. */
public interface g2 {
    String a();
    void a(String discountString);
    String b();
    void b(String updatedAt);
    int s();
    void f(int value);
    int d();
    void b(int opcoId);
    String u();
    void i(String variantName);
    String e();
    void c(String value);
    String g();
    void e(String value);
}
