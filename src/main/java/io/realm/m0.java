package io.realm;

/** The accessors of PhoneHoursRecord that its Realm proxy overrides. */
public interface m0 {
    String Z1();
    void a(Integer opcoId);
    void b(Integer id);
    Integer c();
    Integer d();
    void f(String timeFrom);
    void g(String timeTo);
    String l();
    void n0(String day);
    String r();
}
