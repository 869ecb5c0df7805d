/*
 * Binds TariffVersion objects to rows of the class_QRkey table, reading and writing six columns by
 * index through a ProxyState. The nested column-info class resolves each column's index once, and
 * every field getter and setter calls initialize lazily when proxyState is still null before
 * touching the row. Static helpers define the schema (createRealmObjectSchema, initTable) and
 * check an existing table against it (validateTable, which returns the resolved column info).
 * Other static helpers copy outside objects into a realm (copyOrUpdate, then copy), writing
 * through the same setters. equals and hashCode identify a proxy by realm path, table name and row
 * index, never by field values.
 */
package io.realm;

import app.ticket.model.TariffVersion;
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
 * Subclasses TariffVersion so a proxy can stand wherever that model type is expected, with its
 * overridden accessors redirecting each field to a column of the current row.
 */
public class QRkeyRealmProxy extends TariffVersion
    implements RealmObjectProxy, x0 {

    /**
     * Holds the column index of each of the six QRkey fields for one table; validateTable builds
     * it from a table, and copyColumnInfoFrom or clone carry the same indices to another instance.
     */
    static final class QRkeyColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions stored as long values, set by the constructor and replaced only by
         * copyColumnInfoFrom; every accessor passes them to Row or Table calls.
         */
        public long idIndex;
        public long keyIndex;
        public long validFromIndex;
        public long validToIndex;
        public long durationIndex;
        public long versionIndex;

        QRkeyColumnInfo(String path, Table table) {
            // Capacity six matches the six field names; the map mirrors the index fields by name
            // and is passed to the inherited a(...) only once complete.
            final Map<String, Long> indicesMap = new HashMap<>(6);
            // Each index comes from a(...) given the path, the table, the class name QRkey and the
            // field name, and the same value is then stored under that field name in indicesMap.
            this.idIndex = a(path, table, "QRkey", "id");
            indicesMap.put("id", this.idIndex);
            this.keyIndex = a(path, table, "QRkey", "key");
            indicesMap.put("key", this.keyIndex);
            this.validFromIndex = a(path, table, "QRkey", "validFrom");
            indicesMap.put("validFrom", this.validFromIndex);
            this.validToIndex = a(path, table, "QRkey", "validTo");
            indicesMap.put("validTo", this.validToIndex);
            this.durationIndex = a(path, table, "QRkey", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.versionIndex = a(path, table, "QRkey", "version");
            indicesMap.put("version", this.versionIndex);

            a(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException unless other is a QRkeyColumnInfo, so info for
            // another class cannot be copied in; after the six indices, other's b() value goes to
            // a(...) just as the constructor hands over its map.
            final QRkeyColumnInfo otherInfo = (QRkeyColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.keyIndex = otherInfo.keyIndex;
            this.validFromIndex = otherInfo.validFromIndex;
            this.validToIndex = otherInfo.validToIndex;
            this.durationIndex = otherInfo.durationIndex;
            this.versionIndex = otherInfo.versionIndex;

            a(otherInfo.b());
        }

        @Override
        public final QRkeyColumnInfo clone() {
            return (QRkeyColumnInfo) super.clone();
        }

    }
    /**
     * Assigned in initialize from the context; every getter and setter looks up its column index
     * here.
     */
    private QRkeyColumnInfo columnInfo;
    /**
     * Null until initialize runs; its null check is what makes each accessor initialize on first
     * use.
     */
    private ProxyState<TariffVersion> proxyState;

    static {
        // Lists the six field names in the same order in which initTable adds the columns.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("key");
        fieldNames.add("validFrom");
        fieldNames.add("validTo");
        fieldNames.add("duration");
        fieldNames.add("version");
        // The resulting read-only list is not kept anywhere.
        Collections.unmodifiableList(fieldNames);
    }

    QRkeyRealmProxy() {
        // proxyState can already be set here because the TariffVersion constructor runs first, and
        // any accessor it calls is the overriding one in this class, which initializes lazily.
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    /**
     * Takes the column info and four further values from the RealmObjectContext obtained through
     * BaseRealm.h and passes those values to the new ProxyState one after another; the column info
     * must be a QRkeyColumnInfo or the cast fails.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (QRkeyColumnInfo) context.c();
        // The ProxyState is tied to this proxy and to the TariffVersion class, and W() later
        // returns exactly this instance.
        this.proxyState = new ProxyState<>(TariffVersion.class, this);
        this.proxyState.a(context.e());
        this.proxyState.a(context.f());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
    }

    @Override
    public int c() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.idIndex);
    }

    @Override
    public void a(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            proxyState.d().setLong(this.columnInfo.idIndex, value);
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            // Table.b takes the column index, row index, value and a flag; duration and version
            // are written through the same form.
            row.getTable().b(this.columnInfo.idIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public String N1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.keyIndex);
    }

    @Override
    public void g0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(this.columnInfo.keyIndex);
            } else {
                proxyState.d().setString(this.columnInfo.keyIndex, value);
            }
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            if (value == null) {
                // The three-argument Table.a form carries no value and stands for a null write;
                // the four-argument form below carries the string.
                row.getTable().a(this.columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.keyIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String A() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.validFromIndex);
    }

    @Override
    public void n(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(this.columnInfo.validFromIndex);
            } else {
                proxyState.d().setString(this.columnInfo.validFromIndex, value);
            }
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.validFromIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.validFromIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String a0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.validToIndex);
    }

    @Override
    public void p(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(this.columnInfo.validToIndex);
            } else {
                proxyState.d().setString(this.columnInfo.validToIndex, value);
            }
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.validToIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.validToIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public int p() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.durationIndex);
    }

    @Override
    public void n(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            proxyState.d().setLong(this.columnInfo.durationIndex, value);
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            row.getTable().b(this.columnInfo.durationIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public int R0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.versionIndex);
    }

    @Override
    public void H(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            proxyState.d().setLong(this.columnInfo.versionIndex, value);
        } else if (proxyState.a()) {
            final Row row = proxyState.d();
            row.getTable().b(this.columnInfo.versionIndex, row.getIndex(), value, true);
        }
    }

    /**
     * The table name is the class name QRkey with a class_ prefix, the same literal that initTable
     * and validateTable use.
     */
    public static String getTableName() {
        return "class_QRkey";
    }

    /**
     * Returns the existing QRkey schema when realmSchema.a reports one; otherwise creates it
     * through b and adds six properties, whose last argument is true exactly where initTable
     * passes false for the same column (id, duration, version).
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.a("QRkey")) {
            return realmSchema.c("QRkey");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.b("QRkey");
        realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.a(new Property("key", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.a(new Property("validFrom", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.a(new Property("validTo", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.a(new Property("version", RealmFieldType.INTEGER, false, false, true));
        return realmObjectSchema;
    }

    /**
     * sharedRealm.c is called on both branches; only when d reports no table yet are the six
     * columns added, in the static list's order.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (sharedRealm.d("class_QRkey")) {
            return sharedRealm.c("class_QRkey");
        }
        final Table table = sharedRealm.c("class_QRkey");
        table.a(RealmFieldType.INTEGER, "id", false);
        table.a(RealmFieldType.STRING, "key", true);
        table.a(RealmFieldType.STRING, "validFrom", true);
        table.a(RealmFieldType.STRING, "validTo", true);
        table.a(RealmFieldType.INTEGER, "duration", false);
        table.a(RealmFieldType.INTEGER, "version", false);
        table.b("");
        return table;
    }

    // Checks that the stored table matches the expected QRkey columns, types and nullability.
    public static QRkeyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Every failure throws RealmMigrationNeededException carrying the realm path, so the first
        // mismatch found stops validation.
        if (!sharedRealm.d("class_QRkey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'QRkey' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.c("class_QRkey");
        final long columnCount = table.h();
        // Fewer than six columns always fails; seven columns with allowExtraColumns true only logs
        // and continues, and without it fails.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<>();
        // Maps each existing column name to its type, so the checks below do not depend on column
        // order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Indices are resolved by name before the field checks, so each table.k(index) test below
        // reads the column found under that name.
        final QRkeyColumnInfo columnInfo = new QRkeyColumnInfo(sharedRealm.getPath(), table);

        // Fails whenever table.k() with no argument is true, naming in the message the column at
        // index table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // Each field gets three checks in turn: present, expected type, then the table.k(index)
        // test, which must be false for id, duration and version and true for key, validFrom and
        // validTo.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.k(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'key' is required. Either set @Required to field 'key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("validFrom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'validFrom' in existing Realm file.");
        }
        if (!table.k(columnInfo.validFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validFrom' is required. Either set @Required to field 'validFrom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("validTo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'validTo' in existing Realm file.");
        }
        if (!table.k(columnInfo.validToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validTo' is required. Either set @Required to field 'validTo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        if (table.k(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'version' in existing Realm file.");
        }
        if (table.k(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all six fields pass, so the returned indices match this table.
        return columnInfo;
    }

    // Objects already managed by this Realm are returned as they are; others are copied in.
    public static TariffVersion copyOrUpdate(Realm realm, TariffVersion object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose state's a value differs from realm.a is rejected before the same-path
        // shortcut is tried.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose state already reports this realm's path is returned as it is, and no row
        // is created.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cache maps source objects to managed copies, so an object met twice in one copy pass
        // yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null) ? (TariffVersion) cachedRealmObject : copy(realm, object, update, cache);
    }

    public static TariffVersion copy(Realm realm, TariffVersion newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Creates a managed TariffVersion through realm.a, registers it in the cache, then copies
        // all six values through the accessors.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TariffVersion) cachedRealmObject;
        } else {
            final TariffVersion realmObject = realm.a(TariffVersion.class, false, Collections.<String>emptyList());
            // Registering before the field copies means any later lookup of newObject in this pass
            // finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.a(newObject.c());
            realmObject.g0(newObject.N1());
            // n and p are overloaded: the String values here go to validFrom and validTo, while
            // the int results of p() and R0() go to duration and version.
            realmObject.n(newObject.A());
            realmObject.p(newObject.a0());
            realmObject.n(newObject.p());
            realmObject.H(newObject.R0());
            return realmObject;
        }
    }

    @Override
    public String toString() {
        // Yields "Invalid object" when h1.b(this) is false, before any accessor runs; otherwise,
        // for example, QRkey =
        // [{id:1},{key:null},{validFrom:null},{validTo:null},{duration:30},{version:2}].
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QRkey = [");
        stringBuilder.append("{id:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // Each nullable getter runs twice, once for the null test and once for the value.
        stringBuilder.append(N1() != null ? N1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validFrom:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validTo:");
        stringBuilder.append(a0() != null ? a0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(R0());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public int hashCode() {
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
        // getClass rather than instanceof, so an instance of any subclass never equals a
        // QRkeyRealmProxy.
        if (o == null || QRkeyRealmProxy.class != o.getClass()) return false;

        QRkeyRealmProxy aQRkey = (QRkeyRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aQRkey.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aQRkey.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aQRkey.proxyState.d().getIndex()) return false;

        return true;
    }

}
