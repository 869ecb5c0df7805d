/*
 * Stores TicketValidity objects in a Realm table named "class_TicketsValidity" with eight columns.
 * TicketsValidityColumnInfo resolves each field's column index by name, and each accessor reads or
 * writes the proxied row at that index. Each accessor first injects columnInfo and proxyState from
 * BaseRealm.h if they are still null. The static methods create the schema and table, check an
 * existing table against the expected eight columns (throwing RealmMigrationNeededException on any
 * mismatch), and copy plain objects into a Realm through an identity cache. equals and hashCode
 * identify an object by Realm path, table name and row index, not by field values.
 */
package io.realm;

import app.route.model.TicketValidity;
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

/** Realm accessor for class TicketsValidity intended to be stored in a Realm. */
public class TicketsValidityRealmProxy extends TicketValidity
    implements RealmObjectProxy, o2 {
  /**
   * Holds the column index of each of the eight fields. Every accessor reads or writes through
   * these indices, so a wrong value here would silently hit the wrong column.
   */
  static final class TicketsValidityColumnInfo extends ColumnInfo implements Cloneable {
    public long validityIdIndex;
    public long opcoIdIndex;
    public long validityPeriodIdIndex;
    public long skuNameIndex;
    public long labelIndex;
    public long dayRolloverIndex;
    public long createdAtIndex;
    public long updatedAtIndex;

    /**
     * Each index is looked up by class name and field name, so it does not depend on the order in
     * which initTable added the columns. The same value goes into both the field and the map under
     * the field's name, and the map is handed to a(indicesMap) only after all eight entries are
     * filled. The map capacity of 8 equals the field count.
     */
    TicketsValidityColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(8);

      this.validityIdIndex = a(path, table, "TicketsValidity", "validityId");
      indicesMap.put("validityId", this.validityIdIndex);

      this.opcoIdIndex = a(path, table, "TicketsValidity", "opcoId");
      indicesMap.put("opcoId", this.opcoIdIndex);

      this.validityPeriodIdIndex = a(path, table, "TicketsValidity", "validityPeriodId");
      indicesMap.put("validityPeriodId", this.validityPeriodIdIndex);

      this.skuNameIndex = a(path, table, "TicketsValidity", "skuName");
      indicesMap.put("skuName", this.skuNameIndex);

      this.labelIndex = a(path, table, "TicketsValidity", "label");
      indicesMap.put("label", this.labelIndex);

      this.dayRolloverIndex = a(path, table, "TicketsValidity", "dayRollover");
      indicesMap.put("dayRollover", this.dayRolloverIndex);

      this.createdAtIndex = a(path, table, "TicketsValidity", "createdAt");
      indicesMap.put("createdAt", this.createdAtIndex);

      this.updatedAtIndex = a(path, table, "TicketsValidity", "updatedAt");
      indicesMap.put("updatedAt", this.updatedAtIndex);

      a(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      // The cast throws ClassCastException for any other ColumnInfo subclass, so copy only between
      // instances made for this class.
      final TicketsValidityColumnInfo otherInfo = (TicketsValidityColumnInfo) other;
      this.validityIdIndex = otherInfo.validityIdIndex;
      this.opcoIdIndex = otherInfo.opcoIdIndex;
      this.validityPeriodIdIndex = otherInfo.validityPeriodIdIndex;
      this.skuNameIndex = otherInfo.skuNameIndex;
      this.labelIndex = otherInfo.labelIndex;
      this.dayRolloverIndex = otherInfo.dayRolloverIndex;
      this.createdAtIndex = otherInfo.createdAtIndex;
      this.updatedAtIndex = otherInfo.updatedAtIndex;

      // Copies the map-level state from the same source as the eight indices above, so the fields
      // and the map stay in agreement.
      a(otherInfo.b());
    }

    @Override
    public final TicketsValidityColumnInfo clone() {
      // Narrowing the super.clone() result lets callers receive TicketsValidityColumnInfo without
      // a cast of their own.
      return (TicketsValidityColumnInfo) super.clone();
    }
  }

  /**
   * Set together with proxyState in realm$injectObjectContext and read by every accessor.
   */
  private TicketsValidityColumnInfo columnInfo;
  private ProxyState<TicketValidity> proxyState;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("validityId");
    fieldNames.add("opcoId");
    fieldNames.add("validityPeriodId");
    fieldNames.add("skuName");
    fieldNames.add("label");
    fieldNames.add("dayRollover");
    fieldNames.add("createdAt");
    fieldNames.add("updatedAt");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * The null check keeps an accessor that already ran before this body, for example from the
   * superclass constructor, from having its proxyState replaced by a second injection. Once
   * construction finishes, proxyState is non-null.
   */
  TicketsValidityRealmProxy() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.g();
  }

  private void realm$injectObjectContext() {
    // Takes the shared object context. The column info, realm, row and two more values it holds
    // become this object's state.
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    // The cast requires that the context was prepared for this class; any other ColumnInfo
    // subclass throws ClassCastException here.
    this.columnInfo = (TicketsValidityColumnInfo) context.c();
    this.proxyState = new ProxyState<TicketValidity>(TicketValidity.class, this);
    proxyState.a(context.e());
    proxyState.a(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int B() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads validityId. The column holds a long and is narrowed to int, so a stored 4294967297
    // (2^32 + 1) comes back as 1.
    return (int) proxyState.d().getLong(columnInfo.validityIdIndex);
  }

  /**
   * Writes validityId. When proxyState.e() is true, the write goes through the row's Table with
   * the row index and a trailing true, and it is dropped without error when proxyState.a() is
   * false. Otherwise the Row is set directly.
   */
  @Override
  public void r(int value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

      final Row row = proxyState.d();
      row.getTable().b(this.columnInfo.validityIdIndex, row.getIndex(), value, true);
      return;
    }

    // The direct path runs proxyState.c().c() before touching the row, in the same order as every
    // getter.
    proxyState.c().c();
    proxyState.d().setLong(this.columnInfo.validityIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int d() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads opcoId, with the same long-to-int narrowing as B().
    return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
  }

  /**
   * Writes opcoId. The overload is chosen by argument type: b(int) writes opcoId while b(String)
   * writes updatedAt.
   */
  @Override
  public void b(int value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

      final Row row = proxyState.d();
      row.getTable().b(this.columnInfo.opcoIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.c().c();
    proxyState.d().setLong(this.columnInfo.opcoIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int F() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads validityPeriodId, narrowed from long to int.
    return (int) proxyState.d().getLong(columnInfo.validityPeriodIdIndex);
  }

  /**
   * Writes validityPeriodId. Do not confuse it with i(String), which writes skuName; a change in
   * argument type silently switches columns.
   */
  @Override
  public void i(int value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

      final Row row = proxyState.d();
      row.getTable().b(this.columnInfo.validityPeriodIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.c().c();
    proxyState.d().setLong(this.columnInfo.validityPeriodIdIndex, value);
  }

  @Override
  public String u() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads skuName. It can return null because the column is created nullable.
    return proxyState.d().getString(columnInfo.skuNameIndex);
  }

  /**
   * Writes skuName. A null value uses the call without a value on both write paths, so null is
   * never handed to a string write.
   */
  @Override
  public void i(String value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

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

  @Override
  public String e() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads label, which can be null.
    return proxyState.d().getString(columnInfo.labelIndex);
  }

  /**
   * Writes label with the same null handling and two write paths as i(String).
   */
  @Override
  public void c(String value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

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

  @Override
  public String T2() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads dayRollover, which can be null.
    return proxyState.d().getString(columnInfo.dayRolloverIndex);
  }

  /**
   * Writes dayRollover. A null value is stored as null rather than as an empty string.
   */
  @Override
  public void E0(String value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.dayRolloverIndex, row.getIndex(), true);
        return;
      }
      row.getTable().a(columnInfo.dayRolloverIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.dayRolloverIndex);
      return;
    }
    proxyState.d().setString(columnInfo.dayRolloverIndex, value);
  }

  @Override
  public String a() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads createdAt, which can be null.
    return proxyState.d().getString(columnInfo.createdAtIndex);
  }

  /**
   * Writes createdAt. The argument type alone separates this from the no-argument getter a().
   */
  @Override
  public void a(String value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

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

  @Override
  public String b() {
    if (proxyState == null) {
      realm$injectObjectContext();
    }
    proxyState.c().c();
    // Reads updatedAt, which can be null.
    return proxyState.d().getString(columnInfo.updatedAtIndex);
  }

  /**
   * Writes updatedAt. b(int) writes opcoId instead.
   */
  @Override
  public void b(String value) {
    if (proxyState == null) {
      realm$injectObjectContext();
    }

    if (proxyState.e()) {
      if (!proxyState.a()) return;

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
   * Returns the existing "TicketsValidity" schema if there is one, so calling this again adds no
   * duplicate properties. Otherwise it creates the schema with all eight properties.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("TicketsValidity")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsValidity");
      // The last Property flag is true for the three ints and false for the five strings, the
      // inverse of the third argument initTable passes for each column.
      realmObjectSchema.a(new Property("validityId", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.a(new Property("validityPeriodId", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.a(new Property("skuName", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("dayRollover", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("TicketsValidity");
  }

  /**
   * Creates the table with its eight columns only when it is absent; otherwise it returns the
   * existing table without checking its columns (validateTable does that).
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.d("class_TicketsValidity")) {
      Table table = sharedRealm.c("class_TicketsValidity");
      // Ints are added non-nullable and strings nullable, which are exactly the nullability rules
      // validateTable enforces.
      table.a(RealmFieldType.INTEGER, "validityId", false);
      table.a(RealmFieldType.INTEGER, "opcoId", false);
      table.a(RealmFieldType.INTEGER, "validityPeriodId", false);
      table.a(RealmFieldType.STRING, "skuName", true);
      table.a(RealmFieldType.STRING, "label", true);
      table.a(RealmFieldType.STRING, "dayRollover", true);
      table.a(RealmFieldType.STRING, "createdAt", true);
      table.a(RealmFieldType.STRING, "updatedAt", true);
      table.b("");
      return table;
    }
    return sharedRealm.c("class_TicketsValidity");
  }

  /**
   * Checks the stored table against this class before use and returns the resolved column indices.
   * The first mismatch throws RealmMigrationNeededException with a message naming the field.
   */
  public static io.realm.TicketsValidityRealmProxy.TicketsValidityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.d("class_TicketsValidity")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsValidity' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.c("class_TicketsValidity");
    final long columnCount = table.h();
    // Seven columns always throw. Nine columns only log a message when allowExtraColumns is true
    // and throw when it is false.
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
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Records every column, extras included, so the checks below look fields up by name and ignore
    // extra columns.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.e(i), table.f(i));
    }

    // Built before the per-field checks, so its indices come from a lookup by name rather than
    // from the order checked below.
    final io.realm.TicketsValidityRealmProxy.TicketsValidityColumnInfo columnInfo = new io.realm.TicketsValidityRealmProxy.TicketsValidityColumnInfo(sharedRealm.getPath(), table);

    // A primary key on the stored table is rejected, since this class declares none. The message
    // names the column at index table.j().
    if (table.k()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
    }
    if (!columnTypes.containsKey("validityId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Each int field must exist, be INTEGER and be non-nullable; a nullable column cannot map to a
    // primitive int.
    if (columnTypes.get("validityId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'validityId' in existing Realm file.");
    }
    if (table.k(columnInfo.validityIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityId' does support null values in the existing Realm file. Use corresponding boxed type for field 'validityId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("opcoId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'opcoId' in existing Realm file.");
    }
    if (table.k(columnInfo.opcoIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("validityPeriodId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityPeriodId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("validityPeriodId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'validityPeriodId' in existing Realm file.");
    }
    if (table.k(columnInfo.validityPeriodIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityPeriodId' does support null values in the existing Realm file. Use corresponding boxed type for field 'validityPeriodId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("skuName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skuName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("skuName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'skuName' in existing Realm file.");
    }
    // Each String field must be nullable, matching how initTable creates it; a required column is
    // rejected.
    if (!table.k(columnInfo.skuNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skuName' is required. Either set @Required to field 'skuName' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("dayRollover")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dayRollover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("dayRollover") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dayRollover' in existing Realm file.");
    }
    if (!table.k(columnInfo.dayRolloverIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dayRollover' is required. Either set @Required to field 'dayRollover' or migrate using RealmObjectSchema.setNullable().");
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
    // Callers use these indices for the column info that accessors read.
    return columnInfo;
  }

  /**
   * Must stay equal to the name used by initTable and validateTable.
   */
  public static String getTableName() {
    return "class_TicketsValidity";
  }

  /**
   * Returns the object unchanged when it already belongs to a Realm with the same path; otherwise
   * it returns a cached copy or makes a new one through copy().
   */
  public static TicketValidity copyOrUpdate(Realm realm, TicketValidity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Throws when the object's Realm and the target realm differ in field a, before the path
    // comparison can return the object.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    // The cache maps source objects to copies already made in this pass, so an object reached
    // twice is copied once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    return cachedRealmObject != null
        ? (TicketValidity) cachedRealmObject
        : copy(realm, object, update, cache);
  }

  /**
   * Makes a new managed TicketValidity and copies all eight fields into it through the setters.
   */
  public static TicketValidity copy(Realm realm, TicketValidity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TicketValidity) cachedRealmObject;
    }

    // The false flag and empty list are passed to realm.a along with the class.
    TicketValidity realmObject = realm.a(TicketValidity.class, false, Collections.<String>emptyList());
    // The copy is cached before its fields are set, so a lookup of the same source during the copy
    // finds it rather than creating a second copy.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    // Each setter is paired with its getter: r/B validityId, b/d opcoId, i/F validityPeriodId, i/u
    // skuName, c/e label, E0/T2 dayRollover, a/a createdAt, b/b updatedAt.
    realmObject.r(newObject.B());
    realmObject.b(newObject.d());
    realmObject.i(newObject.F());
    realmObject.i(newObject.u());
    realmObject.c(newObject.e());
    realmObject.E0(newObject.T2());
    realmObject.a(newObject.a());
    realmObject.b(newObject.b());
    return realmObject;
  }

  /**
   * For validityId 5 with skuName null, the output begins "TicketsValidity = [{validityId:5},",
   * and a null string prints as the text null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // When h1.b(this) is false, this returns "Invalid object" without calling any getter.
    if (!h1.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TicketsValidity = [");
    stringBuilder.append("{validityId:");
    stringBuilder.append(B());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{opcoId:");
    stringBuilder.append(d());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{validityPeriodId:");
    stringBuilder.append(F());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{skuName:");
    // Each nullable getter is called twice, once for the null test and once for the value, so the
    // column is read twice.
    stringBuilder.append(u() != null ? u() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(e() != null ? e() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayRollover:");
    stringBuilder.append(T2() != null ? T2() : "null");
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
   * Set by the constructor, so it is non-null once construction finishes.
   */
  @Override
  public ProxyState<?> W() {
    return proxyState;
  }

  /**
   * Combines Realm path, table name and row index with the 17/31 scheme, so objects equal under
   * equals get equal hashes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c().getPath();
    String tableName = proxyState.d().getTable().i();
    long rowIndex = proxyState.d().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the row index into the low 32 bits. Row 5 gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row of the same table in the same Realm
   * path, whatever their field values are.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class match is required, so a plain TicketValidity is never equal to a proxy.
    if (TicketsValidityRealmProxy.class != o.getClass()) return false;

    io.realm.TicketsValidityRealmProxy aTicketsValidity = (io.realm.TicketsValidityRealmProxy) o;

    String path = proxyState.c().getPath();
    String otherPath = aTicketsValidity.proxyState.c().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().i();
    String otherTableName = aTicketsValidity.proxyState.d().getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared last, after the path and table name checks have passed.
    if (proxyState.d().getIndex() != aTicketsValidity.proxyState.d().getIndex()) return false;

    return true;
  }
}
