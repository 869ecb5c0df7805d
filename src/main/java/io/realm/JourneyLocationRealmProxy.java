/*
 * Maps a JourneyLocation object onto one row of the "class_JourneyLocation" table. The nested
 * column-info class holds the column index of each of the eight fields, and the getters and
 * setters read and write the row through those indices. Proxy state and column info are filled
 * from the thread's BaseRealm object context, so each getter and setter first runs initProxy when
 * proxyState is still null. The static helpers create the table and schema entry, check an
 * existing table against the eight expected fields, and copy an object into a Realm by making a
 * new managed object and copying each field across through getters and setters.
 */
package io.realm;

import app.journey.data.local.db.model.RealmThreadLocalHolder;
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
 * Subclasses the model class so it can be used wherever the model is expected; its accessors keep
 * no field values of their own and go through the Row held by proxyState instead.
 */
public class JourneyLocationRealmProxy extends RealmThreadLocalHolder
        implements RealmObjectProxy, JourneyLocationRealmProxyInterface {

    /**
     * Holds the column index of each field; accessors pass these longs to Row and Table calls, so
     * they must match the table this instance was built from.
     */
    static final class JourneyLocationColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        public long latIndex;
        public long lngIndex;
        public long hasLocationIndex;
        public long nameIndex;
        public long labelIndex;
        public long placeIdIndex;
        public long locationTypeIndex;
        public long updatedAtIndex;

        JourneyLocationColumnInfo(String path, Table table) {
            // Sized for the eight fields. Each index is kept both in its own field and under the
            // field's name in this map, and the map is handed on once all eight are filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.latIndex = a(path, table, "JourneyLocation", "lat");
            indicesMap.put("lat", this.latIndex);
            this.lngIndex = a(path, table, "JourneyLocation", "lng");
            indicesMap.put("lng", this.lngIndex);
            this.hasLocationIndex = a(path, table, "JourneyLocation", "hasLocation");
            indicesMap.put("hasLocation", this.hasLocationIndex);
            this.nameIndex = a(path, table, "JourneyLocation", "name");
            indicesMap.put("name", this.nameIndex);
            this.labelIndex = a(path, table, "JourneyLocation", "label");
            indicesMap.put("label", this.labelIndex);
            this.placeIdIndex = a(path, table, "JourneyLocation", "placeId");
            indicesMap.put("placeId", this.placeIdIndex);
            this.locationTypeIndex = a(path, table, "JourneyLocation", "locationType");
            indicesMap.put("locationType", this.locationTypeIndex);
            this.updatedAtIndex = a(path, table, "JourneyLocation", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.ColumnInfo other) {
            final JourneyLocationColumnInfo otherInfo = (JourneyLocationColumnInfo) other;
            this.latIndex = otherInfo.latIndex;
            this.lngIndex = otherInfo.lngIndex;
            this.hasLocationIndex = otherInfo.hasLocationIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.labelIndex = otherInfo.labelIndex;
            this.placeIdIndex = otherInfo.placeIdIndex;
            this.locationTypeIndex = otherInfo.locationTypeIndex;
            this.updatedAtIndex = otherInfo.updatedAtIndex;

            a(otherInfo.b());
        }

        @Override
        public final JourneyLocationColumnInfo clone() {
            return (JourneyLocationColumnInfo) super.clone();
        }

    }
    /**
     * Both fields are assigned only in initProxy and stay null until the constructor or a getter
     * or setter runs it.
     */
    private JourneyLocationColumnInfo columnInfo;
    private ProxyState<RealmThreadLocalHolder> proxyState;
    static {
        // Lists the eight field names in the same order createTable adds the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("hasLocation");
        fieldNames.add("name");
        fieldNames.add("label");
        fieldNames.add("placeId");
        fieldNames.add("locationType");
        fieldNames.add("updatedAt");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so it can already be set here only if the superclass
     * constructor called an overridden getter or setter that ran initProxy; the check keeps the
     * state from being built twice before g() is called on it.
     */
    JourneyLocationRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.g();
    }

    // Takes the column info, realm and row from the thread's current object context.
    private void initProxy() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast requires the context to hold column info of this exact class; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (JourneyLocationColumnInfo) context.c();
        this.proxyState = new ProxyState<RealmThreadLocalHolder>(RealmThreadLocalHolder.class, this);
        // Four values are moved from the context into the new state; afterwards d() on the state
        // returns the Row every getter and setter works on.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public String getLocationType() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.locationTypeIndex);
    }

    @Override
    public boolean getHasLocation() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.hasLocationIndex);
    }

    @Override
    public void setLocationType(String value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.locationTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.locationTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.locationTypeIndex);
            } else {
                proxyState.d().setString(columnInfo.locationTypeIndex, value);
            }
        }
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public double getLng() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getDouble(columnInfo.lngIndex);
    }

    @Override
    public void setLng(double value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.lngIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.lngIndex, value);
        }
    }

    @Override
    public void setLabel(String value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.labelIndex);
            } else {
                proxyState.d().setString(columnInfo.labelIndex, value);
            }
        }
    }

    @Override
    public void setPlaceId(String value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.placeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.placeIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.placeIdIndex);
            } else {
                proxyState.d().setString(columnInfo.placeIdIndex, value);
            }
        }
    }

    @Override
    public void setName(String value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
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
    public void setLat(double value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.latIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.latIndex, value);
        }
    }

    @Override
    public String getName() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.nameIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != JourneyLocationRealmProxy.class) return false;
        JourneyLocationRealmProxy aJourneyLocation = (JourneyLocationRealmProxy)o;
        String path = proxyState.c().getPath();
        String otherPath = aJourneyLocation.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.d().getTable().i();
        String otherTableName = aJourneyLocation.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.d().getIndex() == aJourneyLocation.proxyState.d().getIndex();
    }

    @Override
    public String getLabel() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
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
    public void setHasLocation(boolean value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.hasLocationIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.hasLocationIndex, value);
        }
    }

    @Override
    public String getPlaceId() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.placeIdIndex);
    }

    @Override
    public double getLat() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getDouble(columnInfo.latIndex);
    }

    @Override
    public String toString() {
        if (!h1.b(this)) return "Invalid object";
        String realmName = "JourneyLocation";
        StringBuilder stringBuilder = new StringBuilder(realmName);
        stringBuilder.append(" = [");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasLocation:");
        stringBuilder.append(getHasLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeId:");
        stringBuilder.append(getPlaceId() != null ? getPlaceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationType:");
        stringBuilder.append(getLocationType() != null ? getLocationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public long getUpdatedAt() {
        if(proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (long) proxyState.d().getLong(columnInfo.updatedAtIndex);
    }

    @Override
    public void setUpdatedAt(long value) {
        if(proxyState == null) {
            initProxy();
        }
        if(proxyState.e()) {
            if(!proxyState.a()) return;
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.updatedAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Adds the eight columns only when d() reports false for the table name; otherwise it returns
     * c() for the existing table without touching its columns. The flag after each name is true
     * for the four String columns and false for the two doubles, the boolean and the integer, the
     * same split validateTable checks.
     */
    public static Table createTable(SharedRealm realm) {
        if (!realm.d("class_JourneyLocation")) {
            Table table = realm.c("class_JourneyLocation");
            table.a(RealmFieldType.DOUBLE, "lat", false);
            table.a(RealmFieldType.DOUBLE, "lng", false);
            table.a(RealmFieldType.BOOLEAN, "hasLocation", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.STRING, "placeId", true);
            table.a(RealmFieldType.STRING, "locationType", true);
            table.a(RealmFieldType.INTEGER, "updatedAt", false);
            table.b("");
            return table;
        }
        return realm.c("class_JourneyLocation");
    }

    /**
     * Adds the schema entry only when a() is false for the name, else returns c() for it. The last
     * Property argument is true for the four non-String fields and false for the four Strings, the
     * reverse of the flags in createTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("JourneyLocation")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("JourneyLocation");
            realmObjectSchema.a(new Property("lat", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("lng", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("hasLocation", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("placeId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("locationType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.c("JourneyLocation");
    }

    public static String getTableName() {
        // The same literal createTable and validateTable use for the table name.
        return "class_JourneyLocation";
    }

    /**
     * Checks an existing table against the expected fields and returns its column info; every
     * failure throws RealmMigrationNeededException carrying the Realm path, and the first failing
     * check wins.
     */
    public static JourneyLocationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_JourneyLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'JourneyLocation' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_JourneyLocation");
        final long columnCount = table.h();
        // Fewer than eight columns always fails. More than eight only logs when allowExtraColumns
        // is true: with 9 columns the message is logged and checking goes on, while with 7 it
        // throws at once.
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
        // Maps each column name to its type, including any extra columns; the checks below only
        // look up the eight expected names.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks because the nullability checks take their column indices
        // from it.
        final JourneyLocationColumnInfo columnInfo = new JourneyLocationColumnInfo(sharedRealm.getPath(), table);

        // Any table for which k() is true is rejected, and the column named by j() appears in the
        // message.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        // The three primitive columns and updatedAt must make k(index) return false, while the
        // four String columns below must make it return true, matching the messages about null
        // support and @Required.
        if (table.k(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.k(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasLocation") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasLocation' in existing Realm file.");
        }
        if (table.k(columnInfo.hasLocationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasLocation' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasLocation' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("placeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'placeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("placeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'placeId' in existing Realm file.");
        }
        if (!table.k(columnInfo.placeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'placeId' is required. Either set @Required to field 'placeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locationType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locationType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locationType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'locationType' in existing Realm file.");
        }
        if (!table.k(columnInfo.locationTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locationType' is required. Either set @Required to field 'locationType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updatedAt' in existing Realm file.");
        }
        if (table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Throws IllegalArgumentException when the object is a proxy whose c() is non-null and whose a
     * field differs from realm.a. A proxy whose path already equals this Realm's path is returned
     * unchanged rather than copied. A source already in the cache returns its earlier copy.
     */
    public static RealmThreadLocalHolder copyOrUpdate(Realm realm, RealmThreadLocalHolder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.W().c() != null && realmObjectProxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.W().c() != null && realmObjectProxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmThreadLocalHolder) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    public static RealmThreadLocalHolder copy(Realm realm, RealmThreadLocalHolder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again because copy is public and can be called without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmThreadLocalHolder) cachedRealmObject;
        }
        RealmThreadLocalHolder realmObject = realm.a(RealmThreadLocalHolder.class, false, Collections.<String>emptyList());
        // Cached before any field is set, so a repeated copy of the same source during this run
        // returns this object instead of making a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Values are read through the source's getters, so the source may be an unmanaged object
        // or a proxy.
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        realmObject.setHasLocation(newObject.getHasLocation());
        realmObject.setName(newObject.getName());
        realmObject.setLabel(newObject.getLabel());
        realmObject.setPlaceId(newObject.getPlaceId());
        realmObject.setLocationType(newObject.getLocationType());
        realmObject.setUpdatedAt(newObject.getUpdatedAt());
        return realmObject;
    }
}
