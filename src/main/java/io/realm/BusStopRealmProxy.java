/*
 * Maps BusStop values onto the "class_BusStop" table, reading and writing them through a Row held
 * by a ProxyState. Static methods create the schema entry and the table, validate an existing
 * table against seven expected columns, and copy a BusStop into a Realm. validateTable returns the
 * BusStopColumnInfo whose per-column values the accessors pass to Row and Table calls. Each
 * accessor first initializes the proxy if needed, so columnInfo and proxyState are set before any
 * row access. Accessor names do not match column names: getRadius, for example, reads the latitude
 * column.
 */
package io.realm;

import app.user.store.BusStop;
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
 * Accessor to column mapping as coded: getCount/setCount use objectId, getRadius/setScale
 * latitude, getScale/setRadius longitude, getNote/setDescription atcoCode, getSubtitle/setNote
 * indicator, getDescription/setSubtitle name, getTitle/setTitle tracsRouteId. A value written by
 * one setter is therefore read back by the getter on the same line of this list, not by the getter
 * with the matching name.
 */
public class BusStopRealmProxy extends BusStop
    implements RealmObjectProxy, NamedLocationInterface {

    /**
     * Holds one long per BusStop column, each obtained from a(path, table, "BusStop", field); the
     * proxy passes these values as the column argument of every Row and Table call, so they must
     * come from the same table the row belongs to.
     */
    static final class BusStopColumnInfo extends ColumnInfo
        implements Cloneable {

        public long objectIdIndex;
        public long latitudeIndex;
        public long longitudeIndex;
        /**
         * Column value for "atcoCode"; setDescription writes it and getNote reads it.
         */
        public long atcoCode;
        public long indicatorIndex;
        public long nameIndex;
        /**
         * Column value for "tracsRouteId", used by both getTitle and setTitle.
         */
        public long tracsRouteIdIndex;

        /**
         * Looks up all seven fields in a fixed order and records each name with its value, so the
         * map passed to a(Map) has exactly seven entries, one per field.
         */
        BusStopColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.objectIdIndex = a(path, table, "BusStop", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.latitudeIndex = a(path, table, "BusStop", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);

            this.longitudeIndex = a(path, table, "BusStop", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            this.atcoCode = a(path, table, "BusStop", "atcoCode");
            indicesMap.put("atcoCode", this.atcoCode);

            this.indicatorIndex = a(path, table, "BusStop", "indicator");
            indicesMap.put("indicator", this.indicatorIndex);

            this.nameIndex = a(path, table, "BusStop", "name");
            indicesMap.put("name", this.nameIndex);

            this.tracsRouteIdIndex = a(path, table, "BusStop", "tracsRouteId");
            indicesMap.put("tracsRouteId", this.tracsRouteIdIndex);

            // Called only after all seven entries are in the map, so it receives the complete set.
            a(indicesMap);
        }

        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void a(ColumnInfo src) {
            final BusStopColumnInfo src1 =
                (BusStopColumnInfo) src;
            this.objectIdIndex = src1.objectIdIndex;
            this.latitudeIndex = src1.latitudeIndex;
            this.longitudeIndex = src1.longitudeIndex;
            this.atcoCode = src1.atcoCode;
            this.indicatorIndex = src1.indicatorIndex;
            this.nameIndex = src1.nameIndex;
            this.tracsRouteIdIndex = src1.tracsRouteIdIndex;

            // Also passes on the map taken from src by b(), so the map and the seven fields both
            // come from the same source.
            a(src1.b());
        }

        @Override
        public final BusStopColumnInfo clone() {
            return (BusStopColumnInfo) super.clone();
        }
    }
    /**
     * Set by initialize from the current object context; every getter and setter reads its column
     * values from here.
     */
    private BusStopColumnInfo columnInfo;
    /**
     * Gives access to the realm (c()) and the row (d()) backing this object; stays null until
     * initialize runs.
     */
    private ProxyState<BusStop> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("atcoCode");
        fieldNames.add("indicator");
        fieldNames.add("name");
        fieldNames.add("tracsRouteId");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check keeps initialize from running a second time if an accessor already ran it
     * during construction; g() is called only once the state exists.
     */
    BusStopRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    // Binds this proxy to the column info, realm and row of the current object context
    private void initialize() {
        final BaseRealm.RealmObjectContext ot = BaseRealm.h.get();
        columnInfo = (BusStopColumnInfo) ot.c();
        proxyState =
            new ProxyState<>(BusStop.class, this);
        proxyState.a(ot.e());
        proxyState.a(ot.f());
        proxyState.a(ot.b());
        proxyState.a(ot.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.tracsRouteIdIndex);
    }

    /**
     * Writes the tracsRouteId column. When proxyState.e() is true the value goes through the Table
     * with the row's index, and is dropped with no error when proxyState.a() is false; otherwise
     * c().c() is called first and the value is set on the Row directly.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // A null value needs its own Table overload because the string overload takes the
            // value itself; the column is created nullable in createTable.
            if (value == null) {
                row.getTable().a(columnInfo.tracsRouteIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.tracsRouteIdIndex, row.getIndex(), value, true);
            }
        } else {
            // In this branch c().c() must run before the Row setter, matching the order every
            // getter uses before a read.
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.tracsRouteIdIndex);
            } else {
                proxyState.d().setString(columnInfo.tracsRouteIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.indicatorIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.objectIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public double getRadius() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (double) proxyState.d().getDouble(columnInfo.latitudeIndex);
    }

    @Override
    public ProxyState<BusStop> W() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public double getScale() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (double) proxyState.d().getDouble(columnInfo.longitudeIndex);
    }

    @Override
    public void setRadius(double value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.d();
            row.getTable().a(columnInfo.longitudeIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.longitudeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        final Class<?> proxyObjClass = o.getClass();
        final Class<?> realmObjectClass = BusStopRealmProxy.class;
        // The classes must match exactly, so a plain BusStop or any other subclass is never equal
        // to this proxy even if it holds the same values.
        if (realmObjectClass != proxyObjClass) {
            return false;
        }

        final BusStopRealmProxy p = (BusStopRealmProxy) o;

        final String proxy0Path = this.proxyState.c().getPath();
        final String proxy1Path = p.proxyState.c().getPath();
        final boolean path0IsNotNull = proxy0Path != null;
        final boolean path1IsNotNull = proxy1Path != null;
        // Two null paths count as equal; a null path paired with a non-null one returns false, and
        // the same rule is used for the getTable().i() strings below.
        if (path0IsNotNull ? !proxy0Path.equals(proxy1Path) : path1IsNotNull) {
            return false;
        }

        final String proxy0TableName = this.proxyState.d().getTable().i();
        final String proxy1TableName = p.proxyState.d().getTable().i();
        final boolean proxy0TableNameIsNotNull = proxy0TableName != null;
        final boolean proxy1TableNameIsNotNull = proxy1TableName != null;
        if (proxy0TableNameIsNotNull ? !proxy0TableName.equals(proxy1TableName) : proxy1TableNameIsNotNull) {
            return false;
        }

        final long proxy0RowIndex = this.proxyState.d().getIndex();
        final long proxy1RowIndex = p.proxyState.d().getIndex();
        return proxy0RowIndex == proxy1RowIndex;
    }

    @Override
    public void setScale(double value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.d();
            row.getTable().a(columnInfo.latitudeIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.latitudeIndex, value);
        }
    }

    @Override
    public void setDescription(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.atcoCode, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.atcoCode, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.atcoCode);
            } else {
                proxyState.d().setString(columnInfo.atcoCode, value);
            }
        }
    }

    @Override
    public int hashCode() {
        final String realmName = proxyState.c().getPath();
        final String tableName = proxyState.d().getTable().i();
        final long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by xoring its high and low halves: index 5
        // gives 5, and index 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void setCount(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.d();
            // The integer write uses Table.b, where the string and double writes use Table.a.
            row.getTable().b(columnInfo.objectIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.objectIdIndex, value);
        }
    }

    @Override
    public void setNote(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.indicatorIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.indicatorIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.indicatorIndex);
            } else {
                proxyState.d().setString(columnInfo.indicatorIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        // Returns a fixed text instead of reading columns when h1.b(this) is false.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BusStop = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(getRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(getScale());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{atcoCode:");
        // Each nullable getter runs twice, once for the null test and once for the value.
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indicator:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracsRouteId:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public String getNote() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.atcoCode);
    }

    @Override
    public void setSubtitle(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
            } else {
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.nameIndex);
            } else {
                proxyState.d().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.nameIndex);
    }

    /**
     * Adds "BusStop" with seven properties only when realmSchema.a("BusStop") is false; otherwise
     * it returns c("BusStop") and adds no property.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("BusStop")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("BusStop");
            // The last Property flag is true for the three numeric fields and false for the four
            // string fields, the same split that validateTable checks with table.k(index).
            realmObjectSchema.a(new Property("objectId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("latitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("longitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("atcoCode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("indicator", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("tracsRouteId", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("BusStop");
    }

    /**
     * Creates the seven columns only when sharedRealm.d("class_BusStop") is false; when it is true
     * it returns c("class_BusStop") without adding any column.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_BusStop")) {
            Table table = sharedRealm.c("class_BusStop");
            // The flag is false for objectId, latitude and longitude and true for the four
            // strings, matching the nullability validateTable demands of each column.
            table.a(RealmFieldType.INTEGER, "objectId", false);
            table.a(RealmFieldType.DOUBLE, "latitude", false);
            table.a(RealmFieldType.DOUBLE, "longitude", false);
            table.a(RealmFieldType.STRING, "atcoCode", true);
            table.a(RealmFieldType.STRING, "indicator", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "tracsRouteId", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_BusStop");
    }

    /**
     * Checks the existing table in a fixed order and throws RealmMigrationNeededException at the
     * first mismatch, so only one problem is reported per call. On success it returns column info
     * the proxies use.
     */
    public static BusStopColumnInfo validateTable(SharedRealm sharedRealm, boolean current) {
        if (sharedRealm.d("class_BusStop")) {
            Table table = sharedRealm.c("class_BusStop");
            final long columnCount = table.h();
            // Fewer than seven columns always throws; more than seven only logs when current is
            // true, so 9 columns with current true passes this step, while 9 with current false
            // throws.
            if (columnCount != 7) {
                if (columnCount < 7) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
                }
                if (current) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Keys are the strings from table.e(i), values the types from table.f(i); if two
            // columns gave the same key, the later one would replace the earlier.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }

            // Built before the field checks because the nullability checks below need its column
            // values.
            final BusStopColumnInfo columnInfo = new BusStopColumnInfo(sharedRealm.getPath(), table);

            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }

            // Each field is checked for presence, then type, then nullability, so a missing field
            // is reported before a wrong type on the same field.
            if (!columnTypes.containsKey("objectId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("objectId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'objectId' in existing Realm file.");
            }
            // For the three numeric fields table.k(index) must be false; the string checks below
            // require the opposite.
            if (table.k(columnInfo.objectIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'objectId' does support null values in the existing Realm file. Use corresponding boxed type for field 'objectId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("latitude")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'latitude' in existing Realm file.");
            }
            if (table.k(columnInfo.latitudeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("longitude")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'longitude' in existing Realm file.");
            }
            if (table.k(columnInfo.longitudeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("atcoCode")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'atcoCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("atcoCode") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'atcoCode' in existing Realm file.");
            }
            // For the four string fields table.k(index) must be true, otherwise the call throws.
            if (!table.k(columnInfo.atcoCode)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'atcoCode' is required. Either set @Required to field 'atcoCode' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("indicator")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'indicator' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("indicator") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'indicator' in existing Realm file.");
            }
            if (!table.k(columnInfo.indicatorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'indicator' is required. Either set @Required to field 'indicator' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            if (!table.k(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("tracsRouteId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tracsRouteId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("tracsRouteId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tracsRouteId' in existing Realm file.");
            }
            if (!table.k(columnInfo.tracsRouteIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tracsRouteId' is required. Either set @Required to field 'tracsRouteId' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            // Reached when sharedRealm.d("class_BusStop") is false, so a table that createTable
            // never made fails here.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BusStop' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same name createTable and validateTable pass to sharedRealm.
     */
    public static String getTableName() {
        return "class_BusStop";
    }

    @SuppressWarnings("cast")
    public static BusStop copyOrUpdate(Realm realm, BusStop object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.W().c() != null) {
                final BaseRealm otherRealm = proxy.W().c();
                // A proxy whose BaseRealm has a different a from the target realm is rejected with
                // IllegalArgumentException before any other check.
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same path means the object already lives in the target realm, so no new row is
            // created.
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to its copy, so a source seen earlier in the same copy
        // operation returns that same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return ((BusStop) cachedRealmObject);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Repeats the cache lookup, so calling it directly still returns an existing copy. Otherwise
     * it creates a new object in the realm and copies all seven values.
     */
    public static BusStop copy(Realm realm, BusStop newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return ((BusStop) cachedRealmObject);
        } else {
            BusStop realmObject = realm.a(BusStop.class, false, Collections.<String>emptyList());
            // Registering the new object before its values are set means any later lookup of the
            // same source in this cache gets this object rather than a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Each getter and setter pair uses the same column: getRadius/setScale move latitude,
            // getScale/setRadius longitude, getNote/setDescription atcoCode, getSubtitle/setNote
            // indicator and getDescription/setSubtitle name, so every column keeps its value.
            realmObject.setCount(newObject.getCount());
            realmObject.setScale(newObject.getRadius());
            realmObject.setRadius(newObject.getScale());
            realmObject.setDescription(newObject.getNote());
            realmObject.setNote(newObject.getSubtitle());
            realmObject.setSubtitle(newObject.getDescription());
            realmObject.setTitle(newObject.getTitle());
            return realmObject;
        }
    }
}
