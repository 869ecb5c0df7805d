/*
 * Maps RouteStage objects onto the Realm table "class_ZoneRouteStage", which has five columns: id,
 * routeId, direction, stageId and the stagesStops link list. Each accessor lazily runs initialize,
 * then reads or writes the current row by the column indices held in ZoneRouteStageColumnInfo.
 * copyOrUpdate and copy turn an unmanaged object into a managed one. They use a shared identity
 * cache so that each source object is copied once, and nested stops go through
 * ZoneRouteStageStopProxy. validateTable checks an existing file against the expected columns.
 * createTable and createRealmObjectSchema build the table or schema, creating the stop table first
 * because the link list needs its target.
 */
package io.realm;

import app.route.model.RouteStage;
import app.route.model.StageStop;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneRouteStageRealmProxy extends RouteStage
    implements RealmObjectProxy, y2 {

    /**
     * Holds numeric column positions so that the accessors address row cells by index rather than
     * looking up the name on every call.
     */
    static final class ZoneRouteStageColumnInfo extends ColumnInfo
        implements Cloneable {

        public long idIndex;
        public long routeIdIndex;
        public long directionIndex;
        public long stageIdIndex;
        public long stagesStopsIndex;

        /**
         * Each index is resolved by field name through a(path, table, class, field). The same
         * values are also gathered into a name-to-index map, sized for the five columns, which is
         * handed to a(Map) at the end.
         */
        ZoneRouteStageColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = a(path, table, "ZoneRouteStage", "id");
            indicesMap.put("id", this.idIndex);
            this.routeIdIndex = a(path, table, "ZoneRouteStage", "routeId");
            indicesMap.put("routeId", this.routeIdIndex);
            this.directionIndex = a(path, table, "ZoneRouteStage", "direction");
            indicesMap.put("direction", this.directionIndex);
            this.stageIdIndex = a(path, table, "ZoneRouteStage", "stageId");
            indicesMap.put("stageId", this.stageIdIndex);
            this.stagesStopsIndex = a(path, table, "ZoneRouteStage", "stagesStops");
            indicesMap.put("stagesStops", this.stagesStopsIndex);

            a(indicesMap);
        }

        /**
         * Overwrites every index with the values from another instance, then passes on that
         * instance's b() map. The cast throws ClassCastException if another ColumnInfo subtype is
         * given.
         */
        @Override
        public final void a(ColumnInfo other) {
            final ZoneRouteStageColumnInfo otherInfo = (ZoneRouteStageColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.routeIdIndex = otherInfo.routeIdIndex;
            this.directionIndex = otherInfo.directionIndex;
            this.stageIdIndex = otherInfo.stageIdIndex;
            this.stagesStopsIndex = otherInfo.stagesStopsIndex;

            a(otherInfo.b());
        }

        /**
         * Relies on Object.clone through the Cloneable marker, so the copy has its own long index
         * fields with the same values.
         */
        @Override
        public final ZoneRouteStageColumnInfo clone() {
            return (ZoneRouteStageColumnInfo) super.clone();
        }

    }
    private ZoneRouteStageColumnInfo columnInfo;
    private ProxyState<RouteStage> proxyState;
    /**
     * The list wrapper is cached here on the first V2() call and returned on every later call.
     */
    private RealmList<StageStop> stagesStops;

    /**
     * Makes sure proxyState exists before g() is called on it.
     */
    ZoneRouteStageRealmProxy() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.g();
    }

    /**
     * Pulls the context object from BaseRealm.h.get(). The column info comes from ctx.c(), and
     * four more values from the context are passed into the new ProxyState through its overloaded
     * a() methods. Every accessor calls this when proxyState is still null.
     */
    private void initialize() {
        BaseRealm.RealmObjectContext ctx = BaseRealm.h.get();
        this.columnInfo = (ZoneRouteStageColumnInfo) ctx.c();
        this.proxyState = new ProxyState<RouteStage>(RouteStage.class, this);
        this.proxyState.a(ctx.e());
        this.proxyState.a(ctx.f());
        this.proxyState.a(ctx.b());
        this.proxyState.a(ctx.d());
    }

    /**
     * Reads the id cell as a long and narrows it to int. A value outside int range wraps, for
     * example 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.c().c();
        return (int) this.proxyState.d().getLong(this.columnInfo.idIndex);
    }

    /**
     * There are two write paths. When proxyState.e() is true, the value goes straight to the table
     * using the row index and a true flag, and nothing is written at all if proxyState.a() is
     * false. Otherwise c().c() runs first and the row's setLong stores the value.
     */
    @Override
    public void a(int value) {
        if (this.proxyState == null) {this.initialize();}
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) return;
            final Row row = this.proxyState.d();
            row.getTable().b(this.columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.c().c();
        this.proxyState.d().setLong(this.columnInfo.idIndex, value);
    }

    /**
     * Same read pattern as c(), applied to the routeId column, including the narrowing to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int H() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.c().c();
        return (int) this.proxyState.d().getLong(this.columnInfo.routeIdIndex);
    }

    /**
     * Same two-path write as a(int), targeting routeId.
     */
    @Override
    public void w(int value) {
        if (this.proxyState == null) {this.initialize();}
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) return;
            final Row row = this.proxyState.d();
            row.getTable().b(this.columnInfo.routeIdIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.c().c();
        this.proxyState.d().setLong(this.columnInfo.routeIdIndex, value);
    }

    /**
     * Can return null because direction is created as a nullable column.
     */
    @Override
    public String C0() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.c().c();
        return this.proxyState.d().getString(this.columnInfo.directionIndex);
    }

    /**
     * A null value is routed to the table's or row's null-setting call on both paths, because the
     * string setters are only used for non-null values.
     */
    @Override
    public void v0(String value) {
        if (this.proxyState == null) {this.initialize();}
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) return;
            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.directionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(this.columnInfo.directionIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.c().c();
        if (value == null) {
            this.proxyState.d().setNull(this.columnInfo.directionIndex);
            return;
        }
        this.proxyState.d().setString(this.columnInfo.directionIndex, value);
    }

    /**
     * Reads stageId with the same long-to-int narrowing as the other integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int Q() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.c().c();
        return (int) this.proxyState.d().getLong(this.columnInfo.stageIdIndex);
    }

    /**
     * Same two-path write as a(int), targeting stageId.
     */
    @Override
    public void v(int value) {
        if (this.proxyState == null) {this.initialize();}
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) return;
            final Row row = this.proxyState.d();
            row.getTable().b(this.columnInfo.stageIdIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.c().c();
        this.proxyState.d().setLong(this.columnInfo.stageIdIndex, value);
    }

    /**
     * On the first call, wraps the row's link list in a RealmList bound to the realm from
     * proxyState.c(). Later calls hand back that same wrapper, so all callers share one instance.
     */
    @Override
    public RealmList<StageStop> V2() {
        if (this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.c().c();
        // The realm check above still runs on every call, even when the cached list is returned.
        if (this.stagesStops != null) return this.stagesStops;
        final Class<StageStop> propertyClass = StageStop.class;
        final LinkView linkView = this.proxyState.d().getLinkList(this.columnInfo.stagesStopsIndex);
        this.stagesStops = new RealmList<StageStop>(propertyClass, linkView, this.proxyState.c());
        return this.stagesStops;
    }

    /**
     * Exposes the proxy state; copyOrUpdate uses W().c() to reach the realm that owns an object.
     */
    @Override
    public ProxyState W() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when the realm path, the table name from i() and the row index
     * all match.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means that a plain RouteStage or any other subclass is never
        // equal to a proxy.
        if (o == null || ZoneRouteStageRealmProxy.class != o.getClass()) {
            return false;
        }
        final ZoneRouteStageRealmProxy otherObj = (ZoneRouteStageRealmProxy) o;
        final String path = this.proxyState.c().getPath();
        final String otherPath = otherObj.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        final String tableName = this.proxyState.d().getTable().i();
        final String otherTableName = otherObj.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        if (this.proxyState.d().getIndex() != otherObj.proxyState.d().getIndex()) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three values that equals compares, using the 17/31 scheme, so equal
     * proxies hash alike.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        final String path = this.proxyState.c().getPath();
        final String tableName = this.proxyState.d().getTable().i();
        final long rowIndex = this.proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves; for example,
        // row 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // When h1.b(this) is false, no field is read.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        // Produces text such as ZoneRouteStage =
        // [{id:1},{routeId:2},{direction:null},{stageId:3},{stagesStops:RealmList<ZoneRouteStageStop>[0]}].
        final StringBuilder stringBuilder = new StringBuilder("ZoneRouteStage = [");
        stringBuilder.append("{id:");
        stringBuilder.append(this.c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routeId:");
        stringBuilder.append(this.H());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(this.C0() != null ? this.C0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stageId:");
        stringBuilder.append(this.Q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stagesStops:");
        // Only the list size is printed, not the elements.
        stringBuilder.append("RealmList<ZoneRouteStageStop>[").append(this.V2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("routeId");
        fieldNames.add("direction");
        fieldNames.add("stageId");
        fieldNames.add("stagesStops");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Throws when the source object's realm has a different a value from the target realm. That
     * check runs before the shortcut that returns the object unchanged when it already belongs to
     * a realm with the same path. Otherwise the cached copy is returned, or the work is delegated
     * to copy.
     */
    public static RouteStage copyOrUpdate(Realm realm, RouteStage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RouteStage) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed RouteStage through realm.a with no excluded fields, then copies the
     * four scalar fields and the stop list into it.
     */
    @SuppressWarnings("cast")
    public static RouteStage copy(Realm realm, RouteStage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RouteStage) cachedRealmObject;
        }

        RouteStage realmObject = null;

            final Class<RouteStage> clazz = RouteStage.class;
            final List<String> excludeFields = Collections.emptyList();
            realmObject = (RouteStage) realm.a(clazz, false, excludeFields);
            // The object is registered in the cache before any field is copied, so a recursive
            // copy that reaches this same source object reuses it instead of creating a second
            // one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.a(newObject.c());
            realmObject.w(newObject.H());
            realmObject.v0(newObject.C0());
            realmObject.v(newObject.Q());

            // A null source list is skipped. Otherwise items are appended in order, and a stop
            // that appears twice in the source ends up as two links to the single copied stop,
            // because the cache resolves the second occurrence.
            final RealmList<StageStop> stagesStopsList = newObject.V2();
            if (stagesStopsList != null) {
                final RealmList<StageStop> stagesStopsRealmList = realmObject.V2();
                for (int i = 0; i < stagesStopsList.size(); i++) {
                    final StageStop _stagesStopsItem = stagesStopsList.get(i);
                    final StageStop cachestagesStops = (StageStop) cache.get(_stagesStopsItem);
                    if (cachestagesStops != null) {
                        stagesStopsRealmList.add(cachestagesStops);
                    } else {
                        stagesStopsRealmList.add(ZoneRouteStageStopProxy.copyOrUpdate(realm, _stagesStopsItem, update, cache));
                    }
                }
            }

        return realmObject;
    }

    /**
     * Returns column info for an existing table after checking it class by class. It throws
     * RealmMigrationNeededException at the first mismatch, which may be in the class, the column
     * count, a field's presence, type or nullability, or the list target.
     */
    public static ZoneRouteStageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_ZoneRouteStage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ZoneRouteStage' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.c("class_ZoneRouteStage");
        final long columnCount = table.h();
        // Fewer than 5 columns always fails. With 6 columns and allowExtraColumns true, the count
        // is only logged and validation continues.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over every column, so the later field checks ignore column
        // order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final ZoneRouteStageColumnInfo columnInfo = new ZoneRouteStageColumnInfo(sharedRealm.getPath(), table);

        // No primary key is declared for this class, so a table for which k() reports one is
        // rejected.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // The three int fields each need an INTEGER column for which k(index) is false, while
        // direction needs a STRING column for which k(index) is true, as the messages describe.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("routeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'routeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("routeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'routeId' in existing Realm file.");
        }
        if (table.k(columnInfo.routeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'routeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'routeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'direction' in existing Realm file.");
        }
        if (!table.k(columnInfo.directionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'direction' is required. Either set @Required to field 'direction' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stageId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stageId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'stageId' in existing Realm file.");
        }
        if (table.k(columnInfo.stageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stageId' does support null values in the existing Realm file. Use corresponding boxed type for field 'stageId' or migrate using RealmObjectSchema.setNullable().");
        }
        // stagesStops must be a LIST column, the class_ZoneRouteStageStop table must exist, and
        // the list's link target g(index) must match that table through a(targetTable).
        if (!columnTypes.containsKey("stagesStops")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stagesStops'");
        }
        if (columnTypes.get("stagesStops") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ZoneRouteStageStop' for field 'stagesStops'");
        }
        if (!sharedRealm.d("class_ZoneRouteStageStop")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ZoneRouteStageStop' for field 'stagesStops'");
        }
        final Table targetTable = sharedRealm.c("class_ZoneRouteStageStop");
        if (!table.g(columnInfo.stagesStopsIndex).a(targetTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'stagesStops': '" + table.g(columnInfo.stagesStopsIndex).i() + "' expected - was '" + targetTable.i() + "'");
        }
        return columnInfo;
    }

    /**
     * The same table name is used by validateTable and createTable.
     */
    public static String getTableName() {
        return "class_ZoneRouteStage";
    }

    /**
     * Adds the four scalar properties and then the list property when the schema lacks
     * ZoneRouteStage. If it already exists, the existing schema is returned without checking its
     * properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("ZoneRouteStage")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.b("ZoneRouteStage");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("routeId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("direction", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("stageId", RealmFieldType.INTEGER, false, false, true));
            // The stop schema has to exist first, because the list property is built from
            // realmSchema.c("ZoneRouteStageStop").
            if (!realmSchema.a("ZoneRouteStageStop")) {
                ZoneRouteStageStopProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("stagesStops", RealmFieldType.LIST, realmSchema.c("ZoneRouteStageStop")));
            return realmObjectSchema;
        }
        return realmSchema.c("ZoneRouteStage");
    }

    /**
     * Creates the table with direction as its only nullable column and the stop table as the link
     * target, creating that stop table first when it is absent. An existing table is returned
     * unchanged.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_ZoneRouteStage")) {
            final Table table = sharedRealm.c("class_ZoneRouteStage");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "routeId", false);
            table.a(RealmFieldType.STRING, "direction", true);
            table.a(RealmFieldType.INTEGER, "stageId", false);
            if (!sharedRealm.d("class_ZoneRouteStageStop")) {
                ZoneRouteStageStopProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "stagesStops", sharedRealm.c("class_ZoneRouteStageStop"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_ZoneRouteStage");
    }

}
