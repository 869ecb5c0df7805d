package io.realm;

/** The accessors of TariffVersion that its Realm proxy overrides. */
public interface x0 {
    void g0(String key);
    String N1();
    int c();
    void a(int id);
    int R0();
    void H(int version);
    int p();
    void n(int duration);
    String A();
    void n(String validFrom);
    String a0();
    void p(String validTo);
}
