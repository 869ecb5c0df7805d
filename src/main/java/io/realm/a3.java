package io.realm;

/** The accessors of StageStop that its Realm proxy overrides. */
public interface a3 {
    int Q();
    String a();
    void a(String createdAt);
    void a(int id);
    String b();
    void b(String updatedAt);
    int c();
    void h(String atcoCode);
    void v(int stageId);
    String w();
}
