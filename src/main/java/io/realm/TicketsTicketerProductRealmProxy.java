/*
 * Backs a TicketerProduct with one row of the class_TicketsTicketerProduct table: each getter and
 * setter maps one model property to a column whose index comes from
 * TicketsTicketerProductColumnInfo. initTable creates the six-column table and
 * createRealmObjectSchema declares the same six properties in the schema. validateTable checks an
 * existing table against that layout and returns the resolved column indices. An instance builds
 * its columnInfo and proxyState from the BaseRealm.h context the first time they are needed, which
 * is why every accessor begins with a null check. copyOrUpdate and copy move an object into a
 * Realm, using a cache map so that each source object is copied at most once.
 */
package io.realm;

import app.ticket.model2.TicketerProduct;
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
 * Besides extending the model, it implements RealmObjectProxy and k2. W() hands the shared
 * proxyState to Realm code such as copyOrUpdate, which compares that state's realm against the
 * target realm.
 */
public class TicketsTicketerProductRealmProxy extends TicketerProduct
    implements RealmObjectProxy, k2 {

    /**
     * Holds the six column indices, each looked up by property name in the table. The constructor
     * also records them in a name-to-index map that it passes to a(Map).
     */
    static final class TicketsTicketerProductColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is the column position read and written by the accessor pair for that
         * property; it is not tied to declaration order.
         */
        public long ticketerProductIdIndex;
        public long ticketerPortalIdIndex;
        public long externalIdIndex;
        public long titleIndex;
        public long createdAtIndex;
        public long updatedAtIndex;

        TicketsTicketerProductColumnInfo(String path, Table table) {
            // The capacity of 6 matches the six properties registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            // a(path, table, class, column) returns the index for the named column; the value is
            // kept both in the field and in indicesMap under the same name.
            this.ticketerProductIdIndex = a(path, table, "TicketsTicketerProduct", "ticketerProductId");
            indicesMap.put("ticketerProductId", this.ticketerProductIdIndex);

            this.ticketerPortalIdIndex = a(path, table, "TicketsTicketerProduct", "ticketerPortalId");
            indicesMap.put("ticketerPortalId", this.ticketerPortalIdIndex);

            this.externalIdIndex = a(path, table, "TicketsTicketerProduct", "externalId");
            indicesMap.put("externalId", this.externalIdIndex);

            this.titleIndex = a(path, table, "TicketsTicketerProduct", "title");
            indicesMap.put("title", this.titleIndex);

            this.createdAtIndex = a(path, table, "TicketsTicketerProduct", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.updatedAtIndex = a(path, table, "TicketsTicketerProduct", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            // Gives the completed map to the ColumnInfo base. Its keys match the property names
            // used in createRealmObjectSchema and initTable.
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo otherInfo) {
            TicketsTicketerProductColumnInfo src = (TicketsTicketerProductColumnInfo) otherInfo;
            TicketsTicketerProductColumnInfo dst = this;
            dst.ticketerProductIdIndex = src.ticketerProductIdIndex;
            dst.ticketerPortalIdIndex = src.ticketerPortalIdIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;

            a(src.b());
        }

        @Override
        public final TicketsTicketerProductColumnInfo clone() {
            return (TicketsTicketerProductColumnInfo) super.clone();
        }

    }
    /**
     * Null until initProxyState runs. Every accessor reads it to pick the column for its property.
     */
    private TicketsTicketerProductColumnInfo columnInfo;
    /**
     * c() yields the owning realm, whose getPath() is used by equals and hashCode, and d() yields
     * the Row that the accessors read and write.
     */
    private ProxyState<TicketerProduct> proxyState;
    // Field names of the model; the resulting list is not kept.
    static {
        List<String> fields_names = new ArrayList<String>();
        fields_names.add("ticketerProductId");
        fields_names.add("ticketerPortalId");
        fields_names.add("externalId");
        fields_names.add("title");
        fields_names.add("createdAt");
        fields_names.add("updatedAt");
        Collections.unmodifiableList(fields_names);
    }

    /**
     * The object must be built while BaseRealm.h yields a context, because initProxyState
     * dereferences that context without a null check.
     */
    TicketsTicketerProductRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.g();
    }

    /**
     * Column indices come from the context's c() result, which must be a
     * TicketsTicketerProductColumnInfo or the cast throws. The four proxyState.a calls then pass
     * the context's e(), f(), b() and d() values, in that order.
     */
    private void initProxyState() {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        this.columnInfo = (TicketsTicketerProductColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<TicketerProduct>(TicketerProduct.class, this);
        proxyState.a(objectContext.e());
        proxyState.a(objectContext.f());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());

    }


    @Override
    @SuppressWarnings("cast")
    public int y() {
        // Every accessor repeats this lazy initialization before it touches columnInfo, which is
        // null until initProxyState has run.
        if (proxyState == null) {
            initProxyState();
        }
        // proxyState.c().c() is called before each read and before each direct write. The value is
        // then read from the Row at the column index.
        proxyState.c().c();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.d().getLong(columnInfo.ticketerProductIdIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void j(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        // There are two write paths. When proxyState.e() is true, the value goes through the
        // table's b(column, rowIndex, value, true) call, and it is dropped silently if
        // proxyState.a() is false. Otherwise it is set on the Row directly.
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.ticketerProductIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            // The int widens to long without loss, so any int written here reads back unchanged
            // through y().
            proxyState.d().setLong(columnInfo.ticketerProductIdIndex, (long) value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int f0() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        // Narrows the stored long to int in the same way as y().
        return (int) proxyState.d().getLong(columnInfo.ticketerPortalIdIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void p(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.ticketerPortalIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            // The same direct path as j(int), applied to the ticketerPortalId column.
            proxyState.d().setLong(columnInfo.ticketerPortalIdIndex, (long) value);
        }
    }


    @Override
    public String m() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        // Returns null when the cell is null, since initTable creates this column as nullable.
        return proxyState.d().getString(columnInfo.externalIdIndex);
    }


    /**
     * This overload of j(int) writes externalId rather than ticketerProductId, so the argument
     * type decides the column; copy relies on this for both fields.
     */
    @Override
    public void j(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            // A null value becomes a null cell through the three-argument table call. The column
            // must be nullable, which validateTable enforces.
            if (value == null) {
                row.getTable().a(columnInfo.externalIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.externalIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            // On the direct path, null goes to setNull, so setString is only reached with a
            // non-null value.
            if (value == null) {
                proxyState.d().setNull(columnInfo.externalIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.externalIdIndex, value);
        }
    }


    @Override
    public String O1() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.titleIndex);
    }


    /**
     * Handles null and both write paths the same way as j(String), but on the title column.
     */
    @Override
    public void t0(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.titleIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.titleIndex);
                return;
            }
            proxyState.d().setString(columnInfo.titleIndex, value);
        }
    }


    @Override
    public String a() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }


    @Override
    public void a(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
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
            initProxyState();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }


    @Override
    public void b(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.updatedAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.updatedAtIndex, value);
        }
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Returns the existing schema entry when realmSchema.a reports one, so properties are only
     * added on first creation. The last Property flag is true only for the two int fields, which
     * are also the only columns that initTable creates with nullable set to false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsTicketerProduct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsTicketerProduct");
            realmObjectSchema.a(new Property("ticketerProductId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("ticketerPortalId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("externalId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsTicketerProduct");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Builds the six columns only when sharedRealm.d reports the table absent. An existing
        // table is returned untouched, so any difference in layout is left for validateTable to
        // catch.
        if (!sharedRealm.d("class_TicketsTicketerProduct")) {
            Table table = sharedRealm.c("class_TicketsTicketerProduct");
            table.a(RealmFieldType.INTEGER, "ticketerProductId", false);
            table.a(RealmFieldType.INTEGER, "ticketerPortalId", false);
            table.a(RealmFieldType.STRING, "externalId", true);
            table.a(RealmFieldType.STRING, "title", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsTicketerProduct");
    }

    // Checks that the stored table matches the expected columns, types and nullability.
    public static TicketsTicketerProductColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsTicketerProduct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsTicketerProduct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsTicketerProduct");
        // Fewer than six columns always fails. More than six fails unless allowExtraColumns is
        // set, in which case only a log line is written; for example, seven columns with the flag
        // set passes this step.
        final long columnCount = table.h();
        if (columnCount != 6L) {
            if (columnCount < 6L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 6 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps every column name to its type, extra columns included, so each expected field is
        // found by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Indices are resolved by name, so they stay correct even when extra columns shift the
        // positions.
        final TicketsTicketerProductColumnInfo columnInfo = new TicketsTicketerProductColumnInfo(sharedRealm.getPath(), table);

        // This model expects no primary key. When table.k() reports one, the exception names the
        // column at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // Each field passes three checks in turn: present, of the right type, then nullability.
        // The two int fields must not be nullable and the four strings must be, matching
        // initTable.
        if (!columnTypes.containsKey("ticketerProductId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketerProductId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketerProductId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ticketerProductId' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketerProductIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketerProductId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketerProductId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ticketerPortalId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketerPortalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketerPortalId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ticketerPortalId' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketerPortalIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketerPortalId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketerPortalId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("externalId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'externalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'externalId' in existing Realm file.");
        }
        if (!table.k(columnInfo.externalIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'externalId' is required. Either set @Required to field 'externalId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.k(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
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

        // Reached only when all six fields pass. The returned indices belong to this table.
        return columnInfo;
    }

    public static String getTableName() {
        // The same name that initTable and validateTable use to find the table.
        return "class_TicketsTicketerProduct";
    }

    public static TicketerProduct copyOrUpdate(Realm realm, TicketerProduct object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The order of these checks matters. An object whose realm's a differs from realm.a is
        // rejected first; then an object already in a realm at the same path is returned as is.
        // Only after that are the cache or a fresh copy used.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketerProduct) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static TicketerProduct copy(Realm realm, TicketerProduct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A hit returns the proxy already made for this source object, so one source never yields
        // two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketerProduct) cachedRealmObject;
        } else {
            // realm.a creates the managed object. The result must be a RealmObjectProxy, or the
            // cast on the next line throws.
            TicketerProduct realmObject = realm.a(TicketerProduct.class, false, Collections.<String>emptyList());
            // The object is cached before its fields are set, so a repeat lookup during the copy
            // finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Copies the fields through the getters and setters: y and f0 go through j(int) and
            // p(int), and m goes through j(String). A source with ticketerProductId 5 and a null
            // title yields a row holding 5 and a null title cell.
            realmObject.j(newObject.y());
            realmObject.p(newObject.f0());
            realmObject.j(newObject.m());
            realmObject.t0(newObject.O1());
            realmObject.a(newObject.a());
            realmObject.b(newObject.b());
            return realmObject;
        }
    }


    @Override
    public String toString() {
        // When h1.b(this) is false, the fixed text is returned and no field is read.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        // The result has the form TicketerProduct =
        // [{ticketerProductId:5},{ticketerPortalId:2},{externalId:null},...] with a null string
        // printed as null.
        StringBuilder stringBuilder = new StringBuilder("TicketsTicketerProduct = [");stringBuilder.append("{");stringBuilder.append("ticketerProductId:");stringBuilder.append(y());stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{");stringBuilder.append("ticketerPortalId:");stringBuilder.append(f0());stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{");stringBuilder.append("externalId:");stringBuilder.append(m() != null ? m() : "null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{");stringBuilder.append("title:");stringBuilder.append(O1() != null ? O1() : "null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{");stringBuilder.append("createdAt:");stringBuilder.append(a() != null ? a() : "null");stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{");stringBuilder.append("updatedAt:");stringBuilder.append(b() != null ? b() : "null");stringBuilder.append("}");stringBuilder.append("]");return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, the table name and the row index, the same three values that
        // equals compares, so equal proxies hash alike. A null name adds 0.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the row index as (int)(i ^ (i >>> 32)). For row 3 this adds 3, so the result is 31
        // * (31 * (31 * 17 + pathHash) + nameHash) + 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share the realm path, the table name and the row index.
        // Field values are never compared, so separately created proxies for the same row are
        // equal.
        if (this == o) return true;
        // An exact class match is required, so an unmanaged TicketerProduct never equals a
        // proxy, even with identical field values.
        if (o == null || TicketsTicketerProductRealmProxy.class != o.getClass()) return false;

        TicketsTicketerProductRealmProxy aTicketsTicketerProduct = (TicketsTicketerProductRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aTicketsTicketerProduct.proxyState.c().getPath();
        // Compares path strings with null on either side handled, so two null paths count as
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicketsTicketerProduct.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aTicketsTicketerProduct.proxyState.d().getIndex()) return false;

        return true;
    }

}
