/*
 * Maps LabelEntity objects onto rows of the "class_RealmString" table, whose single string column
 * is "val". Static methods build the schema entry and table, check an existing table's layout, and
 * copy unmanaged LabelEntity objects into a Realm. Each instance sets up its ProxyState lazily
 * through q3 from the context in BaseRealm.h, then reads and writes "val" through the row that
 * state holds, using the column index kept in the a_2 column info. Equality and hashing use the
 * Realm path, table name and row index rather than the stored value.
 */
package io.realm;

import app.user.setting.LabelEntity;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k1 extends LabelEntity
    implements RealmObjectProxy, l1 {

    /**
     * Holds the column index of "val", resolved from the table when constructed and registered in
     * an index map under that name.
     */
    static final class a_2 extends ColumnInfo
        implements Cloneable {

        public long b;

        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.b = a(path, table, "RealmString", "val");
            indicesMap.put("val", this.b);

            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo other) {
            final a_2 otherInfo = (a_2) other;
            this.b = otherInfo.b;

            a(otherInfo.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }

    private a_2 b;
    private ProxyState<LabelEntity> c;
    static {
        // The unmodifiable view of the field names is built but not kept.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("val");
        Collections.unmodifiableList(fieldNames);
    }

    k1() {
        if (c == null) {
            q3();
        }
        c.g();
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("RealmString")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("RealmString");
            realmObjectSchema.a(new Property("val", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("RealmString");
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with this path, returns a cached
     * copy if one exists, and otherwise makes a new managed copy.
     */
    public static LabelEntity b(Realm realm, LabelEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects managed objects whose Realm field a differs from this Realm's, before the path
        // comparison below can accept them.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
            ? (LabelEntity) cachedRealmObject
            : a(realm, object, update, cache);
    }

    /**
     * Builds the proxy state from the current object context, taking the column info and four
     * further context values from it.
     */
    private void q3() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<LabelEntity>(LabelEntity.class, this);
        c.a(context.e());
        c.a(context.f());
        c.a(context.b());
        c.a(context.d());
    }

    @Override
    public String O() {
        if (c == null) {
            q3();
        }
        // The owning Realm's c() runs before every read of the row.
        c.c().c();
        return c.d().getString(b.b);
    }

    @Override
    public ProxyState W() {
        return c;
    }

    @Override
    public void e0(String value) {
        if (c == null) {
            q3();
        }
        // When c.e() is true, the value is written only if c.a() also holds, and it goes through
        // the row's table with a trailing true flag. Otherwise it is written directly on the row,
        // with null clearing the column.
        if (c.e()) {
            if (c.a()) {
                Row row = c.d();
                if (value == null) {
                    row.getTable().a(b.b, row.getIndex(), true);
                } else {
                    row.getTable().a(b.b, row.getIndex(), value, true);
                }
            }
        } else {
            c.c().c();
            if (value == null) {
                c.d().setNull(b.b);
            } else {
                c.d().setString(b.b, value);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (k1.class != o.getClass()) {
            return false;
        }
        k1 aRealmString = (k1) o;
        String path = c.c().getPath();
        String otherPath = aRealmString.c.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = c.d().getTable().i();
        String otherTableName = aRealmString.c.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        if (c.d().getIndex() != aRealmString.c.d().getIndex()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = c.c().getPath();
        String tableName = c.d().getTable().i();
        long rowIndex = c.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; for index 4294967297 (2^32+1) this gives
        // (2^32+1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Objects that h1.b rejects print as "Invalid object"; otherwise a value "abc" prints as
        // "RealmString = [{val:abc}]".
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmString = [");
        stringBuilder.append("{val:");
        stringBuilder.append(O() != null ? O() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Creates "class_RealmString" with a "val" string column when the Realm lacks it, and
     * otherwise returns the existing table.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_RealmString")) {
            Table table = sharedRealm.c("class_RealmString");
            table.a(RealmFieldType.STRING, "val", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_RealmString");
    }

    /**
     * Checks that an existing table matches this class and returns its column info, throwing
     * RealmMigrationNeededException on any mismatch.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmString' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_RealmString");
        final long columnCount = table.h();
        // Exactly one column is expected. With 3 columns and allowExtraColumns true the excess is
        // only logged; with it false this throws.
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type so that "val" can be looked up by name below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("val")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'val' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("val") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'val' in existing Realm file.");
        }
        // Fails when table.k returns false for the "val" column index.
        if (!table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'val' is required. Either set @Required to field 'val' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Creates a managed LabelEntity and copies "val" into it, reusing the cached result when
     * newObject was already copied.
     */
    public static LabelEntity a(Realm realm, LabelEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LabelEntity) cachedRealmObject;
        } else {
            LabelEntity realmObject = realm.a(LabelEntity.class, false, Collections.<String>emptyList());
            // The cache entry is added before the field is copied, so later lookups of the same
            // source object return this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.e0(newObject.O());
            return realmObject;
        }
    }

    /**
     * Returns the internal table name that a(SharedRealm) creates and checks.
     */
    public static String p3() {
        return "class_RealmString";
    }

}
