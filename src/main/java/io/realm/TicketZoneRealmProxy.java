/*
 * Binds the ZoneGrouping model to a Realm table named class_TicketZone, which has two integer
 * columns and one list of ZoneRoute links. Each instance takes its column indices and ProxyState
 * from the context injected on construction, and every accessor reads or writes the current row
 * through those indices. Static helpers build the schema and table, check an existing file's table
 * against the expected three columns, and copy a plain object into a Realm through a shared cache
 * so that each source object is copied only once. Equality and hashing depend on realm path, table
 * name and row index, not on field values.
 */
package io.realm;

import app.route.model.ZoneGrouping;
import app.route.model.ZoneRoute;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

public class TicketZoneRealmProxy extends ZoneGrouping
        implements RealmObjectProxy, y1 {

    /**
     * Holds the column index of each of the three fields, so accessors can reach a cell without
     * looking the column up by name on every call.
     */
    static final class TicketZoneColumnInfo extends ColumnInfo
            implements Cloneable {

        public long groupingZoneIdIndex;
        public long zoneIdIndex;
        public long zonesRoutesIndex;

        /**
         * Resolves each field's index from the table by name and gathers all three into a map
         * handed to a(indicesMap), so the fields and the map agree.
         */
        TicketZoneColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.groupingZoneIdIndex = a(path, table, "TicketZone", "groupingZoneId");
            indicesMap.put("groupingZoneId", this.groupingZoneIdIndex);
            this.zoneIdIndex = a(path, table, "TicketZone", "zoneId");
            indicesMap.put("zoneId", this.zoneIdIndex);
            this.zonesRoutesIndex = a(path, table, "TicketZone", "zonesRoutes");
            indicesMap.put("zonesRoutes", this.zonesRoutesIndex);

            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final TicketZoneColumnInfo srcInfo = (TicketZoneColumnInfo) src;
            this.groupingZoneIdIndex = srcInfo.groupingZoneIdIndex;
            this.zoneIdIndex = srcInfo.zoneIdIndex;
            this.zonesRoutesIndex = srcInfo.zonesRoutesIndex;

            a(srcInfo.b());
        }

        @Override
        public final TicketZoneColumnInfo clone() {
            return (TicketZoneColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext; every accessor depends on it, so it must be filled before
     * any read or write.
     */
    private TicketZoneColumnInfo columnInfo;
    private ProxyState<ZoneGrouping> proxyState;
    /**
     * Wrapper over the link list, built on first call to y0 and then reused for the life of this
     * proxy.
     */
    private RealmList<ZoneRoute> zonesRoutesList;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("groupingZoneId");
        fieldNames.add("zoneId");
        fieldNames.add("zonesRoutes");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Field initialisers are absent, so proxyState is still null here and the context is always
     * injected before proxyState.g() runs.
     */
    TicketZoneRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    private void injectObjectContext() {
        // The column info, realm, row and other settings all come from the context held in
        // BaseRealm.h, so this must run while that context is set for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (TicketZoneColumnInfo) context.c();
        this.proxyState = new ProxyState<ZoneGrouping>(ZoneGrouping.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int J() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // The stored long is narrowed to int; a value outside the int range would wrap, for
        // example 2147483648 reads back as -2147483648.
        return (int) proxyState.d().getLong(columnInfo.groupingZoneIdIndex);
    }

    @Override
    public void u(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // When proxyState.e() is true and proxyState.a() is false the write is silently dropped;
        // when both are true the value is written through the table's b method at this row's index
        // instead of the row setter.
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.groupingZoneIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.groupingZoneIdIndex, value);
        }
    }

    @Override
    public RealmList<ZoneRoute> y0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // use the cached value if available
        if (zonesRoutesList != null) {
            return zonesRoutesList;
        } else {
            LinkView linkView = proxyState.d().getLinkList(columnInfo.zonesRoutesIndex);
            zonesRoutesList = new RealmList<ZoneRoute>(ZoneRoute.class, linkView, proxyState.c());
            return zonesRoutesList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int z() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // Same narrowing as J: the long column is cast to int.
        return (int) proxyState.d().getLong(columnInfo.zoneIdIndex);
    }

    @Override
    public void k(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Mirrors u, but targets the zoneId column.
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.zoneIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.zoneIdIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing TicketZone schema unchanged if it is already present, so calling
        // this twice does not add properties twice.
        if (!realmSchema.a("TicketZone")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketZone");
            realmObjectSchema.a(new Property("groupingZoneId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("zoneId", RealmFieldType.INTEGER, false, false, true));
            // The list property below needs the ZoneRoute schema to exist, so v2.a is called
            // first, and only when ZoneRoute is absent.
            if (!realmSchema.a("ZoneRoute")) {
                v2.a(realmSchema);
            }
            realmObjectSchema.a(new Property("zonesRoutes", RealmFieldType.LIST, realmSchema.c("ZoneRoute")));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketZone");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Table names carry the class_ prefix; an existing table is returned without any column
        // being added or checked.
        if (!sharedRealm.d("class_TicketZone")) {
            Table table = sharedRealm.c("class_TicketZone");
            table.a(RealmFieldType.INTEGER, "groupingZoneId", false);
            table.a(RealmFieldType.INTEGER, "zoneId", false);
            // The link column must point at an existing class_ZoneRoute table, so that table is
            // made first if missing.
            if (!sharedRealm.d("class_ZoneRoute")) {
                v2.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "zonesRoutes", sharedRealm.c("class_ZoneRoute"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketZone");
    }

    public static TicketZoneColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketZone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketZone' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketZone");
        final long columnCount = table.h();
        // Fewer than three columns always fails; more than three is only logged when
        // allowExtraColumns is true. For example a count of 4 with allowExtraColumns true logs and
        // continues, while 2 always throws.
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
        // Maps each column name to its type so each field check below is a lookup rather than a
        // scan.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final TicketZoneColumnInfo columnInfo = new TicketZoneColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so any primary key on this table is treated as a mismatch.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        if (!columnTypes.containsKey("groupingZoneId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupingZoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupingZoneId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'groupingZoneId' in existing Realm file.");
        }
        // Both integer fields map to primitive int, so a nullable column is rejected.
        if (table.k(columnInfo.groupingZoneIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupingZoneId' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupingZoneId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("zoneId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zoneId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'zoneId' in existing Realm file.");
        }
        if (table.k(columnInfo.zoneIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zoneId' does support null values in the existing Realm file. Use corresponding boxed type for field 'zoneId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("zonesRoutes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zonesRoutes'");
        }
        if (columnTypes.get("zonesRoutes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ZoneRoute' for field 'zonesRoutes'");
        }
        if (!sharedRealm.d("class_ZoneRoute")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ZoneRoute' for field 'zonesRoutes'");
        }
        Table table_8 = sharedRealm.c("class_ZoneRoute");
        // Compares the link target of the zonesRoutes column with the class_ZoneRoute table,
        // failing if the list points elsewhere.
        if (!table.g(columnInfo.zonesRoutesIndex).a(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'zonesRoutes': '" + table.g(columnInfo.zonesRoutesIndex).i() + "' expected - was '" + table_8.i() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TicketZone";
    }

    @SuppressWarnings("cast")
    public static ZoneGrouping copyOrUpdate(Realm realm, ZoneGrouping object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose realm's a field differs from this realm's is rejected before any copy
            // starts.
            if (proxy.W().c() != null && proxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm with the same path is returned as is, with no
            // copy.
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // A source object already copied during this operation returns its earlier copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (ZoneGrouping) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ZoneGrouping copy(Realm realm, ZoneGrouping newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ZoneGrouping) cachedRealmObject;
        } else {
            // Creates an empty managed row; fields are filled from the source below.
            ZoneGrouping realmObject = realm.a(ZoneGrouping.class, false, Collections.<String>emptyList());
            // The copy is cached before the list is walked, so any later lookup of this same
            // source object during this copy gets this row instead of a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            realmObject.u(newObject.J());
            realmObject.k(newObject.z());

            RealmList<ZoneRoute> zonesRoutesList = newObject.y0();
            // A null list on the source leaves the new object's list empty.
            if (zonesRoutesList != null) {
                RealmList<ZoneRoute> zonesRoutesRealmList = realmObject.y0();
                for (int i = 0; i < zonesRoutesList.size(); i++) {
                    ZoneRoute zonesRoutesItem = zonesRoutesList.get(i);
                    ZoneRoute cacheZonesRoutes = (ZoneRoute) cache.get(zonesRoutesItem);
                    if (cacheZonesRoutes != null) {
                        zonesRoutesRealmList.add(cacheZonesRoutes);
                    } else {
                        // Items not yet in the cache are copied through v2.b, which is given the
                        // same cache and update flag.
                        zonesRoutesRealmList.add(v2.b(realm, zonesRoutesList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    @Override
    public String toString() {
        // When h1.b(this) returns false no field is read. Otherwise the output looks like
        // TicketZone = [{groupingZoneId:3},{zoneId:7},{zonesRoutes:RealmList<ZoneRoute>[2]}].
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketZone = [");
        stringBuilder.append("{groupingZoneId:");
        stringBuilder.append(J());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zoneId:");
        stringBuilder.append(z());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zonesRoutes:");
        stringBuilder.append("RealmList<ZoneRoute>[").append(y0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TicketZoneRealmProxy.class != o.getClass()) return false;

        TicketZoneRealmProxy aTicketZone = (TicketZoneRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aTicketZone.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicketZone.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aTicketZone.proxyState.d().getIndex()) return false;

        return true;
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
}
