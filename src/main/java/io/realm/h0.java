/*
 * Backs the LocalOverrideLocation model with a row of table class_LocalOverrideLocation, holding
 * one String label and six nullable Double columns. Each accessor first makes sure q3 has run,
 * which takes the column indices (an a_2) and the realm and row from BaseRealm.h. It then reads or
 * writes the row through the ProxyState i. Static helpers create the schema entry and the table,
 * check an existing table's columns before use, and copy a plain object into a Realm by creating a
 * managed row and passing each getter's value to the matching setter. equals and hashCode identify
 * an object by realm path, table name and row index.
 */
package io.realm;

import app.user.store.LocalOverrideLocation;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

public class h0 extends LocalOverrideLocation
    implements RealmObjectProxy, i0 {

    /**
     * Holds the index of each of the seven columns for one opened table. The indices are filled in
     * by name at construction and can be replaced in place from another instance.
     */
    static final class a_2 extends ColumnInfo
        implements Cloneable {

        /**
         * Column indices in schema order: b label, c northWestLng, d northWestLat, e southEastLng,
         * f southEastLat, g overrideLat, h overrideLng. The accessors of h0 use these letters, not
         * the field names.
         */
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;

        /**
         * For each of the seven fields, in schema order, calls a(path, table, class name, field
         * name) and keeps the result both in the matching field and in the map under the field
         * name. The full map is passed to a(Map) last, so it sees all seven entries.
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.b = a(path, table, "LocalOverrideLocation", "label");
            indicesMap.put("label", this.b);

            this.c = a(path, table, "LocalOverrideLocation", "northWestLng");
            indicesMap.put("northWestLng", this.c);

            this.d = a(path, table, "LocalOverrideLocation", "northWestLat");
            indicesMap.put("northWestLat", this.d);

            this.e = a(path, table, "LocalOverrideLocation", "southEastLng");
            indicesMap.put("southEastLng", this.e);

            this.f = a(path, table, "LocalOverrideLocation", "southEastLat");
            indicesMap.put("southEastLat", this.f);

            this.g = a(path, table, "LocalOverrideLocation", "overrideLat");
            indicesMap.put("overrideLat", this.g);

            this.h = a(path, table, "LocalOverrideLocation", "overrideLng");
            indicesMap.put("overrideLng", this.h);

            a(indicesMap);
        }

        /**
         * Copies all seven indices from other, then passes other's b() to a(...), so this instance
         * ends up matching other. A ColumnInfo that is not an a_2 fails the cast with
         * ClassCastException.
         */
        @Override
        public final void a(final ColumnInfo other) {
            final a_2 otherInfo = (a_2) other;
            this.b = otherInfo.b;
            this.c = otherInfo.c;
            this.d = otherInfo.d;
            this.e = otherInfo.e;
            this.f = otherInfo.f;
            this.g = otherInfo.g;
            this.h = otherInfo.h;

            a(otherInfo.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }
    /**
     * Column indices used by every accessor; set only by q3.
     */
    private a_2 h;
    /**
     * Realm and row state for this proxy. It is null until q3 runs, so the accessors test it and
     * call q3 first.
     */
    private ProxyState<LocalOverrideLocation> i;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("label");
        fieldNames.add("northWestLng");
        fieldNames.add("northWestLat");
        fieldNames.add("southEastLng");
        fieldNames.add("southEastLat");
        fieldNames.add("overrideLat");
        fieldNames.add("overrideLng");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls q3 at once, so the proxy must be constructed while the context from BaseRealm.h holds its
     * column info, realm and row.
     */
    h0() {
        if (i == null) {
            q3();
        }
        i.g();
    }


    /**
     * Reads northWestLat from column h.d. isNull is checked first, so an empty cell comes back as
     * null rather than a number.
     */
    @Override
    public Double E0() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.d)) {
            return null;
        }
        return i.d().getDouble(h.d);
    }

    /**
     * Reads overrideLat from column h.g, or null when the cell is null.
     */
    @Override
    public Double I0() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.g)) {
            return null;
        }
        return i.d().getDouble(h.g);
    }

    /**
     * Reads southEastLng from column h.e, or null when the cell is null.
     */
    @Override
    public Double O2() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.e)) {
            return null;
        }
        return i.d().getDouble(h.e);
    }

    // Takes the column info, realm and row from the pending object context.
    @SuppressWarnings("cast")
    private void q3() {
        // Reads whatever context BaseRealm.h returns at the time of the call, so it must run while
        // that context describes this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast requires the context's column info to be an a_2; any other ColumnInfo throws
        // ClassCastException.
        this.h = (a_2) context.c();
        this.i = new ProxyState<LocalOverrideLocation>(LocalOverrideLocation.class, this);
        i.a(context.e());
        i.a(context.f());
        i.a(context.b());
        i.a(context.d());
    }

    @Override
    public ProxyState W() {
        return i;
    }

    /**
     * Writes label to column h.b. When i.e() is true, nothing is written if i.a() is false;
     * otherwise the value goes through the row's table with the row index and a trailing true.
     * When i.e() is false, i.c().c() runs and the row is set directly. A null value clears the
     * cell in both branches. A bare null literal passed to c does not compile, since it matches
     * both c(String) and c(Double).
     */
    @Override
    public void c(String value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.b, row.getIndex(), true);
            } else {
                row.getTable().a(h.b, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.b);
            } else {
                i.d().setString(h.b, value);
            }
        }
    }

    /**
     * Reads label from column h.b with no isNull test and returns getString's result as is.
     */
    @Override
    public String e() {
        if (i == null) {
            q3();
        }
        i.c().c();
        return i.d().getString(h.b);
    }

    /**
     * Writes southEastLng to column h.e, with the same two branches and null handling as
     * c(String).
     */
    @Override
    public void f(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.e, row.getIndex(), true);
            } else {
                row.getTable().a(h.e, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.e);
            } else {
                i.d().setDouble(h.e, value);
            }
        }
    }

    /**
     * Writes northWestLng to column h.c, with the same branches as c(String).
     */
    @Override
    public void g(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.c, row.getIndex(), true);
            } else {
                row.getTable().a(h.c, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.c);
            } else {
                i.d().setDouble(h.c, value);
            }
        }
    }

    /**
     * Writes overrideLng to column h.h, with the same branches as c(String).
     */
    @Override
    public void k(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.h, row.getIndex(), true);
            } else {
                row.getTable().a(h.h, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.h);
            } else {
                i.d().setDouble(h.h, value);
            }
        }
    }

    /**
     * Reads northWestLng from column h.c, or null when the cell is null.
     */
    @Override
    public Double k2() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.c)) {
            return null;
        }
        return i.d().getDouble(h.c);
    }

    /**
     * Writes southEastLat to column h.f, with the same branches as c(String).
     */
    @Override
    public void l(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.f, row.getIndex(), true);
            } else {
                row.getTable().a(h.f, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.f);
            } else {
                i.d().setDouble(h.f, value);
            }
        }
    }

    /**
     * Writes northWestLat to column h.d, with the same branches as c(String).
     */
    @Override
    public void m(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.d, row.getIndex(), true);
            } else {
                row.getTable().a(h.d, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.d);
            } else {
                i.d().setDouble(h.d, value);
            }
        }
    }

    /**
     * Reads overrideLng from column h.h, or null when the cell is null.
     */
    @Override
    public Double w2() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.h)) {
            return null;
        }
        return i.d().getDouble(h.h);
    }

    /**
     * Reads southEastLat from column h.f, or null when the cell is null.
     */
    @Override
    public Double x1() {
        if (i == null) {
            q3();
        }
        i.c().c();
        if (i.d().isNull(h.f)) {
            return null;
        }
        return i.d().getDouble(h.f);
    }

    /**
     * Writes overrideLat to column h.g, with the same branches as c(String). Only the Double
     * argument type separates it from the label setter.
     */
    @Override
    public void c(Double value) {
        if (i == null) {
            q3();
        }
        if (i.e()) {
            if (!i.a()) {
                return;
            }
            Row row = i.d();
            if (value == null) {
                row.getTable().a(h.g, row.getIndex(), true);
            } else {
                row.getTable().a(h.g, row.getIndex(), value, true);
            }
        } else {
            i.c().c();
            if (value == null) {
                i.d().setNull(h.g);
            } else {
                i.d().setDouble(h.g, value);
            }
        }
    }

    /**
     * Returns the schema entry for LocalOverrideLocation, adding it with the seven properties in
     * column order only when realmSchema.a reports it absent. An existing entry is returned as
     * found, without comparing its properties. Names and types here must stay in step with
     * a(SharedRealm) and the column check below.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("LocalOverrideLocation")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("LocalOverrideLocation");
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("northWestLng", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("northWestLat", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("southEastLng", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("southEastLat", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("overrideLat", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("overrideLng", RealmFieldType.DOUBLE, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("LocalOverrideLocation");
    }

    /**
     * Creates table class_LocalOverrideLocation with a STRING label and six DOUBLE columns, each
     * added with flag true, in the order a_2 reads them. An existing table is returned without any
     * check; that is left to a(SharedRealm, boolean).
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_LocalOverrideLocation")) {
            Table table = sharedRealm.c("class_LocalOverrideLocation");
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.DOUBLE, "northWestLng", true);
            table.a(RealmFieldType.DOUBLE, "northWestLat", true);
            table.a(RealmFieldType.DOUBLE, "southEastLng", true);
            table.a(RealmFieldType.DOUBLE, "southEastLat", true);
            table.a(RealmFieldType.DOUBLE, "overrideLat", true);
            table.a(RealmFieldType.DOUBLE, "overrideLng", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_LocalOverrideLocation");
    }

    /**
     * Checks an existing table against the model and returns its column indices, or throws
     * RealmMigrationNeededException carrying the realm path. It stops at the first failure among
     * these: a missing table, too few columns, extra columns without allowExtraColumns, a primary
     * key, or any of the seven fields missing, of the wrong type or failing table.k(index).
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.d("class_LocalOverrideLocation")) {
            Table table = sharedRealm.c("class_LocalOverrideLocation");
            final long columnCount = table.h();
            // Only the count is compared here. With 6 columns it throws. With 9 it logs and
            // continues when allowExtraColumns is true, and throws otherwise. With 7 it goes on to
            // the per-field checks.
            if (columnCount != 7) {
                if (columnCount < 7) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Maps every column name, extra ones included, to its type, so each expected field can
            // be found by name whatever its position.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }

            // Built before the field checks, so a_2's constructor runs on a table that may still
            // fail them below.
            final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

            // A table with a primary key is rejected; the message names the column at table.j().
            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }
            // Each field gets the same three checks in order: present by name, of the expected
            // type, and table.k at its index true. The first check that fails throws with that
            // field's name.
            if (!columnTypes.containsKey("label")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("label") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
            }
            if (!table.k(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("northWestLng")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'northWestLng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("northWestLng") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'northWestLng' in existing Realm file.");
            }
            if (!table.k(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'northWestLng' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'northWestLng' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("northWestLat")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'northWestLat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("northWestLat") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'northWestLat' in existing Realm file.");
            }
            if (!table.k(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'northWestLat' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'northWestLat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("southEastLng")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'southEastLng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("southEastLng") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'southEastLng' in existing Realm file.");
            }
            if (!table.k(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'southEastLng' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'southEastLng' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("southEastLat")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'southEastLat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("southEastLat") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'southEastLat' in existing Realm file.");
            }
            if (!table.k(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'southEastLat' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'southEastLat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("overrideLat")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'overrideLat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("overrideLat") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'overrideLat' in existing Realm file.");
            }
            if (!table.k(columnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'overrideLat' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'overrideLat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("overrideLng")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'overrideLng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("overrideLng") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'overrideLng' in existing Realm file.");
            }
            if (!table.k(columnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'overrideLng' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'overrideLng' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LocalOverrideLocation' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the table name that both a(SharedRealm) methods also hard-code; all three must
     * match.
     */
    public static String p3() {
        return "class_LocalOverrideLocation";
    }

    @Override
    public String toString() {
        // h1.b is false only for a proxy whose row is null or detached. Otherwise each field
        // prints as {name:value}, with a null shown as null, e.g. LocalOverrideLocation =
        // [{label:Home},{northWestLng:1.5},...]. Each non-null getter runs twice.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalOverrideLocation = [");
        stringBuilder.append("{label:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{northWestLng:");
        stringBuilder.append(k2() != null ? k2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{northWestLat:");
        stringBuilder.append(E0() != null ? E0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{southEastLng:");
        stringBuilder.append(O2() != null ? O2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{southEastLat:");
        stringBuilder.append(x1() != null ? x1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{overrideLat:");
        stringBuilder.append(I0() != null ? I0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{overrideLng:");
        stringBuilder.append(w2() != null ? w2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with the usual 17/31 scheme, matching the
        // fields equals compares. The index is folded to 32 bits by XOR of its halves: index 5
        // gives 5, and index 4294967296 gives 1. Unlike the accessors it does not call q3, so i
        // must already be set.
        String realmName = i.c().getPath();
        String tableName = i.d().getTable().i();
        long rowIndex = i.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exactly h0 matches, so a subclass instance is never equal. Two proxies are equal
        // when realm path, table name and row index all match, whatever their cell values.
        if (o == null || h0.class != o.getClass()) return false;

        h0 aLocalOverrideLocation = (h0)o;

        String path = i.c().getPath();
        String otherPath = aLocalOverrideLocation.i.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = i.d().getTable().i();
        String otherTableName = aLocalOverrideLocation.i.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (i.d().getIndex() != aLocalOverrideLocation.i.d().getIndex()) return false;

        return true;
    }

    /**
     * Returns a LocalOverrideLocation managed by realm for object. That is the object itself when
     * it is already a proxy of a realm with the same path, the cached copy when cache has one, and
     * otherwise a new copy from a(Realm, ...).
     */
    public static LocalOverrideLocation b(Realm realm, LocalOverrideLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose realm has a different a field from this realm is rejected with
            // IllegalArgumentException before anything else.
            if (proxy.W().c() != null && proxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.h.get();
        // The cache is keyed by the source object, so a source seen earlier in the same call chain
        // maps to the copy already made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalOverrideLocation) cachedRealmObject;
        } else {
            return a(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row through realm.a and copies each of the seven values into it via the
     * setters; update is not read here. When the cache already holds a copy for newObject, that
     * copy is returned instead.
     */
    public static LocalOverrideLocation a(Realm realm, LocalOverrideLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (LocalOverrideLocation) realmObject;
        } else {
            LocalOverrideLocation realmObjectCopy = realm.a(LocalOverrideLocation.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any lookup of newObject during the copy
            // finds this copy and no second row is made.
            cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
            // Each getter feeds the setter of the same column: e to c(String), k2 to g, E0 to m,
            // O2 to f, x1 to l, I0 to c(Double), w2 to k.
            realmObjectCopy.c(newObject.e());
            realmObjectCopy.g(newObject.k2());
            realmObjectCopy.m(newObject.E0());
            realmObjectCopy.f(newObject.O2());
            realmObjectCopy.l(newObject.x1());
            realmObjectCopy.c(newObject.I0());
            realmObjectCopy.k(newObject.w2());
            return realmObjectCopy;
        }
    }
}
