/*
 * Binds a PhoneHoursRecord to one row of the "class_PhoneHour" table, mapping five fields (day,
 * id, opcoId, timeFrom, timeTo) to columns whose indices are cached in PhoneHourColumnInfo.
 * validateTable checks an existing table's columns and returns those indices, while initTable and
 * createSchema build the table and schema when they are absent. Every accessor first runs
 * initialize if needed, which takes the realm, row and column info from BaseRealm.objectContext,
 * so a proxy must be constructed while that context describes its row. copyOrUpdate and copy bring
 * records into a realm, with a cache so each source maps to one created object. equals and
 * hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import app.sync.model.PhoneHoursRecord;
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

public class PhoneHourRealmProxy extends PhoneHoursRecord
    implements RealmObjectProxy, m0 {

  /**
   * Holds one column index per field, resolved by column name against a table, so the accessors
   * never depend on column positions; validateTable builds it and initialize takes it from the
   * object context.
   */
  static final class PhoneHourColumnInfo extends ColumnInfo implements Cloneable {

    public long dayIndex;
    public long idIndex;
    public long opcoIdIndex;
    public long timeFromIndex;
    public long timeToIndex;

    PhoneHourColumnInfo(String path, Table table) {
      // Sized for exactly the five columns; adding a field means adding a lookup here, a field
      // above and a line in copyColumnInfoFrom.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
      this.dayIndex = a(path, table, "PhoneHour", "day");
      indicesMap.put("day", this.dayIndex);
      this.idIndex = a(path, table, "PhoneHour", "id");
      indicesMap.put("id", this.idIndex);
      this.opcoIdIndex = a(path, table, "PhoneHour", "opcoId");
      indicesMap.put("opcoId", this.opcoIdIndex);
      this.timeFromIndex = a(path, table, "PhoneHour", "timeFrom");
      indicesMap.put("timeFrom", this.timeFromIndex);
      this.timeToIndex = a(path, table, "PhoneHour", "timeTo");
      indicesMap.put("timeTo", this.timeToIndex);

      // The name-to-index map is handed to the inherited a(Map) only after all five lookups have
      // filled it.
      a(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      // The cast throws ClassCastException if given any ColumnInfo other than a
      // PhoneHourColumnInfo.
      final PhoneHourColumnInfo otherInfo = (PhoneHourColumnInfo) other;
      this.dayIndex = otherInfo.dayIndex;
      this.idIndex = otherInfo.idIndex;
      this.opcoIdIndex = otherInfo.opcoIdIndex;
      this.timeFromIndex = otherInfo.timeFromIndex;
      this.timeToIndex = otherInfo.timeToIndex;

      // Besides the five index fields, the other instance's map from b() is passed on as well, so
      // both views stay in step.
      a(otherInfo.b());
    }

    @Override
    public final PhoneHourColumnInfo clone() {
      // Object.clone is permitted because the class implements Cloneable; the five long indices
      // are copied by value.
      return (PhoneHourColumnInfo) super.clone();
    }

  }
  /**
   * Column indices used by every getter and setter; set together with proxyState in initialize.
   */
  private PhoneHourColumnInfo columnInfo;
  /**
   * Stays null until initialize runs, which each accessor checks for before use.
   */
  private ProxyState<PhoneHoursRecord> proxyState;
  static {
    // Field names in declared order, matching the order used in the schema, table and validation
    // code.
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("day");
    fieldNames.add("id");
    fieldNames.add("opcoId");
    fieldNames.add("timeFrom");
    fieldNames.add("timeTo");
    Collections.unmodifiableList(fieldNames);
  }

  PhoneHourRealmProxy() {
    // The superclass constructor runs before this body and may already have called an overridden
    // accessor, which runs initialize; the field has no initializer, so that state is kept and the
    // null check avoids setting it up twice.
    if (proxyState == null) {
      initialize();
    }
    proxyState.g();
  }

  private void initialize() {
    // Everything the proxy needs comes from the context current at construction time; calling this
    // later, after the context has moved on, would bind the proxy to whatever row it then holds.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (PhoneHourColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<PhoneHoursRecord>(PhoneHoursRecord.class, this);
    proxyState.a(context.getRealm());
    proxyState.a(context.getRow());
    proxyState.a(context.getAcceptDefaultValue());
    proxyState.a(context.getExcludedFields());
  }

  @Override
  public ProxyState<?> W() {
    return proxyState;
  }

  @Override
  public String Z1() {
    // Reads the day column; checkIfValid runs on the realm before the row is touched.
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().checkIfValid();
    return proxyState.d().getString(columnInfo.dayIndex);
  }

  @Override
  public void a(Integer value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.opcoIdIndex, row.getIndex(), true);
      } else {
        row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value.intValue(), true);
      }
    } else {
      proxyState.c().checkIfValid();
      if (value == null) {
        proxyState.d().setNull(columnInfo.opcoIdIndex);
      } else {
        proxyState.d().setLong(columnInfo.opcoIdIndex, value.intValue());
      }
    }
  }

  @Override
  public void b(Integer value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.idIndex, row.getIndex(), true);
      } else {
        row.getTable().b(columnInfo.idIndex, row.getIndex(), value.intValue(), true);
      }
    } else {
      proxyState.c().checkIfValid();
      if (value == null) {
        proxyState.d().setNull(columnInfo.idIndex);
      } else {
        proxyState.d().setLong(columnInfo.idIndex, value.intValue());
      }
    }
  }

  @Override
  public Integer c() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().checkIfValid();
    if (proxyState.d().isNull(columnInfo.idIndex)) {
      return null;
    }
    return (int) proxyState.d().getLong(columnInfo.idIndex);
  }

  @Override
  public Integer d() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().checkIfValid();
    if (proxyState.d().isNull(columnInfo.opcoIdIndex)) {
      return null;
    }
    return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
  }

  @Override
  public void f(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().checkIfValid();
      if (value == null) {
        proxyState.d().setNull(columnInfo.timeFromIndex);
      } else {
        proxyState.d().setString(columnInfo.timeFromIndex, value);
      }
    }
  }

  @Override
  public void g(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.timeToIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.timeToIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().checkIfValid();
      if (value == null) {
        proxyState.d().setNull(columnInfo.timeToIndex);
      } else {
        proxyState.d().setString(columnInfo.timeToIndex, value);
      }
    }
  }

  @Override
  public String l() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().checkIfValid();
    return proxyState.d().getString(columnInfo.timeToIndex);
  }

  @Override
  public void n0(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.dayIndex, row.getIndex(), true);
      } else {
        row.getTable().a(columnInfo.dayIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.c().checkIfValid();
      if (value == null) {
        proxyState.d().setNull(columnInfo.dayIndex);
      } else {
        proxyState.d().setString(columnInfo.dayIndex, value);
      }
    }
  }

  @Override
  public String r() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.c().checkIfValid();
    return proxyState.d().getString(columnInfo.timeFromIndex);
  }

  /**
   * Adds a "PhoneHour" object schema with five properties only when realmSchema.a reports none;
   * otherwise returns the one from realmSchema.c, so repeated calls do not add fields twice.
   */
  public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("PhoneHour")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("PhoneHour");
      realmObjectSchema.a(new Property("day", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, false));
      realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, false));
      realmObjectSchema.a(new Property("timeFrom", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("timeTo", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("PhoneHour");
  }

  // Creates the table with nullable columns and an empty primary key when it does not exist yet.
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.d("class_PhoneHour")) {
      Table table = sharedRealm.c("class_PhoneHour");
      // Columns are created in declared order, but PhoneHourColumnInfo looks indices up by name,
      // so the accessors do not rely on this order.
      table.a(RealmFieldType.STRING, "day", true);
      table.a(RealmFieldType.INTEGER, "id", true);
      table.a(RealmFieldType.INTEGER, "opcoId", true);
      table.a(RealmFieldType.STRING, "timeFrom", true);
      table.a(RealmFieldType.STRING, "timeTo", true);
      table.b("");
      return table;
    }
    return sharedRealm.c("class_PhoneHour");
  }

  /**
   * Checks an existing table and returns its column indices, throwing
   * RealmMigrationNeededException at the first mismatch found.
   */
  public static PhoneHourColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.d("class_PhoneHour")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PhoneHour' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.c("class_PhoneHour");
    final long columnCount = table.h();
    // For example, 4 columns always throw, while 6 columns throw unless allowExtraColumns is true,
    // in which case the count is only logged and checking goes on.
    if (columnCount != 5L) {
      if (columnCount < 5L) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
      }
      if (!allowExtraColumns) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
      }
      RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Builds a map from each column's name to its type for all columns, extra ones included, so
    // the checks below look fields up by name.
    for (long i = 0L; i < columnCount; i++) {
      columnTypes.put(table.e(i), table.f(i));
    }

    // Built before the per-field checks because table.k(index) below needs the resolved indices.
    final PhoneHourColumnInfo columnInfo = new PhoneHourColumnInfo(sharedRealm.getPath(), table);

    // A table for which table.k() is true is rejected outright, the message naming the column at
    // table.j().
    if (table.k()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
    }

    // Each field goes through three checks in turn: present by name, of the expected type, then
    // table.k on its index; a missing field stops before its type is read.
    if (!columnTypes.containsKey("day")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'day' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("day") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'day' in existing Realm file.");
    }
    if (!table.k(columnInfo.dayIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'day' is required. Either set @Required to field 'day' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
    }
    if (!table.k(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("opcoId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'opcoId' in existing Realm file.");
    }
    if (!table.k(columnInfo.opcoIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timeFrom")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timeFrom") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeFrom' in existing Realm file.");
    }
    if (!table.k(columnInfo.timeFromIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeFrom' is required. Either set @Required to field 'timeFrom' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timeTo")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timeTo") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeTo' in existing Realm file.");
    }
    if (!table.k(columnInfo.timeToIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeTo' is required. Either set @Required to field 'timeTo' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * Same string that initTable and validateTable use, so all three must change together.
   */
  public static String getTableName() {
    return "class_PhoneHour";
  }

  /**
   * Refuses a proxy whose realm's a differs from this realm's, returns a proxy already in a realm
   * with the same path unchanged, and otherwise uses the cache or copies. The update flag is
   * passed through to copy.
   */
  public static PhoneHoursRecord copyOrUpdate(Realm realm, PhoneHoursRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.W().c() != null) {
        if (realmObjectProxy.W().c().a != realm.a) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
      }
    }
    // A match by path returns the same instance, so no second row is created.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.W().c() != null) {
        if (realmObjectProxy.W().c().getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source seen earlier in the same operation returns the object made for it then.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PhoneHoursRecord) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static PhoneHoursRecord copy(Realm realm, PhoneHoursRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Creates a new object in the realm and copies all five fields through its setters.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PhoneHoursRecord) cachedRealmObject;
    } else {
      PhoneHoursRecord realmObject = realm.createObjectInternal(PhoneHoursRecord.class, false, Collections.<String>emptyList());
      // Cached before the fields are set, so the source is mapped to this object as soon as it
      // exists.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      // Every field is read from the source through its getter, so the source may be either a
      // plain record or another proxy.
      realmObject.n0(newObject.Z1());
      realmObject.b(newObject.c());
      realmObject.a(newObject.d());
      realmObject.f(newObject.r());
      realmObject.g(newObject.l());
      return realmObject;
    }
  }

  @Override
  public String toString() {
    // When h1.b(this) is false no field is read at all.
    if (!h1.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PhoneHour = [");
    stringBuilder.append("{day:");
    // With day "Mon", id 3 and the rest null, the result is "PhoneHour =
    // [{day:Mon},{id:3},{opcoId:null},{timeFrom:null},{timeTo:null}]"; each non-null getter is
    // called twice.
    stringBuilder.append(Z1() != null ? Z1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(c() != null ? c() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{opcoId:");
    stringBuilder.append(d() != null ? d() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeFrom:");
    stringBuilder.append(r() != null ? r() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeTo:");
    stringBuilder.append(l() != null ? l() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Unlike the accessors this does not call initialize, so it relies on the constructor having
    // set proxyState.
    String realmName = proxyState.c().getPath();
    String tableName = proxyState.d().getTable().i();
    long rowIndex = proxyState.d().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int: index 5 gives 5, while 4294967297 gives 4294967297 ^
    // 1, whose low 32 bits are 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when both are exactly PhoneHourRealmProxy and share realm path,
    // table name and row index; field values are never compared.
    if (this == o) return true;
    if (o == null) return false;
    if (PhoneHourRealmProxy.class != o.getClass()) return false;

    PhoneHourRealmProxy aPhoneHour = (PhoneHourRealmProxy)o;

    String path = proxyState.c().getPath();
    String otherPath = aPhoneHour.proxyState.c().getPath();
    // Null paths are equal only to each other.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().i();
    String otherTableName = aPhoneHour.proxyState.d().getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Compared last, after path and table name, since a row index alone only identifies a row
    // within one table.
    if (proxyState.d().getIndex() != aPhoneHour.proxyState.d().getIndex()) return false;

    return true;
  }

}
