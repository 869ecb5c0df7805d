/*
 * Maps a ZoneRoute onto the ZoneRoute table. zoneId and routeId are int columns read and written
 * through the row in the proxy state e, and routesStages is a column of links to ZoneRouteStage
 * rows, wrapped once in a RealmList and kept in f. The static methods add the schema, create the
 * class_ZoneRoute table and check an existing one, each dealing with the ZoneRouteStage class
 * first because the list column points at it. The copy pair b then a makes a managed ZoneRoute and
 * copies its stages, reusing entries in a shared cache. Equality and hashing use realm path, table
 * name and row index.
 */
package io.realm;

import app.route.model.RouteStage;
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

/**
 * Every accessor calls q3 when e is still null, because Java can run an overridden method before
 * this class's constructor body, and e, d and f have no initializers.
 */
public class v2 extends ZoneRoute
        implements RealmObjectProxy, w2 {
    // Column indices of the ZoneRoute table
    static final class a_2 extends ColumnInfo
            implements Cloneable {
        // column of "zoneId"
        public long b;
        // column of "routeId"
        public long c;
        // column of "routesStages"
        public long d;
        /**
         * Resolves each column position by table and field name once, so accessors index the row
         * by number; the pairs are also passed to the base class as a map.
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.b = a(path, table, "ZoneRoute", "zoneId");
            indicesMap.put("zoneId", this.b);
            this.c = a(path, table, "ZoneRoute", "routeId");
            indicesMap.put("routeId", this.c);
            this.d = a(path, table, "ZoneRoute", "routesStages");
            indicesMap.put("routesStages", this.d);
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            // src must be an a_2, or this cast throws ClassCastException before any field changes.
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
    private ProxyState<ZoneRoute> e;
    // cached list of route stages
    private RealmList<RouteStage> f;

    /**
     * q3 runs only if e is still null, and e.g() runs only after q3 has filled e.
     */
    v2() {
        if (e == null) {
            q3();
        }
        e.g();

    }

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("zoneId");
        fieldNames.add("routeId");
        fieldNames.add("routesStages");
        Collections.unmodifiableList(fieldNames);
    }

    // Takes the column info, realm and row from the current object context
    private void q3() {
        final BaseRealm.RealmObjectContext objectContext =
                BaseRealm.h.get();
        this.d =
                (a_2) objectContext.c();
        this.e =
                new ProxyState<ZoneRoute>(ZoneRoute.class, this);
        e.a(objectContext.e());
        e.a(objectContext.f());
        e.a(objectContext.b());
        e.a(objectContext.d());
    }

    // returns routeId
    @Override
    public int H() {
        if (e == null) {
            q3();
        }
        e.c().c();
        // No null check is needed: validation rejects a nullable routeId column. The long is
        // narrowed by an (int) cast, so 12L returns 12.
        return (int) e.d().getLong(d.c);
    }

    // returns routesStages
    @Override
    public RealmList<RouteStage> b1() {
        if (e == null) {
            q3();
        }
        e.c().c();
        // After the first call f is returned as is, so every caller shares one RealmList over the
        // same link list; the realm check still runs first on each call.
        if (f != null) {
            return f;
        }
        // The list is built over the row's link list in column d.d and bound to the same realm as
        // this object.
        LinkView linkView = e.d().getLinkList(d.d);
        f = new RealmList<RouteStage>(RouteStage.class, linkView, e.c());
        return f;
    }

    // sets zoneId
    @Override
    public void k(int value) {
        if (e == null) {
            q3();
        }
        // Same two write paths as the boxed setters, but with a primitive int there is no null
        // branch; the value widens to long.
        if (e.e()) {
            if (!e.a()) {
                return;
            }
            final Row row = e.d();
            row.getTable().b(d.b, row.getIndex(), value, true);
            return;
        }

        e.c().c();
        e.d().setLong(d.b, value);
    }

    // sets routeId
    @Override
    public void w(int value) {
        if (e == null) {
            q3();
        }
        // Same flow as k, on column d.c.
        if (e.e()) {
            if (!e.a()) {
                return;
            }
            final Row row = e.d();
            row.getTable().b(d.c, row.getIndex(), value, true);
            return;
        }

        e.c().c();
        e.d().setLong(d.c, value);
    }

    // returns zoneId
    @Override
    public int z() {
        if (e == null) {
            q3();
        }
        e.c().c();
        // Same narrowing as H, on column d.b.
        return (int) e.d().getLong(d.b);
    }

    /**
     * Adds the properties only when realmSchema.a returns false for ZoneRoute; otherwise it
     * returns the existing schema unchanged.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("ZoneRoute")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("ZoneRoute");
            realmObjectSchema.a(new Property("zoneId", RealmFieldType.INTEGER, false, false,
                                             true));
            realmObjectSchema.a(new Property("routeId",
                                             RealmFieldType.INTEGER,
                                             false,
                                             false,
                                             true));
            // ZoneRouteStage has to be present before its schema can be fetched as the list's
            // element type, so it is added first when absent.
            if (!realmSchema.a("ZoneRouteStage")) {
                ZoneRouteStageRealmProxy.createRealmObjectSchema(realmSchema);
            }
            RealmObjectSchema routesStagesSchema = realmSchema.c("ZoneRouteStage");
            realmObjectSchema.a(new Property("routesStages",
                                             RealmFieldType.LIST,
                                             routesStagesSchema));
            return realmObjectSchema;
        }
        return realmSchema.c("ZoneRoute");
    }

    /**
     * Columns are added only for a new class_ZoneRoute table; an existing one is returned without
     * checking its columns.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_ZoneRoute")) {
            Table table = sharedRealm.c("class_ZoneRoute");
            table.a(RealmFieldType.INTEGER, "zoneId", false);
            table.a(RealmFieldType.INTEGER, "routeId", false);
            // The stage table must exist before the LIST column can be given it as its link
            // target, so it is created first when missing.
            if (!sharedRealm.d("class_ZoneRouteStage")) {
                ZoneRouteStageRealmProxy.createTable(sharedRealm);
            }
            Table routesStagesTable = sharedRealm.c("class_ZoneRouteStage");
            table.a(RealmFieldType.LIST, "routesStages", routesStagesTable);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_ZoneRoute");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch: class present, column count, no
     * primary key, then for each int field presence, type and null support, then the list column.
     * With 4 columns and allowExtraColumns true a warning is logged and checking goes on; with 2
     * columns it always throws.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_ZoneRoute")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ZoneRoute' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_ZoneRoute");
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
        // Every column, extras included, goes into the name-to-type map, so lookups work
        // regardless of position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Positions are resolved before the checks that look columns up by position.
        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("zoneId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zoneId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'zoneId' in existing Realm file.");
        }
        // The reverse of the boxed case: these fields are primitive int, so a column that allows
        // null fails.
        if (table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zoneId' does support null values in the existing Realm file. Use corresponding boxed type for field 'zoneId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("routeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'routeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("routeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'routeId' in existing Realm file.");
        }
        if (table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'routeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'routeId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list column passes three checks: it exists, has LIST type, and links to
        // class_ZoneRouteStage.
        if (!columnTypes.containsKey("routesStages")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'routesStages'");
        }
        if (columnTypes.get("routesStages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ZoneRouteStage' for field 'routesStages'");
        }
        if (!sharedRealm.d("class_ZoneRouteStage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ZoneRouteStage' for field 'routesStages'");
        }
        Table stageTable = sharedRealm.c("class_ZoneRouteStage");
        // The table table.g gives for column d must pass a(stageTable); otherwise the message
        // names both table names.
        if (!table.g(columnInfo.d).a(stageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'routesStages': '" + table.g(columnInfo.d).i() + "' expected - was '" + stageTable.i() + "'");
        }
        return columnInfo;
    }

    /**
     * The prefixed table name that every lookup in this class uses.
     */
    public static String p3() {
        return "class_ZoneRoute";
    }

    /**
     * An object managed by a realm whose a differs from realm.a is rejected; one already managed
     * at the same path is returned unchanged; anything else comes from the cache or is copied by
     * a.
     */
    public static ZoneRoute b(Realm realm, ZoneRoute object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
        return (cachedRealmObject != null) ? (ZoneRoute) cachedRealmObject : a(realm, object, update, cache);
    }

    /**
     * Puts the new managed object into the cache before copying, so a later lookup of the same
     * source in this pass returns it instead of making a second copy.
     */
    public static ZoneRoute a(Realm realm, ZoneRoute newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ZoneRoute) cachedRealmObject;
        }
        ZoneRoute realmObject = realm.a(ZoneRoute.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.k(newObject.z());
        realmObject.w(newObject.H());
    // A null source list is skipped and the managed list is left as it is; otherwise stages are
    // appended in source order.
    RealmList<RouteStage> routesStagesList = newObject.b1();
    if (routesStagesList != null) {
        RealmList<RouteStage> routesStagesRealmList = realmObject.b1();
        for (int i = 0; i < routesStagesList.size(); i++) {
            // A stage already in the cache is linked as its cached managed copy; any other stage
            // goes through ZoneRouteStageRealmProxy.copyOrUpdate with the same cache and update
            // flag.
            RouteStage cacheroutesStages = (RouteStage) cache.get(routesStagesList.get(i));
            if (cacheroutesStages != null) {
                routesStagesRealmList.add(cacheroutesStages);
            } else {
                routesStagesRealmList.add(ZoneRouteStageRealmProxy.copyOrUpdate(realm, routesStagesList.get(i), update, cache));
            }
        }
    }
        return realmObject;
    }

    @Override
    public String toString() {
        // When h1.b(this) is false the method returns early, before any getter reads the row.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ZoneRoute = [");
        stringBuilder.append("{zoneId:");
        stringBuilder.append(z());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routeId:");
        stringBuilder.append(H());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routesStages:");
        // The list prints only its size, for example RealmList<ZoneRouteStage>[2], never its
        // elements.
        stringBuilder.append("RealmList<ZoneRouteStage>[").append(b1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState W() {
        return e;
    }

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
        if (o == null || v2.class != o.getClass()) return false;

        v2 aZoneRoute = (v2)o;

        String path = e.c().getPath();
        String otherPath = aZoneRoute.e.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.d().getTable().i();
        String otherTableName = aZoneRoute.e.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.d().getIndex() != aZoneRoute.e.d().getIndex()) return false;

        return true;
    }

}
