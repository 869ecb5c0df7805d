/*
 * Declares one callback that receives a DynamicRealm and two long values.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm value, long from, long to);
}
