/*
 * Maps HolidayRecord onto the seven columns of the class_Holiday table. initTable creates the
 * table, a(RealmSchema) declares the same fields, and validateTable checks an existing file column
 * by column before returning a HolidayColumnInfo, the type the accessors read their column indices
 * from. Each instance fills its column info and state from the object context on first use. After
 * that, getters read the bound row and setters write it. copyOrUpdate and copy move a plain
 * HolidayRecord into a Realm through those setters, and equals and hashCode identify a proxy by
 * file path, table name and row index.
 */
package io.realm;

import app.sync.model.HolidayRecord;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for HolidayRecord bound to one row of the Holiday table; its accessors read and write the
 * row instead of the inherited fields.
 */
public class HolidayRealmProxy extends HolidayRecord
        implements RealmObjectProxy, c0 {

    /**
     * Holds one column index per field. Every accessor passes these indices to the row, so an
     * index that does not match the file reads or writes the wrong column.
     */
    static final class HolidayColumnInfo extends ColumnInfo
            implements Cloneable {
        /**
         * Each index comes from a(...) called with the field name, not from the position at which
         * initTable adds the column.
         */
        public long dateIndex;
        public long idIndex;
        public long opcoIdIndex;
        public long nameIndex;
        public long timeFromIndex;
        public long timeToIndex;
        public long descriptionIndex;

        HolidayColumnInfo(String path, Table table) {
            // Sized for the seven fields. Each index goes both into its own field and into this
            // name-to-index map, and the map is handed to a(Map) only after all seven are in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.dateIndex = a(path, table, "Holiday", "date");
            indicesMap.put("date", this.dateIndex);
            this.idIndex = a(path, table, "Holiday", "id");
            indicesMap.put("id", this.idIndex);
            this.opcoIdIndex = a(path, table, "Holiday", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);
            this.nameIndex = a(path, table, "Holiday", "name");
            indicesMap.put("name", this.nameIndex);
            this.timeFromIndex = a(path, table, "Holiday", "timeFrom");
            indicesMap.put("timeFrom", this.timeFromIndex);
            this.timeToIndex = a(path, table, "Holiday", "timeTo");
            indicesMap.put("timeTo", this.timeToIndex);
            this.descriptionIndex = a(path, table, "Holiday", "description");
            indicesMap.put("description", this.descriptionIndex);
            a(indicesMap);
        }

        /**
         * Copies every index from another column info. The cast throws ClassCastException when
         * other is not a HolidayColumnInfo. The method ends by passing src.b() to a(...), the same
         * closing step the constructor takes with its map.
         */
        @Override
        public final void a(ColumnInfo other) {
            final HolidayColumnInfo src = (HolidayColumnInfo) other;
            this.dateIndex = src.dateIndex;
            this.idIndex = src.idIndex;
            this.opcoIdIndex = src.opcoIdIndex;
            this.nameIndex = src.nameIndex;
            this.timeFromIndex = src.timeFromIndex;
            this.timeToIndex = src.timeToIndex;
            this.descriptionIndex = src.descriptionIndex;
            a(src.b());
        }

        @Override
        public final HolidayColumnInfo clone() {
            return (HolidayColumnInfo) super.clone();
        }
    }

    /**
     * Both fields are set together by injectObjectContext. Until then they are null, and each
     * accessor fills them before touching the row.
     */
    private HolidayColumnInfo columnInfo;
    private ProxyState<HolidayRecord> proxyState;

    /**
     * A field without an initializer keeps any value assigned while the superclass constructor
     * ran. The null check therefore skips injection if an overridden accessor already did it
     * there. proxyState.g() runs only once proxyState exists.
     */
    HolidayRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    /**
     * Takes the column info and four further values from the context returned by BaseRealm.h.get()
     * at the moment of the call. The cast requires context.c() to hold a HolidayColumnInfo, or it
     * throws ClassCastException.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (HolidayColumnInfo) context.c();
        this.proxyState = new ProxyState<HolidayRecord>(HolidayRecord.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Reads the date column. It is paired with the setter H, not with e(String), which writes
     * description. proxyState.c().c() runs before each row read, and the result may be null
     * because the column is nullable.
     */
    @Override
    public String e2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.dateIndex);
    }

    /**
     * Writes the date column. The other six setters follow the same two paths, differing only in
     * the column index and the value type.
     */
    @Override
    public void H(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // When proxyState.e() is true, the write goes to the table by row index with a trailing
        // true argument. If proxyState.a() is false, the write is skipped and the caller gets no
        // error.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null clears the cell through the three-argument table call instead of a string
            // write.
            if (value == null) {
                row.getTable().a(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }
        // On the direct path, proxyState.c().c() runs before the row is touched, the same step the
        // getters take.
        proxyState.c().c();
        // Null goes to setNull. validateTable rejects any file whose date column does not accept
        // null.
        if (value == null) {
            proxyState.d().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.d().setString(columnInfo.dateIndex, value);
    }

    /**
     * Reads the id column and returns null for a null cell rather than 0, so a missing id stays
     * distinct from id 0. It is paired with the setter b(Integer).
     */
    @Override
    public Integer c() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNull(columnInfo.idIndex)) {
            return null;
        }
        // The cell holds a long. Values written by b(Integer) come from intValue, so they fit in
        // an int and come back unchanged through this cast.
        return (int) proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the id column. The value is unboxed with intValue and stored as a long, so -5 is
     * stored as the long -5.
     */
    @Override
    public void b(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            // Integer values use the table's b overload, while strings use a with a value
            // argument.
            row.getTable().b(columnInfo.idIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.d().setLong(columnInfo.idIndex, value.intValue());
    }

    /**
     * Reads the opcoId column with the same null handling as c(). It is paired with the setter
     * a(Integer), not with d(String), which writes name.
     */
    @Override
    public Integer d() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNull(columnInfo.opcoIdIndex)) {
            return null;
        }
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    /**
     * Writes the opcoId column. This a(Integer) overload is distinct from the static
     * a(RealmSchema) and from HolidayColumnInfo.a.
     */
    @Override
    public void a(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.opcoIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.opcoIdIndex);
            return;
        }
        proxyState.d().setLong(columnInfo.opcoIdIndex, value.intValue());
    }

    /**
     * Reads the name column. It is paired with the setter d(String), not with f(String), which
     * writes timeFrom.
     */
    @Override
    public String f() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name column, even though the getter d() reads opcoId.
     */
    @Override
    public void d(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.d().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the timeFrom column, which f(String) writes.
     */
    @Override
    public String r() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.timeFromIndex);
    }

    /**
     * Writes the timeFrom column, even though the getter f() reads name.
     */
    @Override
    public void f(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.timeFromIndex);
            return;
        }
        proxyState.d().setString(columnInfo.timeFromIndex, value);
    }

    /**
     * Reads the timeTo column, which g(String) writes.
     */
    @Override
    public String l() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.timeToIndex);
    }

    /**
     * Writes the timeTo column, even though the getter g() reads description.
     */
    @Override
    public void g(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.timeToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.timeToIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.timeToIndex);
            return;
        }
        proxyState.d().setString(columnInfo.timeToIndex, value);
    }

    /**
     * Reads the description column, which e(String) writes.
     */
    @Override
    public String g() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.descriptionIndex);
    }

    /**
     * Writes the description column. The date getter is e2(), not e().
     */
    @Override
    public void e(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.d().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Adds the Holiday class only when realmSchema.a reports it absent. Otherwise it returns the
     * existing schema from realmSchema.c unchanged, without comparing its fields.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("Holiday")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Holiday");
            // The seven fields appear in the same order and with the same types as the columns in
            // initTable. Both lists and the checks in validateTable have to change together when a
            // field is added.
            realmObjectSchema.a(new Property("date", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("timeFrom", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("timeTo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("Holiday");
    }

    /**
     * Creates class_Holiday only when sharedRealm.d reports it absent. An existing table is
     * returned without any check of its columns, and validateTable does that checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_Holiday")) {
            Table table = sharedRealm.c("class_Holiday");
            // The column types here must match what validateTable requires: STRING for date, name,
            // timeFrom, timeTo and description, and INTEGER for id and opcoId.
            table.a(RealmFieldType.STRING, "date", true);
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "opcoId", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "timeFrom", true);
            table.a(RealmFieldType.STRING, "timeTo", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_Holiday");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch and otherwise returns the column
     * info built from the file.
     */
    public static HolidayColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_Holiday")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Holiday' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_Holiday");
        final long columnCount = table.h();
        // With 8 columns and allowExtraColumns true, only a log line is written and checking goes
        // on. With 8 columns and allowExtraColumns false, or with 6 columns either way, it throws.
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
        // Maps every column name in the file to its type, extra columns included. A field that is
        // absent yields null from get, which fails the != tests below, so it is reported as
        // missing.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // The column info is built before the field checks, so its indices come from the file as
        // it stands.
        final HolidayColumnInfo columnInfo = new HolidayColumnInfo(sharedRealm.getPath(), table);
        // A true result from table.k() rejects the file, and the message names the column at
        // table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // For each field the type is checked before nullability. A date column of another type is
        // therefore reported as missing, not as non-nullable.
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' of type 'String' in existing Realm file.");
        }
        if (!table.k(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' of type 'Integer' in existing Realm file.");
        }
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' of type 'Integer' in existing Realm file.");
        }
        if (!table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' of type 'String' in existing Realm file.");
        }
        if (!table.k(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("timeFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeFrom' of type 'String' in existing Realm file.");
        }
        if (!table.k(columnInfo.timeFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeFrom' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("timeTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeTo' of type 'String' in existing Realm file.");
        }
        if (!table.k(columnInfo.timeToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeTo' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' of type 'String' in existing Realm file.");
        }
        if (!table.k(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' does not support null values in the existing Realm file.");
        }
        return columnInfo;
    }

    /**
     * Must equal the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Holiday";
    }

    /**
     * Returns object itself when it is already a proxy bound to a Realm at the same path as realm.
     * A proxy whose Realm has an a field different from realm.a throws before the path is
     * compared. The update flag is only passed on to copy.
     */
    public static HolidayRecord copyOrUpdate(Realm realm, HolidayRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null) {
            if (((RealmObjectProxy) object).W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // An unmanaged object, a proxy with no Realm, or a proxy on another path reaches this
        // point. An earlier copy stored in cache is reused before a new one is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (HolidayRecord) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * cache maps each source object to its managed copy, so copying the same source twice with one
     * cache yields a single object.
     */
    public static HolidayRecord copy(Realm realm, HolidayRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HolidayRecord) cachedRealmObject;
        }
        HolidayRecord realmObject = realm.a(HolidayRecord.class, false, Collections.<String>emptyList());
        // The entry is stored before any field is set, so a lookup of newObject while the copy is
        // in progress already finds the new object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Fields are copied one at a time, pairing each getter with its setter: e2/H, c/b, d/a,
        // f/d, r/f, l/g and g/e.
        realmObject.H(newObject.e2());
        realmObject.b(newObject.c());
        realmObject.a(newObject.d());
        realmObject.d(newObject.f());
        realmObject.f(newObject.r());
        realmObject.g(newObject.l());
        realmObject.e(newObject.g());
        return realmObject;
    }

    /**
     * Returns the state set up by the constructor through injectObjectContext.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * When h1.b(this) is false, no column is read. Otherwise, for id 3 and every other field null,
     * the result is Holiday =
     * [{date:null},{id:3},{opcoId:null},{name:null},{timeFrom:null},{timeTo:null},{description:null}].
     * Each non-null getter is called twice.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Holiday = [");
        stringBuilder.append("{date:").append(e2() != null ? e2() : "null").append("}");
        stringBuilder.append(",{id:").append(c() != null ? c() : "null").append("}");
        stringBuilder.append(",{opcoId:").append(d() != null ? d() : "null").append("}");
        stringBuilder.append(",{name:").append(f() != null ? f() : "null").append("}");
        stringBuilder.append(",{timeFrom:").append(r() != null ? r() : "null").append("}");
        stringBuilder.append(",{timeTo:").append(l() != null ? l() : "null").append("}");
        stringBuilder.append(",{description:").append(g() != null ? g() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal when they share a class, a file path, a table name from getTable().i()
     * and a row index. Separate instances bound to the same row are therefore equal, and field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HolidayRealmProxy other = (HolidayRealmProxy) o;
        String path = proxyState.c().getPath();
        String otherPath = other.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.d().getTable().i();
        String otherTableName = other.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.d().getIndex() == other.proxyState.d().getIndex();
    }

    /**
     * Uses the same three values as equals, so equal proxies hash alike. The row index is folded
     * to 32 bits by XOR with its upper half. With a null path, a null table name and row 5, the
     * result is 17·31·31 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
