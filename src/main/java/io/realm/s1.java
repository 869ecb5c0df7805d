package io.realm;

/** The accessors of ContactSettings that its Realm proxy overrides. */
public interface s1 {
    RealmList M1();
    RealmList W1();
    RealmList n0();
}
