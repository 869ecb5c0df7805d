// Stand-in for Realm's io.realm.RealmSchema (in-memory Realm stand-in): the classes of a Realm, one table "class_<Name>" each.
package io.realm;

import io.realm.internal.Table;

public class RealmSchema {
    private static final String TABLE_PREFIX = "class_";
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** contains */
    public boolean a(String className) {
        return realm.c.d(TABLE_PREFIX + className);
    }

    /** create */
    public RealmObjectSchema b(String className) {
        if (a(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(realm.c.c(TABLE_PREFIX + className), className);
    }

    /** get: null when the class does not exist. */
    public RealmObjectSchema c(String className) {
        return a(className) ? new RealmObjectSchema(realm.c.c(TABLE_PREFIX + className), className) : null;
    }

    /** The schema of a model class. */
    RealmObjectSchema b(Class<? extends RealmModel> clazz) {
        Table table = realm.tableFor(clazz);
        return new RealmObjectSchema(table, table.i().substring(TABLE_PREFIX.length()));
    }

    /** The table of a model class. */
    Table c(Class<? extends RealmModel> clazz) {
        return realm.tableFor(clazz);
    }

    /** The table of a class name. */
    Table d(String className) {
        return realm.c.c(TABLE_PREFIX + className);
    }
}
