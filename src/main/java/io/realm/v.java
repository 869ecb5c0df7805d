/*
 * Maps a SubjectRecord onto the three columns of the EmailSubject table. Each getter and setter
 * works on the row held by the proxy state e, indexing it by the column positions stored in a_2.
 * The static methods handle the table layout: one adds the EmailSubject properties to a
 * RealmSchema, one creates the class_EmailSubject table, and one checks an existing table against
 * the expected layout and returns the resolved positions. The copy pair b then a turns a plain
 * SubjectRecord into a managed one, with a cache map shared across one copy pass. Equality and
 * hashing go by realm path, table name and row index, never by field values.
 */
package io.realm;

import app.sync.model.SubjectRecord;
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

/**
 * Every accessor starts by calling q3 when e is still null, because Java can run an overridden
 * method before this class's constructor body, and e and d have no initializers.
 */
public class v extends SubjectRecord
        implements RealmObjectProxy, w {
    // Column indices of the EmailSubject table
    static final class a_2 extends ColumnInfo
            implements Cloneable {
        // column of "id"
        public long b;
        // column of "opcoId"
        public long c;
        // column of "subjectTitle"
        public long d;
        /**
         * Resolves each column's position by table and field name once, so the accessors can index
         * the row by number; the same three name-to-position pairs are also gathered in a map
         * passed to the base class.
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.b = a(path, table, "EmailSubject", "id");
            indicesMap.put("id", this.b);
            this.c = a(path, table, "EmailSubject", "opcoId");
            indicesMap.put("opcoId", this.c);
            this.d = a(path, table, "EmailSubject", "subjectTitle");
            indicesMap.put("subjectTitle", this.d);
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            // src must be an a_2, or this cast throws ClassCastException before any field is
            // changed.
            final a_2 srcInfo = (a_2)src;
            this.b = srcInfo.b;
            this.c = srcInfo.c;
            this.d = srcInfo.d;
            a(srcInfo.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }
    // column indices
    private a_2 d;
    // proxy state
    private ProxyState<SubjectRecord> e;

    /**
     * q3 runs only if e is still null, so state set up by an earlier accessor call is kept, and
     * e.g() runs only after q3 has filled e.
     */
    v() {
        if (e == null) {
            q3();
        }
        e.g();

    }

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("opcoId");
        fieldNames.add("subjectTitle");
        Collections.unmodifiableList(fieldNames);
    }

    // Takes the column info, realm and row from the current object context
    private void q3() {
        final BaseRealm.RealmObjectContext objectContext =
                BaseRealm.h.get();
        this.d =
                (a_2) objectContext.c();
        this.e =
                new ProxyState<SubjectRecord>(SubjectRecord.class, this);
        e.a(objectContext.e());
        e.a(objectContext.f());
        e.a(objectContext.b());
        e.a(objectContext.d());
    }

    // sets subjectTitle
    @Override
    public void V(String value) {
        if (e == null) {
            q3();
        }
        // Two write paths: when e.e() is true the row is written through its table with a trailing
        // true flag, and nothing is written at all when e.a() is false; otherwise the direct path
        // below runs.
        if (e.e()) {
            if (!e.a()) {
                return;
            }
            final Row row = e.d();
            // A null title takes the table's null overload, so the column stores null rather than
            // text.
            if (value == null) {
                row.getTable().a(d.d, row.getIndex(), true);
                return;
            }
            row.getTable().a(d.d, row.getIndex(), value, true);
            return;
        }

        // e.c().c() runs before every direct row access in this class, so any exception it raises
        // stops the write before the row is touched.
        e.c().c();
        if (value == null) {
            e.d().setNull(d.d);
            return;
        }
        e.d().setString(d.d, value);
    }

    // sets opcoId
    @Override
    public void a(Integer value) {
        if (e == null) {
            q3();
        }
        if (e.e()) {
            if (!e.a()) {
                return;
            }
            final Row row = e.d();
            // The null check must come before value.intValue(), or unboxing a null opcoId would
            // throw NullPointerException.
            if (value == null) {
                row.getTable().a(d.c, row.getIndex(), true);
                return;
            }
            // The int widens to long for storage; for example a(42) writes 42L to column d.c.
            row.getTable().b(d.c, row.getIndex(), value.intValue(), true);
            return;
        }

        e.c().c();
        if (value == null) {
            e.d().setNull(d.c);
            return;
        }
        e.d().setLong(d.c, value.intValue());
    }

    // sets id
    @Override
    public void b(Integer value) {
        if (e == null) {
            q3();
        }
        if (e.e()) {
            if (!e.a()) {
                return;
            }
            final Row row = e.d();
            // Same pattern as opcoId, on column d.b: b(7) stores 7L, and b(null) stores null.
            if (value == null) {
                row.getTable().a(d.b, row.getIndex(), true);
                return;
            }
            row.getTable().b(d.b, row.getIndex(), value.intValue(), true);
            return;
        }

        e.c().c();
        if (value == null) {
            e.d().setNull(d.b);
            return;
        }
        // Reached only on the direct path after the realm check; the unboxed int widens to long.
        e.d().setLong(d.b, value.intValue());
    }

    // returns id
    @Override
    public Integer c() {
        if (e == null) {
            q3();
        }
        e.c().c();
        // Checking isNull first lets a null cell come back as a null Integer instead of a number.
        if (e.d().isNull(d.b)) {
            return null;
        }
        // The long is narrowed by an (int) cast: 7L returns 7, but a value outside int range
        // wraps, for example 4294967297L returns 1.
        return (int) e.d().getLong(d.b);
    }

    // returns opcoId
    @Override
    public Integer d() {
        if (e == null) {
            q3();
        }
        e.c().c();
        if (e.d().isNull(d.c)) {
            return null;
        }
        // Same narrowing as for id, read from column d.c.
        return (int) e.d().getLong(d.c);
    }

    // returns subjectTitle
    @Override
    public String x2() {
        if (e == null) {
            q3();
        }
        e.c().c();
        // No null check here: whatever getString returns, null included, goes straight to the
        // caller.
        return e.d().getString(d.d);
    }

    /**
     * Adds the three properties only on the branch where realmSchema.a returns false for
     * EmailSubject; otherwise it returns the existing schema from realmSchema.c unchanged, so a
     * second call adds nothing.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("EmailSubject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("EmailSubject");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false,
                                             false));
            realmObjectSchema.a(new Property("opcoId",
                                             RealmFieldType.INTEGER,
                                             false,
                                             false,
                                             false));
            realmObjectSchema.a(new Property("subjectTitle",
                                             RealmFieldType.STRING,
                                             false,
                                             false,
                                             false));
            return realmObjectSchema;
        }
        return realmSchema.c("EmailSubject");
    }

    /**
     * Columns are added only when class_EmailSubject is not found; an existing table is returned
     * as it stands, with no check of its columns.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_EmailSubject")) {
            Table table = sharedRealm.c("class_EmailSubject");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "opcoId", true);
            table.a(RealmFieldType.STRING, "subjectTitle", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_EmailSubject");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch, in this order: class present,
     * column count, no primary key, then presence, type and null support for id, opcoId and
     * subjectTitle. With 4 columns and allowExtraColumns true a warning is logged and checking
     * goes on; with 2 columns it throws whatever the flag.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_EmailSubject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EmailSubject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_EmailSubject");
        final long columnCount = table.h();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column, extras included, goes into the map, so fields are found by name regardless
        // of position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Positions are resolved before the field checks because the null-support checks below
        // look columns up by position.
        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // The table must carry no primary key; table.j() supplies the key column named in the
        // message.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // id must allow null, since the model uses a boxed Integer that getters and setters pass
        // through as null.
        if (!table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'opcoId' in existing Realm file.");
        }
        if (!table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjectTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subjectTitle' in existing Realm file.");
        }
        // subjectTitle must also allow null, matching the null branch in V and the unchecked
        // return in x2.
        if (!table.k(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subjectTitle' is required. Either set @Required to field 'subjectTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The prefixed table name that every lookup in this class uses.
     */
    public static String p3() {
        return "class_EmailSubject";
    }

    /**
     * An object managed by a realm whose a differs from realm.a is rejected; one already managed
     * by a realm at the same path is returned unchanged. Anything else is served from the cache if
     * present, or copied by a.
     */
    public static SubjectRecord b(Realm realm, SubjectRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null) {
            if (((RealmObjectProxy)object).W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null) ? (SubjectRecord) cachedRealmObject : a(realm, object, update, cache);
    }

    /**
     * Puts the new managed object into the cache before copying fields, so later lookups of the
     * same source in this pass return it. Fields are copied through the setters: a source with id
     * 3, opcoId null and title Hi gives a managed object with the same three values.
     */
    public static SubjectRecord a(Realm realm, SubjectRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SubjectRecord) cachedRealmObject;
        }
        SubjectRecord realmObject = realm.a(SubjectRecord.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.b(newObject.c());
        realmObject.a(newObject.d());
        realmObject.V(newObject.x2());
        return realmObject;
    }

    @Override
    public String toString() {
        // When h1.b(this) is false the method returns early, before any getter touches the row.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EmailSubject = [");
        stringBuilder.append("{id:");
        // Each getter may run twice here, and a null value prints as null, for example
        // EmailSubject = [{id:3},{opcoId:null},{subjectTitle:Hi}].
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subjectTitle:");
        stringBuilder.append(x2() != null ? x2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState W() {
        return e;
    }

    /**
     * Hashes the same three values equals compares, so equal proxies hash alike; the 64-bit row
     * index folds to 32 bits by XOR of its halves, for example index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = e.c().getPath();
        String tableName = e.d().getTable().i();
        long rowIndex = e.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || v.class != o.getClass()) return false;

        v aEmailSubject = (v)o;

        String path = e.c().getPath();
        String otherPath = aEmailSubject.e.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.d().getTable().i();
        String otherTableName = aEmailSubject.e.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.d().getIndex() != aEmailSubject.e.d().getIndex()) return false;

        return true;
    }

}
