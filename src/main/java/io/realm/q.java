package io.realm;

/** The accessors of CmsFlashcardWord that its Realm proxy overrides. */
public interface q {
    int p2();
    void E(int value);
    int d();
    void b(int value);
    String F1();
    void C(String value);
    String o3();
    void G(String value);
    String a();
    void a(String value);
    String b();
    void b(String value);
}
