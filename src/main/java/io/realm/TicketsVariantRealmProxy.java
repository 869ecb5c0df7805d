/*
 * Maps the VariantDuration accessors onto the columns of the "class_TicketsVariant" table, so that
 * reading or setting a field on a proxy reads or writes its row. The column indices are looked up
 * once into TicketsVariantColumnInfo and then used by every accessor. The indices and the
 * ProxyState come from the context held in BaseRealm.h, which injectObjectContext reads during
 * construction or on first use. Static helpers create the schema entry and the table when they are
 * absent, check an existing table against the eight expected columns, and copy a plain object into
 * a new row. Equality and hashing depend on the path, the table name and the row index, not on
 * field values.
 */
package io.realm;

import app.route.model.VariantDuration;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for VariantDuration bound to one row of the TicketsVariant table; its accessors read and write the row
 * instead of the inherited fields.
 */
public class TicketsVariantRealmProxy extends VariantDuration
        implements RealmObjectProxy, q2 {

    /**
     * Caches the column index of each of the eight TicketsVariant fields, so accessors address the
     * row by index instead of by name on every call.
     */
    static final class TicketsVariantColumnInfo extends ColumnInfo
            implements Cloneable {
        /**
         * Each index is looked up by column name in the constructor and passed unchanged to the
         * Row and Table calls below. If an index pointed at the wrong column, the accessors would
         * silently read and write that other column.
         */
        public long variantIdIndex;
        public long opcoIdIndex;
        public long skuNameIndex;
        public long labelIndex;
        public long durationIndex;
        public long durationTypeIndex;
        public long createdAtIndex;
        public long updatedAtIndex;

        /**
         * Resolves each field through a(path, table, "TicketsVariant", name) and records each
         * name-to-index pair in a map sized for eight entries. The finished map is handed to
         * a(indicesMap) only after all eight lookups have run.
         */
        TicketsVariantColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.variantIdIndex = a(path, table, "TicketsVariant", "variantId");
            indicesMap.put("variantId", this.variantIdIndex);
            this.opcoIdIndex = a(path, table, "TicketsVariant", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);
            this.skuNameIndex = a(path, table, "TicketsVariant", "skuName");
            indicesMap.put("skuName", this.skuNameIndex);
            this.labelIndex = a(path, table, "TicketsVariant", "label");
            indicesMap.put("label", this.labelIndex);
            this.durationIndex = a(path, table, "TicketsVariant", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.durationTypeIndex = a(path, table, "TicketsVariant", "durationType");
            indicesMap.put("durationType", this.durationTypeIndex);
            this.createdAtIndex = a(path, table, "TicketsVariant", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = a(path, table, "TicketsVariant", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            a(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance and then copies its name map
         * through a(src.b()). The unchecked cast means that passing the column info of a different
         * class throws ClassCastException.
         */
        @Override
        public final void a(ColumnInfo other) {
            final TicketsVariantColumnInfo src = (TicketsVariantColumnInfo) other;
            this.variantIdIndex = src.variantIdIndex;
            this.opcoIdIndex = src.opcoIdIndex;
            this.skuNameIndex = src.skuNameIndex;
            this.labelIndex = src.labelIndex;
            this.durationIndex = src.durationIndex;
            this.durationTypeIndex = src.durationTypeIndex;
            this.createdAtIndex = src.createdAtIndex;
            this.updatedAtIndex = src.updatedAtIndex;
            a(src.b());
        }

        @Override
        public final TicketsVariantColumnInfo clone() {
            return (TicketsVariantColumnInfo) super.clone();
        }
    }

    /**
     * Filled by injectObjectContext and used by every accessor to turn a field into a column
     * index.
     */
    private TicketsVariantColumnInfo columnInfo;
    /**
     * Created by injectObjectContext; the row, its table and the path used by equals and hashCode
     * are all reached through it.
     */
    private ProxyState<VariantDuration> proxyState;

    /**
     * If an overridden accessor ran during the superclass constructor, that accessor has already
     * injected the context. The null check then stops a second ProxyState from replacing the first
     * one before proxyState.g() runs.
     */
    TicketsVariantRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    /**
     * Reads the current context from BaseRealm.h, casts its column info to this class, and copies
     * four more values from the context into a new ProxyState. This must happen before any
     * accessor touches columnInfo or proxyState, which is why each accessor starts with the same
     * null check.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (TicketsVariantColumnInfo) context.c();
        this.proxyState = new ProxyState<VariantDuration>(VariantDuration.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Reads the stored long and narrows it to int. The cast keeps only the low 32 bits, so a
     * stored 4294967297 reads back as 1.
     */
    @Override
    public int S() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // This call on proxyState.c() comes before the row is touched in every getter and in the
        // second path of every setter.
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.variantIdIndex);
    }

    /**
     * Each setter has two paths. When proxyState.e() holds, the write goes through the row's table
     * with the column index, row index, value and a final true argument, and returns early. If
     * proxyState.a() is false on that path, the call does nothing at all. Otherwise the setter
     * calls proxyState.c().c() and writes directly on the row.
     */
    @Override
    public void t(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // The table-level call needs the row's own index, because it addresses the cell by
            // column and row and not through the Row object.
            row.getTable().b(columnInfo.variantIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        // The int is widened to long for setLong, so every int value is stored exactly.
        proxyState.d().setLong(columnInfo.variantIdIndex, value);
    }

    /**
     * Same narrowing as the variantId getter, applied to the opcoId column.
     */
    @Override
    public int d() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    /**
     * Follows the same two-path write as the variantId setter, targeting opcoIdIndex.
     */
    @Override
    public void b(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.opcoIdIndex, value);
    }

    /**
     * The skuName column is nullable, so this can return null.
     */
    @Override
    public String u() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.skuNameIndex);
    }

    /**
     * The column accepts null, so both paths handle null through separate calls. On the table path
     * null goes to the three-argument a(...); on the row path it goes to setNull. A String is
     * never passed as null to the string-writing calls.
     */
    @Override
    public void i(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.skuNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.skuNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.skuNameIndex);
            return;
        }
        proxyState.d().setString(columnInfo.skuNameIndex, value);
    }

    /**
     * Returns the nullable label column as stored.
     */
    @Override
    public String e() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    /**
     * Same null-aware two-path write as the skuName setter, targeting labelIndex.
     */
    @Override
    public void c(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.labelIndex);
            return;
        }
        proxyState.d().setString(columnInfo.labelIndex, value);
    }

    /**
     * Unlike the two int fields, duration is returned as the full long, with no narrowing.
     */
    @Override
    public long p() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getLong(columnInfo.durationIndex);
    }

    /**
     * Same two-path write as the int setters, but the long value is stored unchanged.
     */
    @Override
    public void b(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.durationIndex, value);
    }

    /**
     * Returns the nullable durationType column as stored.
     */
    @Override
    public String Y() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.durationTypeIndex);
    }

    /**
     * Same null-aware two-path write, targeting durationTypeIndex.
     */
    @Override
    public void s(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.durationTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.durationTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.durationTypeIndex);
            return;
        }
        proxyState.d().setString(columnInfo.durationTypeIndex, value);
    }

    /**
     * createdAt is kept as a String column and returned as stored, so no date parsing happens
     * here.
     */
    @Override
    public String a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    /**
     * Same null-aware two-path write, targeting createdAtIndex.
     */
    @Override
    public void a(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.createdAtIndex, value);
    }

    /**
     * Returns the nullable updatedAt string as stored.
     */
    @Override
    public String b() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Same null-aware two-path write, targeting updatedAtIndex.
     */
    @Override
    public void b(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.updatedAtIndex, value);
    }

    /**
     * Adds the eight properties only when "TicketsVariant" is not yet in the schema; otherwise it
     * returns the existing entry unchanged. The last Property argument is true for the three
     * integer fields and false for the five string fields, the inverse of the nullable flags that
     * initTable passes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsVariant")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsVariant");
            realmObjectSchema.a(new Property("variantId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("skuName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("durationType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsVariant");
    }

    /**
     * Creates the table and its columns only when "class_TicketsVariant" does not exist. The
     * integer columns are added as non-nullable and the string columns as nullable, which matches
     * the per-column checks in validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsVariant")) {
            Table table = sharedRealm.c("class_TicketsVariant");
            table.a(RealmFieldType.INTEGER, "variantId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "skuName", true);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.INTEGER, "duration", false);
            table.a(RealmFieldType.STRING, "durationType", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsVariant");
    }

    /**
     * Checks an existing table in a fixed order and throws RealmMigrationNeededException at the
     * first mismatch. Fewer than 8 columns always fails. More than 8 either logs and continues or
     * fails, depending on allowExtraColumns. For example, with 9 columns and allowExtraColumns
     * true, it logs "expected 8 but was 9" and goes on to the field checks.
     */
    public static TicketsVariantColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsVariant")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsVariant' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsVariant");
        final long columnCount = table.h();
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Maps the name of every column, extra ones included, to its type. Columns other than the
        // eight are never looked up afterwards.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // Builds the column info before the field checks, so the indices it resolves by name are
        // the ones tested for nullability below.
        final TicketsVariantColumnInfo columnInfo = new TicketsVariantColumnInfo(sharedRealm.getPath(), table);
        // Throws when table.k() holds, and names the column at index table.j() in the message.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // A missing column yields null from the map, which never equals INTEGER, so a missing
        // field and a wrongly typed one both end here.
        if (columnTypes.get("variantId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'variantId' of type INTEGER in existing Realm file.");
        }
        // Integer fields must not accept null, while string fields must accept it (the negated
        // checks below). This mirrors the flags initTable uses, so a table created by initTable
        // passes.
        if (table.k(columnInfo.variantIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'variantId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("skuName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skuName' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.skuNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skuName' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("durationType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'durationType' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.durationTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'durationType' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' does not support null values in the existing Realm file.");
        }
        // Returned only after all eight fields have passed both the type check and the nullability
        // check.
        return columnInfo;
    }

    /**
     * The class name with the "class_" prefix, the same literal that initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_TicketsVariant";
    }

    /**
     * If the object is already a proxy with a non-null proxyState.c(), it is checked first. A
     * differing a field throws IllegalArgumentException, and an equal path returns the object
     * itself without copying. In every other case the copy cache is consulted before a new row is
     * made.
     */
    public static VariantDuration copyOrUpdate(Realm realm, VariantDuration object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null) {
            if (((RealmObjectProxy) object).W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to the proxy already made for it during this
        // operation, so one source object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (VariantDuration) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed object through realm.a(...) and copies each of the eight fields from
     * the source's getters into the new object's setters. Because those setters write to the row,
     * the values land in the table.
     */
    public static VariantDuration copy(Realm realm, VariantDuration newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VariantDuration) cachedRealmObject;
        }
        VariantDuration realmObject = realm.a(VariantDuration.class, false, Collections.<String>emptyList());
        // The new object is registered before its fields are set, so a lookup made while copying
        // already finds it. The cast assumes realm.a returned a proxy instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.t(newObject.S());
        realmObject.b(newObject.d());
        realmObject.i(newObject.u());
        realmObject.c(newObject.e());
        realmObject.b(newObject.p());
        realmObject.s(newObject.Y());
        realmObject.a(newObject.a());
        realmObject.b(newObject.b());
        return realmObject;
    }

    /**
     * Exposes the ProxyState without injecting. Because the constructor always ensures injection,
     * the value is non-null after construction; copyOrUpdate relies on this when it inspects other
     * proxies.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * When h1.b(this) is false, this returns a fixed text without reading any column. Otherwise it
     * renders, for example, "TicketsVariant = [{variantId:5},{opcoId:2},{skuName:null},...]", with
     * null strings shown as "null" by StringBuilder.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsVariant = [");
        stringBuilder.append("{variantId:").append(S()).append("}");
        stringBuilder.append(",{opcoId:").append(d()).append("}");
        stringBuilder.append(",{skuName:").append(u()).append("}");
        stringBuilder.append(",{label:").append(e()).append("}");
        stringBuilder.append(",{duration:").append(p()).append("}");
        stringBuilder.append(",{durationType:").append(Y()).append("}");
        stringBuilder.append(",{createdAt:").append(a()).append("}");
        stringBuilder.append(",{updatedAt:").append(b()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only if they are of the same class and have equal paths, equal table
     * names and the same row index; null paths or names are compared null-safely. Field values are
     * never compared, so two rows with identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TicketsVariantRealmProxy other = (TicketsVariantRealmProxy) o;
        String path = proxyState.c().getPath();
        String otherPath = other.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.d().getTable().i();
        String otherTableName = other.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.d().getIndex() == other.proxyState.d().getIndex();
    }

    /**
     * Combines the same three values that equals compares, using seed 17 and multiplier 31, so
     * objects that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half.
        // Index 5 contributes 5, while 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts
        // to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
