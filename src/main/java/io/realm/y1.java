package io.realm;

/** The accessors of ZoneGrouping that its Realm proxy overrides. */
public interface y1 {
    int J();
    void u(int groupingZoneId);
    int z();
    void k(int zoneId);
    RealmList y0();
}
