package io.realm;

/** The accessors of LabelEntity that its Realm proxy overrides. */
public interface l1 {
    String O();
    void e0(String s);
}
