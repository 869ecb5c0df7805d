// Stand-in for Realm's io.realm.internal.ColumnInfo (in-memory Realm stand-in): field name to column index of one model.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo implements Cloneable {
    private Map<String, Long> indicesMap = new HashMap<>();

    /** getValidColumnIndex: the column of the field, or a migration error when the table lacks it. */
    protected final long a(String realmPath, Table table, String className, String fieldName) {
        long index = table.a(fieldName);
        if (index < 0) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + fieldName + "' not found for type " + className);
        }
        return index;
    }

    /** setIndicesMap */
    protected final void a(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(new HashMap<>(indicesMap));
    }

    /** getIndicesMap */
    public Map<String, Long> b() {
        return indicesMap;
    }

    /** copyColumnInfoFrom; each model's column info implements this or copyColumnInfoFrom. */
    public void a(ColumnInfo other) {
        copyColumnInfoFrom(other);
    }

    public void copyColumnInfoFrom(ColumnInfo other) {
        throw new UnsupportedOperationException(getClass().getName() + " does not copy column info");
    }

    @Override
    public ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
