/*
 * Maps a ScoreEntity onto rows of the class_RealmInt table, whose single integer column is val.
 * The static methods build or check the schema and table and copy unmanaged objects in; the
 * instance methods read and write val through the proxy state. Each instance binds its column info
 * and proxy state from the context held in BaseRealm.h, and each row access first calls c() on the
 * state's c().
 */
package io.realm;

import app.user.setting.ScoreEntity;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c1 extends ScoreEntity
    implements RealmObjectProxy, d1 {

    // Column indices of the RealmInt table.
    static final class a_2 extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the val column, set by the constructor or copied over by a(ColumnInfo).
         */
        public long b;

        /**
         * Looks up val in the given table and hands a one-entry name-to-index map to the base
         * class.
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.b = a(path, table, "RealmInt", "val");
            indicesMap.put("val", this.b);

            a(indicesMap);
        }

        /**
         * Copies the index and the base class map from another instance; a different ColumnInfo
         * type fails the cast.
         */
        @Override
        public final void a(ColumnInfo other) {
            final a_2 src = (a_2) other;
            this.b = src.b;

            a(src.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }
    private a_2 b;
    /**
     * Proxy state, null until q3() runs; every accessor checks for that first.
     */
    private ProxyState<ScoreEntity> c;

    /**
     * Binds the state at construction and then calls g() on it.
     */
    c1() {
        if (c == null) {
            q3();
        }
        c.g();
    }

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("val");
        Collections.unmodifiableList(fieldNames);
    }

    // Binds the column info and proxy state from the current object context.
    private void q3() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<ScoreEntity>(ScoreEntity.class, this);
        c.a(context.e());
        c.a(context.f());
        c.a(context.b());
        c.a(context.d());
    }

    /**
     * When the state's e() holds, the write goes through the row's table only if a() also holds,
     * and is dropped otherwise; when e() is false the value is widened to long and set on the row
     * directly.
     */
    @Override
    public void I(int value) {
        if ((c == null)) {
            q3();
        }
        if ((c.e())) {
            if ((c.a())) {
                final Row row = c.d();
                row.getTable().b(this.b.b, row.getIndex(), value, true);
            }
        } else {
            this.c.c().c();
            this.c.d().setLong(this.b.b, (long) value);
        }
    }

    /**
     * Narrows the stored long to int, so an out-of-range value wraps: 2147483648 reads back as
     * -2147483648.
     */
    @SuppressWarnings("cast")
    @Override
    public int O() {
        if ((c == null)) {
            q3();
        }
        this.c.c().c();
        return (int) this.c.d().getLong(this.b.b);
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState W() {
        return (ProxyState) c;
    }

    /**
     * Equal only for the same proxy class pointing at the same row: same Realm path, same table
     * name and same row index. A null path or table name matches only another null.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        c1 aScoreEntity = (c1)o;

        String path = this.c.c().getPath();
        String otherPath = aScoreEntity.c.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.c.d().getTable().i();
        String otherTableName = aScoreEntity.c.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.c.d().getIndex() != aScoreEntity.c.d().getIndex()) return false;

        return true;
    }

    /**
     * Uses the same three parts as equals, with 0 for a null string. The row index is folded by
     * XORing its halves: 4294967297 becomes 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String path = c.c().getPath();
        String tableName = c.d().getTable().i();
        long rowIndex = c.d().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Prints Invalid object when h1.b(this) is false; a val of 7 prints RealmInt = [{val:7}].
     */
    @Override
    public String toString() {
        if (!h1.b(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RealmInt = [");
        stringBuilder.append("{");
        stringBuilder.append("val:");
        stringBuilder.append(O());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Creates the RealmInt object schema, or returns the existing one.
    public static RealmObjectSchema a(RealmSchema schema) {
        // A second call finds RealmInt and returns it without adding val again.
        if (!schema.a("RealmInt")) {
            RealmObjectSchema obj = schema.b("RealmInt");
            obj.a(new Property("val", RealmFieldType.INTEGER, false, false, true));
            return obj;
        }
        return schema.c("RealmInt");
    }

    // Creates the RealmInt table, or returns the existing one.
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_RealmInt")) {
            Table table = sharedRealm.c("class_RealmInt");
            table.a(RealmFieldType.INTEGER, "val", false);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_RealmInt");
    }

    // Checks the stored table against the model and returns its column info.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_RealmInt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmInt' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_RealmInt");
        // Fewer than one column always throws. More than one is only logged when allowExtraColumns
        // is true and throws otherwise; for example, three columns with the flag set log expected
        // 1 but was 3 and carry on.
        final long columnCount = table.h();
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        // Maps every stored column, extras included, from name to type so val is found by name and
        // not by position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // Throws when table.k() holds, naming the column at table.j() in the message.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("val")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'val' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("val") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'val' in existing Realm file.");
        }
        // A true table.k at val's index is reported as a nullable column, which the primitive int
        // field cannot take.
        if (table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'val' does support null values in the existing Realm file. Use corresponding boxed type for field 'val' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy.
    public static ScoreEntity b(Realm realm, ScoreEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects an object whose proxy's realm has an a value different from realm.a.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already in a Realm with this path is returned uncopied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // Reuses an earlier copy of the same source made during this operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreEntity) cachedRealmObject;
        } else {
            return a(realm, object, update, cache);
        }
    }

    // Creates a managed object in the Realm and copies the field values into it.
    public static ScoreEntity a(Realm realm, ScoreEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScoreEntity) cachedRealmObject;
        } else {
            ScoreEntity realmObject = realm.a(ScoreEntity.class, false, Collections.<String>emptyList());
            // Caching before copying means any later lookup of the same source during this
            // operation gets this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.I(newObject.O());
            return realmObject;
        }
    }

    public static String p3() {
        return "class_RealmInt";
    }

}
