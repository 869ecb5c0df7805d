/*
 * Maps the SavedPlace model onto a 16-column table named class_FavouriteStop and serves each field
 * from one row of that table. The static methods build the schema entry and the table, and check
 * an existing table's column count, names, types and a per-column flag against the expected
 * layout. Checking returns a FavouriteStopColumnInfo that holds each column's index. Each instance
 * takes that column info and a ProxyState from the current BaseRealm context on first use, and
 * every getter and setter then reads or writes one column of the row that ProxyState holds.
 * copyOrUpdate and copy turn a plain SavedPlace into a table-backed one by creating a new object
 * and pushing all 16 values through these setters, while equals and hashCode identify an instance
 * by file path, table name and row index.
 */
package io.realm;

import app.user.place.SavedPlace;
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

@SuppressWarnings("all")
public class FavouriteStopRealmProxy extends SavedPlace
    implements RealmObjectProxy, y {

  /**
   * Holds the table position of each of the 16 columns so accessors can address a cell by number
   * rather than by name; one instance is built by validateTable and shared with instances through
   * the BaseRealm context in setupProxy.
   */
  static final class FavouriteStopColumnInfo extends ColumnInfo
      implements Cloneable {

    /**
     * One column index per model field; each getter and setter uses exactly one of these, so a
     * wrong value here makes that accessor read or write another column without any error.
     */
    public long atcoCodeIndex;
    public long naptanCodeIndex;
    public long commonNameIndex;
    public long latitudeIndex;
    public long longitudeIndex;
    public long bearingIndex;
    public long localityNameIndex;
    public long distanceIndex;
    public long updatedAtIndex;
    public long createdAtIndex;
    public long usedAtIndex;
    public long jpUsedAtIndex;
    public long nameIndex;
    public long iconIndex;
    public long isPredefinedIndex;
    public long opcoIndex;

    /**
     * For each field, stores the long returned by a(path, table, "FavouriteStop", name) both in
     * the matching index field and under the field's name in indicesMap, so the map and the 16
     * fields always hold identical numbers.
     */
    FavouriteStopColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
      this.atcoCodeIndex = a(path, table, "FavouriteStop", "atcoCode");
      indicesMap.put("atcoCode", this.atcoCodeIndex);
      this.naptanCodeIndex = a(path, table, "FavouriteStop", "naptanCode");
      indicesMap.put("naptanCode", this.naptanCodeIndex);
      this.commonNameIndex = a(path, table, "FavouriteStop", "commonName");
      indicesMap.put("commonName", this.commonNameIndex);
      this.latitudeIndex = a(path, table, "FavouriteStop", "latitude");
      indicesMap.put("latitude", this.latitudeIndex);
      this.longitudeIndex = a(path, table, "FavouriteStop", "longitude");
      indicesMap.put("longitude", this.longitudeIndex);
      this.bearingIndex = a(path, table, "FavouriteStop", "bearing");
      indicesMap.put("bearing", this.bearingIndex);
      this.localityNameIndex = a(path, table, "FavouriteStop", "localityName");
      indicesMap.put("localityName", this.localityNameIndex);
      this.distanceIndex = a(path, table, "FavouriteStop", "distance");
      indicesMap.put("distance", this.distanceIndex);
      this.updatedAtIndex = a(path, table, "FavouriteStop", "updatedAt");
      indicesMap.put("updatedAt", this.updatedAtIndex);
      this.createdAtIndex = a(path, table, "FavouriteStop", "createdAt");
      indicesMap.put("createdAt", this.createdAtIndex);
      this.usedAtIndex = a(path, table, "FavouriteStop", "usedAt");
      indicesMap.put("usedAt", this.usedAtIndex);
      this.jpUsedAtIndex = a(path, table, "FavouriteStop", "jpUsedAt");
      indicesMap.put("jpUsedAt", this.jpUsedAtIndex);
      this.nameIndex = a(path, table, "FavouriteStop", "name");
      indicesMap.put("name", this.nameIndex);
      this.iconIndex = a(path, table, "FavouriteStop", "icon");
      indicesMap.put("icon", this.iconIndex);
      this.isPredefinedIndex = a(path, table, "FavouriteStop", "isPredefined");
      indicesMap.put("isPredefined", this.isPredefinedIndex);
      this.opcoIndex = a(path, table, "FavouriteStop", "opco");
      indicesMap.put("opco", this.opcoIndex);

      // Runs only after all 16 puts, so the base class receives a complete map; moving it earlier
      // would hand over a map missing the later columns.
      a(indicesMap);
    }

    /**
     * Overwrites all 16 indices with those of src, then passes src1.b() to the base-class a so
     * inherited state is copied too. src must be a FavouriteStopColumnInfo or the cast throws
     * ClassCastException; a field added to this class must also be copied here or it keeps its old
     * index.
     */
    @Override
    public final void a(ColumnInfo src) {
      final FavouriteStopColumnInfo src1 = (FavouriteStopColumnInfo) src;
      this.atcoCodeIndex = src1.atcoCodeIndex;
      this.naptanCodeIndex = src1.naptanCodeIndex;
      this.commonNameIndex = src1.commonNameIndex;
      this.latitudeIndex = src1.latitudeIndex;
      this.longitudeIndex = src1.longitudeIndex;
      this.bearingIndex = src1.bearingIndex;
      this.localityNameIndex = src1.localityNameIndex;
      this.distanceIndex = src1.distanceIndex;
      this.updatedAtIndex = src1.updatedAtIndex;
      this.createdAtIndex = src1.createdAtIndex;
      this.usedAtIndex = src1.usedAtIndex;
      this.jpUsedAtIndex = src1.jpUsedAtIndex;
      this.nameIndex = src1.nameIndex;
      this.iconIndex = src1.iconIndex;
      this.isPredefinedIndex = src1.isPredefinedIndex;
      this.opcoIndex = src1.opcoIndex;

      a(src1.b());
    }

    /**
     * Narrows the inherited clone to this type so callers need no cast; the cast holds as long as
     * the inherited clone returns an object of the receiver's class.
     */
    @Override
    public final FavouriteStopColumnInfo clone() {
      return (FavouriteStopColumnInfo) super.clone();
    }

  }
  /**
   * Both start null and are filled together by setupProxy; every getter and setter tests
   * proxyState for null first, so the pair is ready before any column index is read, while W,
   * equals and hashCode use proxyState directly.
   */
  private FavouriteStopColumnInfo columnInfo;
  private ProxyState<SavedPlace> proxyState;
  static {
    // Lists the 16 field names in the same order as the index fields, the schema properties and
    // the table columns below.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("atcoCode");
    fieldNames.add("naptanCode");
    fieldNames.add("commonName");
    fieldNames.add("latitude");
    fieldNames.add("longitude");
    fieldNames.add("bearing");
    fieldNames.add("localityName");
    fieldNames.add("distance");
    fieldNames.add("updatedAt");
    fieldNames.add("createdAt");
    fieldNames.add("usedAt");
    fieldNames.add("jpUsedAt");
    fieldNames.add("name");
    fieldNames.add("icon");
    fieldNames.add("isPredefined");
    fieldNames.add("opco");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Sets up the proxy only if proxyState is still null, so a ProxyState already built through an
   * accessor is kept; proxyState.g() then runs on whichever instance is in place.
   */
  FavouriteStopRealmProxy() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.g();
  }

  /**
   * Takes the context from BaseRealm.h and copies its column info and four further values (from
   * its e, f, b and d accessors) into a new ProxyState bound to SavedPlace.class and this object.
   * All five come from one context object, so a single call never mixes two contexts; a context
   * whose c() is not a FavouriteStopColumnInfo makes the cast throw ClassCastException.
   */
  private void setupProxy() {
    BaseRealm.RealmObjectContext realmContext = BaseRealm.h.get();
    columnInfo = (FavouriteStopColumnInfo) realmContext.c();
    proxyState = new ProxyState<SavedPlace>(SavedPlace.class, this);
    proxyState.a(realmContext.e());
    proxyState.a(realmContext.f());
    proxyState.a(realmContext.b());
    proxyState.a(realmContext.d());
  }

  /**
   * Reads the opco column. proxyState.c().c() runs before the row is touched, the same first step
   * every getter and the second branch of every setter takes. No isNull test is made here:
   * whatever getString returns for the cell is passed straight back.
   */
  @Override
  @SuppressWarnings("cast")
  public String G() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.opcoIndex);
  }

  /**
   * Writes opco by one of two paths chosen by proxyState.e(). When e() is true, nothing is written
   * unless proxyState.a() is also true, and the value goes to the row's table by column index and
   * row index with a trailing true; null uses the three-argument table a overload. When e() is
   * false, proxyState.c().c() runs first and the Row's setNull or setString does the write. Every
   * setter below has this shape and changes only the column and the value type.
   */
  @Override
  public void t(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.opcoIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.opcoIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.opcoIndex);
      return;
    }
    proxyState.d().setString(columnInfo.opcoIndex, value);
  }

  /**
   * Reads bearing the same way G reads opco; the String getters f1, P2, a1, i2, w and f differ
   * only in the index field they pass.
   */
  @Override
  @SuppressWarnings("cast")
  public String f1() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.bearingIndex);
  }

  /**
   * Writes bearing with the two-path pattern of t; a null value goes to setNull or the
   * three-argument table call, so the cell is stored as null rather than as text.
   */
  @Override
  public void L0(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.bearingIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.bearingIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.bearingIndex);
      return;
    }
    proxyState.d().setString(columnInfo.bearingIndex, value);
  }

  /**
   * Boxed getters such as this one test isNull first and return null for an empty cell, so getDate
   * is reached only for a cell that is not null.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date L2() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.usedAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.d().getDate(columnInfo.usedAtIndex);
  }

  /**
   * Writes usedAt. The name a is overloaded: a(java.util.Date) targets usedAt and a(Boolean)
   * targets isPredefined, so the compile-time type of the argument alone decides which column
   * changes.
   */
  @Override
  public void a(java.util.Date value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.usedAtIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.usedAtIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.usedAtIndex);
      return;
    }
    proxyState.d().setDate(columnInfo.usedAtIndex, value);
  }

  /**
   * Reads localityName with the same no-isNull pattern as the other String getters.
   */
  @Override
  @SuppressWarnings("cast")
  public String P2() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.localityNameIndex);
  }

  /**
   * Writes localityName; a null value clears the cell through setNull or the three-argument table
   * call.
   */
  @Override
  public void m0(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.localityNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.localityNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.localityNameIndex);
      return;
    }
    proxyState.d().setString(columnInfo.localityNameIndex, value);
  }

  /**
   * Returns null for a null latitude cell; otherwise the primitive from getDouble is boxed, so a
   * stored 51.5 comes back as Double 51.5.
   */
  @Override
  @SuppressWarnings("cast")
  public Double U() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.latitudeIndex)) {
      return null;
    }
    return (double) proxyState.d().getDouble(columnInfo.latitudeIndex);
  }

  /**
   * Writes latitude. Unboxing happens only after the null test, through value.doubleValue() on the
   * table path and auto-unboxing into setDouble on the row path, so a null argument never reaches
   * either and no NullPointerException arises.
   */
  @Override
  public void j(Double value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.latitudeIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.latitudeIndex, row.getIndex(), value.doubleValue(), true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.latitudeIndex);
      return;
    }
    proxyState.d().setDouble(columnInfo.latitudeIndex, value);
  }

  /**
   * Three possible results: null for an empty cell, otherwise true or false from getBoolean boxed
   * to Boolean.
   */
  @Override
  @SuppressWarnings("cast")
  public Boolean V1() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.isPredefinedIndex)) {
      return null;
    }
    return (boolean) proxyState.d().getBoolean(columnInfo.isPredefinedIndex);
  }

  /**
   * Writes isPredefined; chosen over a(java.util.Date) only when the argument's static type is
   * Boolean.
   */
  @Override
  public void a(Boolean value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.isPredefinedIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.isPredefinedIndex, row.getIndex(), value.booleanValue(), true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.isPredefinedIndex);
      return;
    }
    proxyState.d().setBoolean(columnInfo.isPredefinedIndex, value);
  }

  /**
   * Returns proxyState as it stands, without calling setupProxy; copyOrUpdate reads it on incoming
   * objects to find their ProxyState's c().
   */
  @Override
  public ProxyState W() {
    return proxyState;
  }

  /**
   * Reads commonName; like the other String getters it does not test isNull.
   */
  @Override
  @SuppressWarnings("cast")
  public String a1() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.commonNameIndex);
  }

  /**
   * Writes commonName with the two-path pattern; null clears the cell.
   */
  @Override
  public void W0(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.commonNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.commonNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.commonNameIndex);
      return;
    }
    proxyState.d().setString(columnInfo.commonNameIndex, value);
  }

  /**
   * Reads longitude, returning null for an empty cell and a boxed double otherwise.
   */
  @Override
  @SuppressWarnings("cast")
  public Double X() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.longitudeIndex)) {
      return null;
    }
    return (double) proxyState.d().getDouble(columnInfo.longitudeIndex);
  }

  /**
   * Writes longitude. e is overloaded three ways: e(Double) is longitude, e(java.util.Date) is
   * createdAt and e(Integer) is icon, so passing a value of another static type writes a different
   * column.
   */
  @Override
  public void e(Double value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.longitudeIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.longitudeIndex, row.getIndex(), value.doubleValue(), true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.longitudeIndex);
      return;
    }
    proxyState.d().setDouble(columnInfo.longitudeIndex, value);
  }

  /**
   * Reads naptanCode as a String straight from getString.
   */
  @Override
  @SuppressWarnings("cast")
  public String i2() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.naptanCodeIndex);
  }

  /**
   * Writes naptanCode; null goes to setNull or the three-argument table call.
   */
  @Override
  public void Y(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.naptanCodeIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.naptanCodeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.naptanCodeIndex);
      return;
    }
    proxyState.d().setString(columnInfo.naptanCodeIndex, value);
  }

  /**
   * Reads createdAt; the no-argument a() is this getter, separate from the one-argument a setters
   * for usedAt and isPredefined.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date a() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.createdAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.d().getDate(columnInfo.createdAtIndex);
  }

  /**
   * Writes createdAt; the Date overload of e, picked when the argument is statically a
   * java.util.Date.
   */
  @Override
  public void e(java.util.Date value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.createdAtIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.createdAtIndex);
      return;
    }
    proxyState.d().setDate(columnInfo.createdAtIndex, value);
  }

  /**
   * Reads atcoCode; the getter is w while its setter is h(String), which differs from the
   * no-argument h() that reads icon.
   */
  @Override
  @SuppressWarnings("cast")
  public String w() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.atcoCodeIndex);
  }

  /**
   * Writes atcoCode with the two-path pattern.
   */
  @Override
  public void h(String value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.atcoCodeIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.atcoCodeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.atcoCodeIndex);
      return;
    }
    proxyState.d().setString(columnInfo.atcoCodeIndex, value);
  }

  /**
   * Reads jpUsedAt, returning null for an empty cell and getDate's value otherwise.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date c3() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.jpUsedAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.d().getDate(columnInfo.jpUsedAtIndex);
  }

  /**
   * Writes jpUsedAt. d is overloaded: d(java.util.Date) targets jpUsedAt and d(String) targets
   * name.
   */
  @Override
  public void d(java.util.Date value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.jpUsedAtIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.jpUsedAtIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.jpUsedAtIndex);
      return;
    }
    proxyState.d().setDate(columnInfo.jpUsedAtIndex, value);
  }

  /**
   * Reads name as a String straight from getString.
   */
  @Override
  @SuppressWarnings("cast")
  public String f() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    return proxyState.d().getString(columnInfo.nameIndex);
  }

  /**
   * Writes name; chosen over d(java.util.Date) when the argument is statically a String.
   */
  @Override
  public void d(String value) {
    if (proxyState == null) {
      setupProxy();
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
      row.getTable()
          .a(columnInfo.nameIndex, row.getIndex(), value, true);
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
   * The column is read with getLong and narrowed to int, keeping only the low 32 bits: a stored 7
   * returns 7, but a stored 4294967297 (2^32 + 1) would return 1. Values written by e(Integer)
   * always fit, since it writes only int values.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer h() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.iconIndex)) {
      return null;
    }
    return (int) proxyState.d().getLong(columnInfo.iconIndex);
  }

  /**
   * Writes icon. Unlike the other setters, the table path calls the b overload with
   * value.intValue(); the row path widens the same int into setLong, so -1 is stored as -1L.
   */
  @Override
  public void e(Integer value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.iconIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .b(columnInfo.iconIndex, row.getIndex(), value.intValue(), true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.iconIndex);
      return;
    }
    proxyState.d().setLong(columnInfo.iconIndex, value.intValue());
  }

  /**
   * Reads updatedAt; null for an empty cell, otherwise the Date from getDate.
   */
  @Override
  @SuppressWarnings("cast")
  public java.util.Date b() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.updatedAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.d().getDate(columnInfo.updatedAtIndex);
  }

  /**
   * Writes updatedAt with the two-path pattern; c(java.util.Date) is the only setter named c.
   */
  @Override
  public void c(java.util.Date value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.updatedAtIndex);
      return;
    }
    proxyState.d().setDate(columnInfo.updatedAtIndex, value);
  }

  /**
   * Reads distance; null for an empty cell, otherwise the boxed double.
   */
  @Override
  @SuppressWarnings("cast")
  public Double l1() {
    if (proxyState == null) {
      setupProxy();
    }
    proxyState.c().c();
    if (proxyState.d().isNull(columnInfo.distanceIndex)) {
      return null;
    }
    return (double) proxyState.d().getDouble(columnInfo.distanceIndex);
  }

  /**
   * Writes distance; b(Double) is the only b setter, while b() with no argument reads updatedAt.
   */
  @Override
  public void b(Double value) {
    if (proxyState == null) {
      setupProxy();
    }
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.distanceIndex, row.getIndex(), true);
        return;
      }
      row.getTable()
          .a(columnInfo.distanceIndex, row.getIndex(), value.doubleValue(), true);
      return;
    }
    proxyState.c().c();
    if (value == null) {
      proxyState.d().setNull(columnInfo.distanceIndex);
      return;
    }
    proxyState.d().setDouble(columnInfo.distanceIndex, value);
  }

  /**
   * Returns a schema entry for FavouriteStop. When realmSchema.a("FavouriteStop") is false, a new
   * entry is created with b and given all 16 properties; otherwise the entry from c is returned
   * untouched, without checking its properties.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("FavouriteStop")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("FavouriteStop");
      // Each property gets its name, a field type matching the getter's return type and three
      // false flags; the order matches the column fields and createTable.
      realmObjectSchema.a(new Property("atcoCode", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("naptanCode", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("commonName", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("latitude", RealmFieldType.DOUBLE, false, false, false));
      realmObjectSchema.a(new Property("longitude", RealmFieldType.DOUBLE, false, false, false));
      realmObjectSchema.a(new Property("bearing", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("localityName", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("distance", RealmFieldType.DOUBLE, false, false, false));
      realmObjectSchema.a(new Property("updatedAt", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.a(new Property("createdAt", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.a(new Property("usedAt", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.a(new Property("jpUsedAt", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("icon", RealmFieldType.INTEGER, false, false, false));
      realmObjectSchema.a(new Property("isPredefined", RealmFieldType.BOOLEAN, false, false, false));
      realmObjectSchema.a(new Property("opco", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("FavouriteStop");
  }

  /**
   * Creates the class_FavouriteStop table with 16 typed columns when sharedRealm.d reports it
   * absent, or otherwise returns the table from c. The name must stay identical to the one in
   * validateTable and getTableName.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.d("class_FavouriteStop")) {
      Table table = sharedRealm.c("class_FavouriteStop");
      // Columns are added in the same order and with the same types as the schema properties
      // above, each with a true third argument; validateTable later checks each column's
      // table.k(index) flag.
      table.a(RealmFieldType.STRING, "atcoCode", true);
      table.a(RealmFieldType.STRING, "naptanCode", true);
      table.a(RealmFieldType.STRING, "commonName", true);
      table.a(RealmFieldType.DOUBLE, "latitude", true);
      table.a(RealmFieldType.DOUBLE, "longitude", true);
      table.a(RealmFieldType.STRING, "bearing", true);
      table.a(RealmFieldType.STRING, "localityName", true);
      table.a(RealmFieldType.DOUBLE, "distance", true);
      table.a(RealmFieldType.DATE, "updatedAt", true);
      table.a(RealmFieldType.DATE, "createdAt", true);
      table.a(RealmFieldType.DATE, "usedAt", true);
      table.a(RealmFieldType.DATE, "jpUsedAt", true);
      table.a(RealmFieldType.STRING, "name", true);
      table.a(RealmFieldType.INTEGER, "icon", true);
      table.a(RealmFieldType.BOOLEAN, "isPredefined", true);
      table.a(RealmFieldType.STRING, "opco", true);
      table.b("");
      return table;
    }
    // An existing table is returned as found; its layout is checked only by validateTable.
    return sharedRealm.c("class_FavouriteStop");
  }

  /**
   * Checks that class_FavouriteStop exists and matches the 16-column layout, throwing
   * RealmMigrationNeededException with the file path on the first mismatch, and returns the column
   * indices on success.
   */
  public static FavouriteStopColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (sharedRealm.d("class_FavouriteStop")) {
      Table table = sharedRealm.c("class_FavouriteStop");
      final long columnCount = table.h();
      // Example: 15 columns always throws the "less than expected" message; 18 columns logs
      // "expected 16 but was 18" and continues when allowExtraColumns is true, and throws
      // otherwise.
      if (columnCount != 16) {
        if (columnCount < 16) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
        }
      }
      // Name-to-type map of every column, extras included, so the per-field checks below can look
      // columns up by name in one step.
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.e(i), table.f(i));
      }

      // Built before the per-field checks because the nullable-flag checks below need each field's
      // column index.
      final FavouriteStopColumnInfo columnInfo = new FavouriteStopColumnInfo(sharedRealm.getPath(), table);

      // When table.k() is true, the exception names the column whose position table.j() returns.
      if (table.k()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
      }
      // Each field is checked in turn for presence, then type, then table.k on its index; checks
      // run in field order, so if both name is missing and icon has the wrong type, only the name
      // message is thrown.
      if (!columnTypes.containsKey("atcoCode")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'atcoCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("atcoCode") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'atcoCode' in existing Realm file.");
      }
      if (!table.k(columnInfo.atcoCodeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'atcoCode' is required. Either set @Required to field 'atcoCode' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("naptanCode")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'naptanCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("naptanCode") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'naptanCode' in existing Realm file.");
      }
      if (!table.k(columnInfo.naptanCodeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'naptanCode' is required. Either set @Required to field 'naptanCode' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("commonName")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commonName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("commonName") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'commonName' in existing Realm file.");
      }
      if (!table.k(columnInfo.commonNameIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'commonName' is required. Either set @Required to field 'commonName' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("latitude")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'latitude' in existing Realm file.");
      }
      // The Double, Integer and Boolean fields use the same table.k check as the String and Date
      // fields, only with a differently worded message.
      if (!table.k(columnInfo.latitudeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("longitude")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'longitude' in existing Realm file.");
      }
      if (!table.k(columnInfo.longitudeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("bearing")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bearing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("bearing") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bearing' in existing Realm file.");
      }
      if (!table.k(columnInfo.bearingIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bearing' is required. Either set @Required to field 'bearing' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("localityName")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localityName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("localityName") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localityName' in existing Realm file.");
      }
      if (!table.k(columnInfo.localityNameIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localityName' is required. Either set @Required to field 'localityName' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("distance")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("distance") != RealmFieldType.DOUBLE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'distance' in existing Realm file.");
      }
      if (!table.k(columnInfo.distanceIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'distance' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("updatedAt")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("updatedAt") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'updatedAt' in existing Realm file.");
      }
      if (!table.k(columnInfo.updatedAtIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("createdAt")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
      }
      if (!table.k(columnInfo.createdAtIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("usedAt")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'usedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("usedAt") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'usedAt' in existing Realm file.");
      }
      if (!table.k(columnInfo.usedAtIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'usedAt' is required. Either set @Required to field 'usedAt' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("jpUsedAt")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'jpUsedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("jpUsedAt") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'jpUsedAt' in existing Realm file.");
      }
      if (!table.k(columnInfo.jpUsedAtIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'jpUsedAt' is required. Either set @Required to field 'jpUsedAt' or migrate using RealmObjectSchema.setNullable().");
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
      if (!columnTypes.containsKey("icon")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("icon") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'icon' in existing Realm file.");
      }
      if (!table.k(columnInfo.iconIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'icon' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("isPredefined")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPredefined' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("isPredefined") != RealmFieldType.BOOLEAN) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isPredefined' in existing Realm file.");
      }
      if (!table.k(columnInfo.isPredefinedIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPredefined' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isPredefined' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("opco")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opco' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("opco") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'opco' in existing Realm file.");
      }
      if (!table.k(columnInfo.opcoIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opco' is required. Either set @Required to field 'opco' or migrate using RealmObjectSchema.setNullable().");
      }
      // Reached only after all 16 fields pass all three checks.
      return columnInfo;
    }
    // Thrown when sharedRealm.d reports no class_FavouriteStop table at all.
    throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FavouriteStop' class is missing from the schema for this Realm.");
  }

  /**
   * Returns the same literal createTable and validateTable use; a rename must change all three.
   */
  public static String getTableName() {
    return "class_FavouriteStop";
  }

  /**
   * Returns a table-backed SavedPlace for object: the same object if it already belongs to a file
   * with realm's path, a cached proxy if one exists, or a fresh copy otherwise.
   */
  public static SavedPlace copyOrUpdate(Realm realm, SavedPlace object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // This test runs before the path test, so an object whose ProxyState's c().a differs from
    // realm.a throws IllegalArgumentException even when both paths match.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Nothing is copied when the object's ProxyState has a non-null c() whose path equals realm's
    // path; the object itself is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.h.get();
    // The cache maps each source object to its proxy, so one source passed twice in a batch yields
    // a single proxy instead of two rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SavedPlace) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new object through realm.a and copies all 16 values from newObject into it, unless
   * the cache already holds a proxy for newObject.
   */
  public static SavedPlace copy(Realm realm, SavedPlace newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SavedPlace) cachedRealmObject;
    } else {
      SavedPlace realmObject = realm.a(SavedPlace.class, false, Collections.<String>emptyList());
      // Registered before any field is copied, so a lookup of newObject while its fields are
      // copied finds this object instead of creating another.
      cache.put(newObject, (RealmObjectProxy) realmObject);

      // Each value is read from the source's getter and passed to the matching setter; overloaded
      // setters are resolved by the getter's return type, so X() returning Double selects
      // e(Double) for longitude, while a() returning Date selects e(java.util.Date) for createdAt.
      realmObject.h(newObject.w());
      realmObject.Y(newObject.i2());
      realmObject.W0(newObject.a1());
      realmObject.j(newObject.U());
      realmObject.e(newObject.X());
      realmObject.L0(newObject.f1());
      realmObject.m0(newObject.P2());
      realmObject.b(newObject.l1());
      realmObject.c(newObject.b());
      realmObject.e(newObject.a());
      realmObject.a(newObject.L2());
      realmObject.d(newObject.c3());
      realmObject.d(newObject.f());
      realmObject.e(newObject.h());
      realmObject.a(newObject.V1());
      realmObject.t(newObject.G());
      return realmObject;
    }
  }

  /**
   * Lists all 16 fields in table order as {name:value} pairs; a getter with a non-null result is
   * called twice, once for the null test and once to append.
   */
  @Override
  public String toString() {
    // A fixed text is returned when h1.b(this) is false, before any getter reads the row.
    if (!h1.b(this)) {
      return "Invalid object";
    }
    // For example, a stop with only atcoCode and name set begins "FavouriteStop =
    // [{atcoCode:X},{naptanCode:null}," and ends ",{opco:null}]".
    StringBuilder stringBuilder = new StringBuilder("FavouriteStop = [");
    stringBuilder.append("{atcoCode:");
    stringBuilder.append(w() != null ? w() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{naptanCode:");
    stringBuilder.append(i2() != null ? i2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commonName:");
    stringBuilder.append(a1() != null ? a1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latitude:");
    stringBuilder.append(U() != null ? U() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{longitude:");
    stringBuilder.append(X() != null ? X() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bearing:");
    stringBuilder.append(f1() != null ? f1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localityName:");
    stringBuilder.append(P2() != null ? P2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distance:");
    stringBuilder.append(l1() != null ? l1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(b() != null ? b() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(a() != null ? a() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{usedAt:");
    stringBuilder.append(L2() != null ? L2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{jpUsedAt:");
    stringBuilder.append(c3() != null ? c3() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(f() != null ? f() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{icon:");
    stringBuilder.append(h() != null ? h() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPredefined:");
    stringBuilder.append(V1() != null ? V1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{opco:");
    stringBuilder.append(G() != null ? G() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines file path, table name and row index, the same three values equals compares, so equal
   * proxies always share a hash. It uses proxyState without a null test, relying on the
   * constructor having set it.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c().getPath();
    String tableName = proxyState.d().getTable().i();
    long rowIndex = proxyState.d().getIndex();

    // Each step multiplies by 31 and adds the next part, with 0 for a null string; e.g. with both
    // strings null and row 5 the result is 31*(31*17)*31 + 5 = 506332.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the row index into the low ones before narrowing: row 5 gives 5,
    // and row 2^32 + 1 gives (2^32 + 1) XOR 1 = 2^32, which narrows to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two instances are equal when they point at the same row, judged by file path, table name and
   * row index, even if they are distinct Java objects.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Uses the exact runtime class, so a plain SavedPlace or any other subclass never equals a
    // proxy.
    if (FavouriteStopRealmProxy.class != o.getClass()) return false;

    FavouriteStopRealmProxy aFavouriteStop = (FavouriteStopRealmProxy)o;

    String path = proxyState.c().getPath();
    String otherPath = aFavouriteStop.proxyState.c().getPath();
    // Compares paths with null treated as a value: two null paths match, while one null and one
    // non-null path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().i();
    String otherTableName = aFavouriteStop.proxyState.d().getTable().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, after path and table name, since the same index in another
    // table or file is a different row.
    if (proxyState.d().getIndex() != aFavouriteStop.proxyState.d().getIndex()) return false;

    return true;
  }

}
