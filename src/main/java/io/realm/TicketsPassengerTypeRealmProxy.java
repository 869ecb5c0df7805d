/*
 * Binds the PassengerType model to a seven-column table named class_TicketsPassengerType. The
 * nested column-info class looks up and stores each column's index, and every accessor override
 * reads or writes the current row through those indexes. Static helpers define the schema entry,
 * create the table, check an existing table against the expected layout, and copy an object into a
 * Realm. An instance must pass through initialize, which takes its column info and ProxyState from
 * the context returned by BaseRealm.h.get(), before any accessor touches a row. equals and
 * hashCode identify an object by path, table name and row index rather than by field values.
 */
package io.realm;

import app.route.model.PassengerType;
import io.realm.exceptions.RealmMigrationNeededException;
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
 * Accessor overrides pair up by column: s/f for passengerTypeId, d/b(int) for opcoId, u/i for
 * skuName, e/c for label, g/e(String) for description, a()/a(String) for createdAt, and
 * b()/b(String) for updatedAt.
 */
public class TicketsPassengerTypeRealmProxy extends PassengerType
        implements RealmObjectProxy, g2 {

    /**
     * Holds the column index of each of the seven persisted fields. Every accessor reads these
     * longs on each call, so they must match the table that the bound row belongs to.
     */
    static final class TicketsPassengerTypeColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        public long passengerTypeIdIndex;
        public long opcoIdIndex;
        public long skuNameIndex;
        public long labelIndex;
        public long descriptionIndex;
        public long createdAtIndex;
        public long updatedAtIndex;

        /**
         * Looks up each column by class name and field name through the inherited a(path, table,
         * ...) call. It stores each result both in its own field and in a name-to-index map sized
         * for seven entries, then hands the map to a(indicesMap). A new persisted field needs a
         * new index field, a lookup here and a matching line in the copying method below.
         */
        TicketsPassengerTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.passengerTypeIdIndex = a(path, table, "TicketsPassengerType", "passengerTypeId");
            indicesMap.put("passengerTypeId", this.passengerTypeIdIndex);
            this.opcoIdIndex = a(path, table, "TicketsPassengerType", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);
            this.skuNameIndex = a(path, table, "TicketsPassengerType", "skuName");
            indicesMap.put("skuName", this.skuNameIndex);
            this.labelIndex = a(path, table, "TicketsPassengerType", "label");
            indicesMap.put("label", this.labelIndex);
            this.descriptionIndex = a(path, table, "TicketsPassengerType", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.createdAtIndex = a(path, table, "TicketsPassengerType", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = a(path, table, "TicketsPassengerType", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            a(indicesMap);
        }

        /**
         * Overwrites all seven indexes with those of src, then passes src.b() on to a. The cast
         * throws ClassCastException if src is a different ColumnInfo subclass, so only instances
         * of this class may be passed.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo src) {
            final TicketsPassengerTypeColumnInfo srcInfo = (TicketsPassengerTypeColumnInfo) src;
            this.passengerTypeIdIndex = srcInfo.passengerTypeIdIndex;
            this.opcoIdIndex = srcInfo.opcoIdIndex;
            this.skuNameIndex = srcInfo.skuNameIndex;
            this.labelIndex = srcInfo.labelIndex;
            this.descriptionIndex = srcInfo.descriptionIndex;
            this.createdAtIndex = srcInfo.createdAtIndex;
            this.updatedAtIndex = srcInfo.updatedAtIndex;

            a(srcInfo.b());
        }

        @Override
        public final TicketsPassengerTypeColumnInfo clone() {
            return (TicketsPassengerTypeColumnInfo) super.clone();
        }

    }
    /**
     * Set only in initialize. Every accessor calls initialize first when this is still null, so
     * the index lookups never see a missing column info.
     */
    private TicketsPassengerTypeColumnInfo columnInfo;
    /**
     * Its d() supplies the Row that each accessor reads or writes. Its c() supplies the object
     * whose path equals, hashCode and copyOrUpdate compare.
     */
    private ProxyState<PassengerType> proxyState;
    static {
        // Lists the seven persisted field names in the same order as the columns added in
        // createTable and the properties in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("passengerTypeId");
        fieldNames.add("opcoId");
        fieldNames.add("skuName");
        fieldNames.add("label");
        fieldNames.add("description");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        Collections.unmodifiableList(fieldNames);
    }

    TicketsPassengerTypeRealmProxy() {
        // proxyState is always null when the constructor body starts, so initialize runs here
        // before proxyState.g() is called.
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    private void initialize() {
        // Must run before any accessor. The column info comes from context.c() and is cast to this
        // class's column info type, which throws ClassCastException if the context holds another
        // type. A ProxyState for PassengerType is then built around this object and given four
        // values read from the same context.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        columnInfo = (TicketsPassengerTypeColumnInfo) context.c();
        proxyState = new ProxyState<PassengerType>(PassengerType.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public int s() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.passengerTypeIdIndex);
    }

    @Override
    public void f(int value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(
                columnInfo.passengerTypeIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.passengerTypeIdIndex, value);
        }
    }

    @Override
    public int d() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    @Override
    public void b(int value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(
                columnInfo.opcoIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.opcoIdIndex, value);
        }
    }

    @Override
    public String u() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.skuNameIndex);
    }

    @Override
    public void i(String value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.skuNameIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.skuNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.skuNameIndex);
                return;
            }
            proxyState.d().setString(columnInfo.skuNameIndex, value);
        }
    }

    @Override
    public String e() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    @Override
    public void c(String value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.labelIndex);
                return;
            }
            proxyState.d().setString(columnInfo.labelIndex, value);
        }
    }

    @Override
    public String g() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void e(String value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.descriptionIndex);
                return;
            }
            proxyState.d().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String a() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void a(String value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.createdAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.createdAtIndex, value);
        }
    }

    @Override
    public String b() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void b(String value) {

        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.updatedAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.updatedAtIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        // When schema.a reports the class as absent, creates it through schema.b and adds all
        // seven properties. The two integer properties pass true as the last flag and the five
        // strings pass false, the reverse of the nullable flags createTable uses. Otherwise the
        // existing entry from schema.c is returned unchanged.
        if (!schema.a("TicketsPassengerType")) {
            RealmObjectSchema realmObjectSchema = schema.b("TicketsPassengerType");
            realmObjectSchema.a(new Property("passengerTypeId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("skuName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return schema.c("TicketsPassengerType");
    }

    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsPassengerType = [");
        stringBuilder.append("{passengerTypeId:");
        stringBuilder.append(s());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuName:");
        stringBuilder.append(u() != null ? u() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines path, table name and row index with the usual 17/31 scheme, matching exactly
        // what equals compares. The row index is folded to 32 bits by XOR-ing its high half into
        // its low half: index 5 gives 5, and index 4294967296 gives 1.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TicketsPassengerTypeRealmProxy.class != o.getClass()) return false;

        TicketsPassengerTypeRealmProxy aPassengerType = (TicketsPassengerTypeRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aPassengerType.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aPassengerType.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aPassengerType.proxyState.d().getIndex()) return false;

        return true;
    }

    public static TicketsPassengerTypeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks in a fixed order: the table exists, the column count, the primary-key test, then
        // each field in turn for presence, type and nullability. The first mismatch throws
        // RealmMigrationNeededException with the Realm's path, and on success the column info
        // built here is returned for the accessors to use.
        if (!sharedRealm.d("class_TicketsPassengerType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsPassengerType' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsPassengerType");
        final long columnCount = table.h();
        // Exactly seven columns passes. Fewer always throws. With nine columns, for example,
        // allowExtraColumns true only logs the count and continues, while false throws.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Column types are keyed by name, so the field checks below do not depend on column
        // position, and any extra columns allowed above are ignored.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks, so its constructor's column lookups run against the
        // table even when a later check throws.
        final TicketsPassengerTypeColumnInfo columnInfo = new TicketsPassengerTypeColumnInfo(sharedRealm.getPath(), table);

        // The no-argument k() test fails the whole table, and its message names the column found
        // at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("passengerTypeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerTypeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passengerTypeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'passengerTypeId' in existing Realm file.");
        }
        // For the two int fields a true result from k(index) is fatal. For the string fields below
        // the test is reversed and false is fatal, so integer and string columns must give
        // opposite answers.
        if (table.k(columnInfo.passengerTypeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerTypeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'passengerTypeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'opcoId' in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skuName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skuName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'skuName' in existing Realm file.");
        }
        if (!table.k(columnInfo.skuNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skuName' is required. Either set @Required to field 'skuName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.k(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // Prefixed with class_, the same literal that validateTable and createTable use; all three
        // must be changed together.
        return "class_TicketsPassengerType";
    }

    public static PassengerType copyOrUpdate(Realm realm, PassengerType object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxies are checked first and returned early; only objects not already in this Realm
        // reach the cache lookup and then copy. The update flag is passed through to copy
        // unchanged.
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Throws when the object's own c() is non-null and its a field differs from realm.a;
            // the message attributes the mismatch to another thread.
            if (proxy.W().c() != null && proxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already managed by this Realm: nothing to copy
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // An object already copied during this operation returns its earlier copy, so one source
        // object never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PassengerType) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static PassengerType copy(Realm realm, PassengerType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The same cache is checked again here because copy can also be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PassengerType) cachedRealmObject;
        } else {
            // The new object comes from realm.a and is cast to RealmObjectProxy for the cache;
            // that cast throws ClassCastException if the returned object is not a proxy.
            PassengerType realmObject = realm.a(PassengerType.class, false, Collections.emptyList());
            // The cache entry is added before any field is copied, so any later lookup of
            // newObject in this cache returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Copies each of the seven fields from source getter to target setter. Null strings
            // pass straight through to the null-writing branch of each setter.
            realmObject.f(newObject.s());
            realmObject.b(newObject.d());
            realmObject.i(newObject.u());
            realmObject.c(newObject.e());
            realmObject.e(newObject.g());
            realmObject.a(newObject.a());
            realmObject.b(newObject.b());
            return realmObject;
        }
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // When sharedRealm.d reports the table as absent, it is created through sharedRealm.c and
        // the seven columns are added in the same order as the field-name list. Otherwise the
        // existing table is fetched through the same c call without any change.
        if (!sharedRealm.d("class_TicketsPassengerType")) {
            Table table = sharedRealm.c("class_TicketsPassengerType");
            // The boolean is false for the two integer columns and true for the five strings,
            // which is the pattern validateTable's k(index) checks expect.
            table.a(RealmFieldType.INTEGER, "passengerTypeId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "skuName", true);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsPassengerType");
    }
}
