// Stand-in for Realm's io.realm.internal.SharedRealm (in-memory Realm stand-in): the tables of one Realm file, kept in memory.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedRealm {
    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    /** Schema version stored with the data; -1 until the first open sets it. */
    public long schemaVersion = -1;

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** getTable: the table of that name, created empty when missing. */
    public Table c(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    /** hasTable */
    public boolean d(String name) {
        return tables.containsKey(name);
    }
}
