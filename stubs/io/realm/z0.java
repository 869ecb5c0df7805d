// Stand-in for Realm's RealmCache (in-memory Realm stand-in), named as DynamicRealm calls it: keeps the in-memory data
// of each Realm path (and an empty file there) and runs the schema migration when a Realm is opened at a newer schema version.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class z0 {
    private static final Map<String, SharedRealm> files = new HashMap<>();

    private z0() {
    }

    /** The in-memory data of the configuration's path, made empty on first use. */
    static synchronized SharedRealm b(RealmConfiguration configuration) {
        SharedRealm shared = files.get(configuration.getPath());
        if (shared == null) {
            shared = new SharedRealm(configuration.getPath());
            shared.schemaVersion = configuration.getSchemaVersion();
            files.put(configuration.getPath(), shared);
        }
        return shared;
    }

    /**
     * createRealmOrGetFromCache: a new instance of the type, after the migration the schema version
     * asks for. The Realm's file is made (empty: the data stays in memory) as the real one would be.
     */
    static synchronized <E extends BaseRealm> E a(RealmConfiguration configuration, Class<E> type) {
        SharedRealm shared = b(configuration);
        try {
            new File(configuration.getPath()).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Could not create " + configuration.getPath(), e);
        }
        long oldVersion = shared.schemaVersion;
        long newVersion = configuration.getSchemaVersion();
        if (oldVersion > newVersion) {
            throw new IllegalArgumentException("Realm on disk is newer than the one specified: v" + oldVersion + " vs. v" + newVersion);
        }
        if (oldVersion < newVersion && type == Realm.class) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Realm on disk need to migrate from v" + oldVersion + " to v" + newVersion);
            }
            DynamicRealm dynamicRealm = DynamicRealm.b(configuration);
            try {
                dynamicRealm.a();
                configuration.getMigration().migrate(dynamicRealm, oldVersion, newVersion);
                shared.schemaVersion = newVersion;
                dynamicRealm.e();
            } finally {
                dynamicRealm.close();
            }
        }
        if (type == DynamicRealm.class) {
            return type.cast(DynamicRealm.b(configuration));
        }
        return type.cast(new Realm(configuration));
    }

    /** Drops the data and the file of the configuration's path; true when there was any. */
    static synchronized boolean c(RealmConfiguration configuration) {
        new File(configuration.getPath()).delete();
        return files.remove(configuration.getPath()) != null;
    }
}
