package io.realm;

/** The accessors of SyncMarker that its Realm proxy overrides. */
public interface e0 {
    void a(long timestamp);
    int C();
    void q(int count);
    long V();
}
