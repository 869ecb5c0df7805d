/*
 * Stores a Promotion's five fields, the strings description, code and error and the nullable
 * doubles discountedPrice and discountedTotal, in a Realm table row, and defines, creates and
 * checks that table. Each accessor first fills the ProxyState g and the column indices f through
 * q3 when g is null, then reads or writes the row at an index taken from f. Static methods
 * register the schema entry, create the table when missing, check an existing table's columns and
 * return their indices, and copy an object not yet in a Realm into one through a cache. equals and
 * hashCode compare realm path, table name and row index.
 */
package io.realm;

import app.route.model.Promotion;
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

public class n0 extends Promotion implements RealmObjectProxy, o0 {

    // Column indices of the Promotion table
    static final class a_2 extends ColumnInfo implements Cloneable {

        /**
         * b through f hold the column indices of description, code, discountedPrice,
         * discountedTotal and error, in that order; each accessor below picks its column by one of
         * these fields.
         */
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;

        /**
         * Looks up all five column indices by table and field name, then passes the name-to-index
         * map to the inherited a(Map).
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.b = a(path, table, "Promotion", "description");
            indicesMap.put("description", this.b);
            this.c = a(path, table, "Promotion", "code");
            indicesMap.put("code", this.c);
            this.d = a(path, table, "Promotion", "discountedPrice");
            indicesMap.put("discountedPrice", this.d);
            this.e = a(path, table, "Promotion", "discountedTotal");
            indicesMap.put("discountedTotal", this.e);
            this.f = a(path, table, "Promotion", "error");
            indicesMap.put("error", this.f);
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            a_2 src1 = (a_2) src;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;
            this.f = src1.f;
            a(src1.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }

    /**
     * f is the column-index holder and g the proxy state, so inside accessors f.d is a column
     * index and g.d() is the row; the method g(), by contrast, is the description getter.
     */
    private a_2 f;
    private ProxyState<Promotion> g;

    static {
        final List<String> fieldNames = new ArrayList();
        fieldNames.add("description");
        fieldNames.add("code");
        fieldNames.add("discountedPrice");
        fieldNames.add("discountedTotal");
        fieldNames.add("error");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * g has no initializer and is null when this body starts, so q3 always runs before g.g().
     */
    n0() {
        if (g == null) {
            q3();
        }
        g.g();
    }

    // Takes column info, realm and row from the thread-local object context
    private void q3() {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        f = (a_2) objectContext.c();
        g = new ProxyState(Promotion.class, this);
        g.a(objectContext.e());
        g.a(objectContext.f());
        g.a(objectContext.b());
        g.a(objectContext.d());
    }

    @Override
    public ProxyState W() {
        return g;
    }

    /**
     * Returns the table name that the static SharedRealm methods look up and create.
     */
    public static String p3() {
        return "class_Promotion";
    }

    @Override
    public Double y2() {
        if (g == null) {
            q3();
        }
        g.c().c();
        if (g.d().isNull(f.d)) {
            return null;
        }
        return g.d().getDouble(f.d);
    }

    @Override
    public void h(Double value) {
        if (g == null) {
            q3();
        }
        if (g.e()) {
            if (!g.a()) {
                return;
            }
            Row row = g.d();
            if (value == null) {
                row.getTable().a(f.d, row.getIndex(), true);
            } else {
                row.getTable().a(f.d, row.getIndex(), value.doubleValue(), true);
            }
        } else {
            g.c().c();
            if (value == null) {
                g.d().setNull(f.d);
            } else {
                // value is non-null on this branch, so unboxing it for setDouble cannot throw.
                g.d().setDouble(f.d, value);
            }
        }
    }

    @Override
    public String x0() {
        if (g == null) {
            q3();
        }
        g.c().c();
        return g.d().getString(f.f);
    }

    @Override
    public void f0(String value) {
        if (g == null) {
            q3();
        }
        if (g.e()) {
            if (!g.a()) {
                return;
            }
            Row row = g.d();
            if (value == null) {
                row.getTable().a(f.f, row.getIndex(), true);
            } else {
                row.getTable().a(f.f, row.getIndex(), value, true);
            }
        } else {
            g.c().c();
            if (value == null) {
                g.d().setNull(f.f);
            } else {
                g.d().setString(f.f, value);
            }
        }
    }

    @Override
    public String U2() {
        if (g == null) {
            q3();
        }
        g.c().c();
        return g.d().getString(f.c);
    }

    @Override
    public void W(String value) {
        if (g == null) {
            q3();
        }
        if (g.e()) {
            if (!g.a()) {
                return;
            }
            Row row = g.d();
            if (value == null) {
                row.getTable().a(f.c, row.getIndex(), true);
            } else {
                row.getTable().a(f.c, row.getIndex(), value, true);
            }
        } else {
            g.c().c();
            if (value == null) {
                g.d().setNull(f.c);
            } else {
                g.d().setString(f.c, value);
            }
        }
    }

    @Override
    public Double z0() {
        if (g == null) {
            q3();
        }
        g.c().c();
        if (g.d().isNull(f.e)) {
            return null;
        }
        return g.d().getDouble(f.e);
    }

    @Override
    public void a(Double value) {
        if (g == null) {
            q3();
        }
        if (g.e()) {
            if (!g.a()) {
                return;
            }
            Row row = g.d();
            if (value == null) {
                row.getTable().a(f.e, row.getIndex(), true);
            } else {
                row.getTable().a(f.e, row.getIndex(), value.doubleValue(), true);
            }
        } else {
            g.c().c();
            if (value == null) {
                g.d().setNull(f.e);
            } else {
                g.d().setDouble(f.e, value);
            }
        }
    }

    @Override
    public String g() {
        if (g == null) {
            q3();
        }
        g.c().c();
        return g.d().getString(f.b);
    }

    @Override
    public void e(String value) {
        if (g == null) {
            q3();
        }
        if (g.e()) {
            if (!g.a()) {
                return;
            }
            Row row = g.d();
            if (value == null) {
                row.getTable().a(f.b, row.getIndex(), true);
            } else {
                row.getTable().a(f.b, row.getIndex(), value, true);
            }
        } else {
            g.c().c();
            if (value == null) {
                g.d().setNull(f.b);
            } else {
                g.d().setString(f.b, value);
            }
        }
    }

    /**
     * Returns the existing "Promotion" entry when schema.a finds one; otherwise creates it with
     * description and code as STRING, the two discounted values as DOUBLE and error as STRING.
     */
    public static RealmObjectSchema a(RealmSchema schema) {
        if (!schema.a("Promotion")) {
            RealmObjectSchema realmObjectSchema = schema.b("Promotion");
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("discountedPrice", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("discountedTotal", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("error", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return schema.c("Promotion");
    }

    // Checks the stored table against the expected columns
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.d("class_Promotion")) {
            Table table = sharedRealm.c("class_Promotion");
            long columnCount = table.h();
            // Example: 4 columns throw 'less than expected' whatever allowExtraColumns is, 6
            // columns only log when it is true and throw when it is false, and exactly 5 skip the
            // count check.
            if (columnCount != 5L) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Maps every column name, extra ones included, to its type for the lookups below.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }
            // Indices are read before the field checks; the object is returned only after all five
            // fields pass.
            final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

            // A table for which table.k() is true is rejected, and the message names the column at
            // table.j().
            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }
            // Each field is checked in order: present, of the expected type, then table.k at its
            // index must be true; the first failure throws and stops the remaining checks.
            if (!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
            }
            if (!table.k(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("code")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("code") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
            }
            if (!table.k(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("discountedPrice")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discountedPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("discountedPrice") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'discountedPrice' in existing Realm file.");
            }
            // For the two double fields a false table.k gives a message about null support rather
            // than the required-field wording the string fields use.
            if (!table.k(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discountedPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'discountedPrice' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("discountedTotal")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discountedTotal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("discountedTotal") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'discountedTotal' in existing Realm file.");
            }
            if (!table.k(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discountedTotal' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'discountedTotal' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("error")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'error' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("error") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'error' in existing Realm file.");
            }
            if (!table.k(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'error' is required. Either set @Required to field 'error' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        // Reached only when no "class_Promotion" table exists.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Promotion' class is missing from the schema for this Realm.");
    }

    /**
     * Creates the table with its five columns in description, code, discountedPrice,
     * discountedTotal, error order when missing; otherwise returns the existing table untouched.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_Promotion")) {
            Table table = sharedRealm.c("class_Promotion");
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "code", true);
            table.a(RealmFieldType.DOUBLE, "discountedPrice", true);
            table.a(RealmFieldType.DOUBLE, "discountedTotal", true);
            table.a(RealmFieldType.STRING, "error", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_Promotion");
    }

    public static Promotion b(Realm realm, Promotion object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Refuses a proxy whose realm's a value differs from the target realm's, before any
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already in a realm with the same path is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            // Reuses a proxy cached for this source object in the same copy; only a miss creates a
            // new row through a(Realm, ...).
            return cachedRealmObject != null ? (Promotion) cachedRealmObject : a(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Promotion through realm.a, then copies description, code, discountedPrice,
     * discountedTotal and error through the proxy setters, so null values stay null.
     */
    public static Promotion a(Realm realm, Promotion newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Promotion) realmObjectProxy;
        }
        Promotion realmObject = realm.a(Promotion.class, false, Collections.emptyList());
        // Cached before the fields are copied, so a repeat lookup of the same source returns this
        // object rather than creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.e(newObject.g());
        realmObject.W(newObject.U2());
        realmObject.h(newObject.y2());
        realmObject.a(newObject.z0());
        realmObject.f0(newObject.x0());
        return realmObject;
    }

    public String toString() {
        // Returns before any row read when h1.b(this) is false.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Promotion = [");
        // Example: description "Spring", code null and discountedPrice 9.5 give "Promotion =
        // [{description:Spring},{code:null},{discountedPrice:9.5},..."; each getter runs twice per
        // field, once for the null test.
        stringBuilder.append("{description:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(U2() != null ? U2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountedPrice:");
        stringBuilder.append(y2() != null ? y2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountedTotal:");
        stringBuilder.append(z0() != null ? z0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{error:");
        stringBuilder.append(x0() != null ? x0() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = g.c().getPath();
        String tableName = g.d().getTable().i();
        long columnIndex = g.d().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (columnIndex ^ (columnIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        n0 aPromotion = (n0) o;

        String path = g.c().getPath();
        String otherPath = aPromotion.g.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.d().getTable().i();
        String otherTableName = aPromotion.g.d().getTable().i();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.d().getIndex() != aPromotion.g.d().getIndex()) return false;

        return true;
    }
}
