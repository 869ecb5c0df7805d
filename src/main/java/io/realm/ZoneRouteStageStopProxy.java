/*
 * Maps the StageStop model onto a five-column table named "class_ZoneRouteStageStop" (id, stageId,
 * atcoCode, createdAt, updatedAt) and reads and writes those columns through a row. Static methods
 * create or check the table and the schema, and copy plain StageStop objects into a realm.
 * Instance getters and setters work through a ProxyState that is built lazily from the current
 * object context. Each accessor picks its column by an index held in a
 * ZoneRouteStageStopColumnInfo, which is built from the table and returned by validateTable.
 */
package io.realm;

import app.route.model.StageStop;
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
 * The getters and setters override StageStop's and keep no Java-side copy of any value: each one
 * reads or writes the row directly, so it always sees what the row holds at that moment.
 */
public class ZoneRouteStageStopProxy extends StageStop
    implements RealmObjectProxy, a3 {

  static {
    // Lists the five persisted field names in the same order as the columns in createTable and the
    // properties in createObjectSchema, then wraps the list so it cannot be modified.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("stageId");
    fieldNames.add("atcoCode");
    fieldNames.add("createdAt");
    fieldNames.add("updatedAt");
    fieldNames = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until initialize() runs. Every accessor checks proxyState and calls
   * initialize() first, so the first access fills them.
   */
  private ZoneRouteStageStopColumnInfo columnInfo;
  private ProxyState<StageStop> proxyState;

  ZoneRouteStageStopProxy() {
    if (proxyState == null) {
      initialize();
    }
    // proxyState is always null on a fresh instance, so initialize() runs just above and
    // proxyState.g() is called only after the state has received the context values.
    proxyState.g();
  }

  // Takes the column info, row and realm from the thread's current object context.
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    // The cast needs the context's column info to be this class's ZoneRouteStageStopColumnInfo;
    // any other ColumnInfo subtype throws ClassCastException here.
    columnInfo = (ZoneRouteStageStopColumnInfo) context.c();
    proxyState = new ProxyState<>(StageStop.class, this);
    // The four proxyState.a(...) calls hand over the context values before any accessor touches
    // the row.
    proxyState.a(context.e());
    proxyState.a(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  /**
   * Returns the stageId column. The stored long is narrowed to int, so a value outside int range
   * wraps: 2147483648 reads back as -2147483648.
   */
  @Override public int Q() {
    if (proxyState == null) {
      initialize();
    }
    // proxyState.c().c() runs before every row read in this class and before each direct Row write
    // in the setters.
    proxyState.c().c();
    return (int) proxyState.d().getLong(columnInfo.stageIdIndex);
  }

  @Override public ProxyState W() {
    return proxyState;
  }

  /**
   * Writes rank into the stageId column. When proxyState.e() is true, the write goes through the
   * row's Table using the row index, and it is dropped silently if proxyState.a() is false.
   * Otherwise it goes straight to the Row.
   */
  @Override public void v(int rank) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      row.getTable().b(columnInfo.stageIdIndex, row.getIndex(), rank, true);
    } else {
      proxyState.c().c();
      proxyState.d().setLong(columnInfo.stageIdIndex, rank);
    }
  }

  /**
   * Returns the updatedAt string, which can be null because createTable makes that column
   * nullable.
   */
  @Override public String b() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.updatedAtIndex);
  }

  /**
   * Returns the id column, narrowed from long to int in the same way as Q().
   */
  @Override public int c() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().c();
    return (int) proxyState.d().getLong(columnInfo.idIndex);
  }

  /**
   * Two proxies are equal only if both are exactly this class and point at the same realm path,
   * the same table name and the same row index. Field values are not compared, so two rows holding
   * identical data are unequal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || o.getClass() != ZoneRouteStageStopProxy.class) {
      return false;
    }

    ZoneRouteStageStopProxy aZoneRouteStageStop = (ZoneRouteStageStopProxy) o;

    String path = proxyState.c().getPath();
    String otherPath = aZoneRouteStageStop.proxyState.c().getPath();
    // A null path on both sides counts as a match; the table name below uses the same
    // null-tolerant test.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().i();
    String otherTableName = aZoneRouteStageStop.proxyState.d().getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;


    return proxyState.d().getIndex() == aZoneRouteStageStop.proxyState.d().getIndex();

  }

  /**
   * Writes atcoCode. A null value clears the cell, through the Table's overload without a value or
   * through Row.setNull, instead of storing a string. The e()/a() branching is the same as in
   * v(int).
   */
  @Override public void h(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.atcoCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.atcoCodeIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().setNull(columnInfo.atcoCodeIndex);
      } else {
        proxyState.d().setString(columnInfo.atcoCodeIndex, value);
      }
    }
  }

  /**
   * Hashes the same three values that equals() compares, so equal proxies hash alike. The row
   * index is folded from 64 to 32 bits by an XOR with its upper half: for rowIndex 4294967297
   * (2^32 + 1), 4294967297 ^ 1 gives 4294967296, whose low 32 bits are 0.
   */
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

  @Override public String toString() {
    // When h1.b(this) returns false, the method returns "Invalid object" without reading any
    // column.
    if (!h1.b(this)) {
      return "Invalid object";
    }
    // The labels use column names, so "id" is followed by c() and "updatedAt" by
    // b().
    StringBuilder stringBuilder = new StringBuilder("ZoneRouteStageStop = [");
    stringBuilder.append("{id:");
    stringBuilder.append(c());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stageId:");
    stringBuilder.append(Q());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{atcoCode:");
    // Null strings print as the literal "null". Each string getter is called twice here, once for
    // the null test and once to append.
    stringBuilder.append(w() != null ? w() : "null");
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

  /**
   * Writes value into the id column, with the same e()/a() branching as v(int).
   */
  @Override public void a(int value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      row.getTable().b(columnInfo.idIndex, row.getIndex(), value, true);
    } else {
      proxyState.c().c();
      proxyState.d().setLong(columnInfo.idIndex, value);
    }
  }

  /**
   * Returns the atcoCode string, which is null when the cell was cleared.
   */
  @Override public String w() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.atcoCodeIndex);
  }

  /**
   * Writes updatedAt; null clears the cell, following the same pattern as h(String).
   */
  @Override public void b(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().setNull(columnInfo.updatedAtIndex);
      } else {
        proxyState.d().setString(columnInfo.updatedAtIndex, value);
      }
    }
  }

  /**
   * Returns the createdAt string, which can be null because the column is nullable.
   */
  @Override public String a() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.createdAtIndex);
  }

  /**
   * Writes createdAt; null clears the cell, following the same pattern as h(String).
   */
  @Override public void a(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().c();
      if (value == null) {
        proxyState.d().setNull(columnInfo.createdAtIndex);
      } else {
        proxyState.d().setString(columnInfo.createdAtIndex, value);
      }
    }
  }

  /**
   * Returns a StageStop for realm, with the checks in this order. An object whose proxy state's
   * c() is non-null and whose a field differs from realm.a is rejected. One whose c() has the same
   * path as realm is returned as is. Otherwise a cached copy is reused, or copy() makes a new one.
   * The update flag is passed to copy() unchanged.
   */
  public static StageStop copyOrUpdate(
      Realm realm, StageStop object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).W().c() != null
        && ((RealmObjectProxy) object).W().c().a != realm.a) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other"
          + " threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).W().c() != null
        && ((RealmObjectProxy) object).W().c().getPath().equals(
        realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StageStop) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Adds the ZoneRouteStageStop class with five properties only when realmSchema.a reports it
   * absent; otherwise it returns the existing entry from realmSchema.c. The last Property argument
   * is true only for id and stageId, the two INTEGER fields.
   */
  public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("ZoneRouteStageStop")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("ZoneRouteStageStop");
      realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.a(new Property("stageId", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.a(new Property("atcoCode", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("ZoneRouteStageStop");
  }

  /**
   * Creates the table only when sharedRealm.d reports it missing. The columns are added in the
   * order id, stageId, atcoCode, createdAt, updatedAt, and the nullable flag is false for the two
   * integers and true for the three strings. A repeat call returns the existing table and adds no
   * columns.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.d("class_ZoneRouteStageStop")) {
      Table table = sharedRealm.c("class_ZoneRouteStageStop");
      table.a(RealmFieldType.INTEGER, "id", false);
      table.a(RealmFieldType.INTEGER, "stageId", false);
      table.a(RealmFieldType.STRING, "atcoCode", true);
      table.a(RealmFieldType.STRING, "createdAt", true);
      table.a(RealmFieldType.STRING, "updatedAt", true);
      table.b("");
      return table;
    }
    return sharedRealm.c("class_ZoneRouteStageStop");
  }

  /**
   * Checks an existing table against the five expected fields and returns their column indices. It
   * throws RealmMigrationNeededException carrying the realm path at the first mismatch. For the
   * column count, 4 always throws, while 6 only logs when allowExtraColumns is true and throws
   * otherwise.
   */
  public static ZoneRouteStageStopColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.d("class_ZoneRouteStageStop")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ZoneRouteStageStop' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.c("class_ZoneRouteStageStop");
    final long columnCount = table.h();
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
    // Maps each column name to its type, so each field is checked by name whatever its position.
    Map<String, RealmFieldType> columnTypes = new HashMap<>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.e(i), table.f(i));
    }

    // Built before the field checks because the nullability tests below take their column indices
    // from it.
    final ZoneRouteStageStopColumnInfo columnInfo = new ZoneRouteStageStopColumnInfo(sharedRealm.getPath(), table);

    // If table.k() is true the check fails, and the message names the column at index table.j().
    if (table.k()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
    }
    // id and stageId pass only when table.k(index) is false for their column; the three string
    // fields below pass only when it is true.
    if (table.k(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("atcoCode")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'atcoCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("atcoCode") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'atcoCode' in existing Realm file.");
    }
    if (!table.k(columnInfo.atcoCodeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'atcoCode' is required. Either set @Required to field 'atcoCode' or migrate using RealmObjectSchema.setNullable().");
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

  /**
   * Looks in the cache first, so a source object copied twice yields the same result. The new
   * object goes into the cache before its fields are set. The fields are then copied through this
   * class's setters in the order id, stageId, atcoCode, createdAt, updatedAt, so null strings on
   * the source clear the target cells.
   */
  public static StageStop copy(Realm realm, StageStop newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (StageStop) realmObject;
    } else {
      StageStop realmObject_ = realm.a(StageStop.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject_);
      realmObject_.a(newObject.c());
      realmObject_.v(newObject.Q());
      realmObject_.h(newObject.w());
      realmObject_.a(newObject.a());
      realmObject_.b(newObject.b());
      return realmObject_;
    }
  }

  /**
   * Returns the same table name that createTable and validateTable use.
   */
  public static String getTableName() {
    return "class_ZoneRouteStageStop";
  }

  /**
   * Holds one column index per field. The accessors address row cells by these indices, never by
   * field names.
   */
  static final class ZoneRouteStageStopColumnInfo extends ColumnInfo
      implements Cloneable {

    public long idIndex;
    public long stageIdIndex;
    public long atcoCodeIndex;
    public long createdAtIndex;
    public long updatedAtIndex;

    /**
     * Each index comes from a(path, table, class name, field name). The same five name-to-index
     * pairs go into a map sized for five entries, which is then passed to a(indicesMap).
     */
    ZoneRouteStageStopColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
      this.idIndex = a(path, table, "ZoneRouteStageStop", "id");
      indicesMap.put("id", this.idIndex);
      this.stageIdIndex = a(path, table, "ZoneRouteStageStop", "stageId");
      indicesMap.put("stageId", this.stageIdIndex);
      this.atcoCodeIndex = a(path, table, "ZoneRouteStageStop", "atcoCode");
      indicesMap.put("atcoCode", this.atcoCodeIndex);
      this.createdAtIndex = a(path, table, "ZoneRouteStageStop", "createdAt");
      indicesMap.put("createdAt", this.createdAtIndex);
      this.updatedAtIndex = a(path, table, "ZoneRouteStageStop", "updatedAt");
      indicesMap.put("updatedAt", this.updatedAtIndex);

      a(indicesMap);
    }

    /**
     * Overwrites all five indices from other, which must be this same type or the cast throws
     * ClassCastException, and then passes other's b() to a(...).
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      final ZoneRouteStageStopColumnInfo otherInfo = (ZoneRouteStageStopColumnInfo) other;
      this.idIndex = otherInfo.idIndex;
      this.stageIdIndex = otherInfo.stageIdIndex;
      this.atcoCodeIndex = otherInfo.atcoCodeIndex;
      this.createdAtIndex = otherInfo.createdAtIndex;
      this.updatedAtIndex = otherInfo.updatedAtIndex;

      a(otherInfo.b());
    }

    @Override
    public final ZoneRouteStageStopColumnInfo clone() {
      return (ZoneRouteStageStopColumnInfo) super.clone();
    }

  }
}
