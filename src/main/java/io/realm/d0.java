/*
 * Maps a SyncMarker onto rows of the class_InteractorDataModel table, which has two integer
 * columns: requestId, read as an int, and payloadId, read as a long. Static methods create or
 * verify the schema and table and copy unmanaged SyncMarker objects into a Realm; instance methods
 * read and write the two fields through the proxy state. Column info and proxy state come from the
 * context in BaseRealm.h, bound in the constructor or on first access, and every row read or write
 * first calls c() on the state's c().
 */
package io.realm;

import app.user.sync.SyncMarker;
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

public class d0 extends SyncMarker
    implements RealmObjectProxy, e0 {

    // Column indices of the InteractorDataModel table.
    static final class a_2 extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the requestId column, which C() and q(int) use.
         */
        public long b;
        /**
         * Index of the payloadId column, which V() and a(long) use.
         */
        public long c;

        /**
         * Looks up both columns in the given table, requestId first, and passes the two-entry
         * name-to-index map to the base class.
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.b = a(path, table, "InteractorDataModel", "requestId");
            indicesMap.put("requestId", this.b);

            this.c = a(path, table, "InteractorDataModel", "payloadId");
            indicesMap.put("payloadId", this.c);

            a(indicesMap);
        }

        /**
         * Copies both indices and the base class map from another instance of this column-info
         * class; any other type fails the cast.
         */
        @Override
        public final void a(ColumnInfo other) {
            final a_2 src = (a_2) other;
            this.b = src.b;
            this.c = src.c;

            a(src.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }
    private a_2 c;
    /**
     * Proxy state, null until q3() runs; each accessor calls q3() when it finds it null.
     */
    private ProxyState<SyncMarker> d;

    /**
     * Binds the state right away, then calls g() on it, so d is set afterwards.
     */
    d0() {
        if (d == null) {
            q3();
        }
        d.g();
    }

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("requestId");
        fieldNames.add("payloadId");
        Collections.unmodifiableList(fieldNames);
    }

    // Binds the column info and proxy state from the current object context.
    private void q3() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.c = (a_2) context.c();
        this.d = new ProxyState<SyncMarker>(SyncMarker.class, this);
        d.a(context.e());
        d.a(context.f());
        d.a(context.b());
        d.a(context.d());
    }

    /**
     * Reads requestId as a long and narrows it to int, so a value stored outside the int range
     * wraps; for example, 4294967297 reads as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int C() {
        if ((d == null)) {
            q3();
        }
        this.d.c().c();
        return (int) this.d.d().getLong(this.c.b);
    }

    @SuppressWarnings("cast")
    @Override
    public long V() {
        if ((d == null)) {
            q3();
        }
        this.d.c().c();
        return (long) this.d.d().getLong(this.c.c);
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState W() {
        return (ProxyState) d;
    }

    /**
     * Sets payloadId. With the state's e() true, the value goes through the row's table only when
     * a() is also true and is otherwise ignored; with e() false it is set on the row directly
     * after c() on the state's c().
     */
    @Override
    public void a(long value) {
        if ((d == null)) {
            q3();
        }
        if ((d.e())) {
            if ((d.a())) {
                final Row row = d.d();
                row.getTable().b(this.c.c, row.getIndex(), value, true);
            }
        } else {
            this.d.c().c();
            this.d.d().setLong(this.c.c, value);
        }
    }

    /**
     * Matches only proxies of this exact class on the same row, checked as Realm path, then table
     * name, then row index; a null path or table name equals only another null.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        d0 aSyncMarker = (d0)o;

        String path = this.d.c().getPath();
        String otherPath = aSyncMarker.d.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.d.d().getTable().i();
        String otherTableName = aSyncMarker.d.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.d.d().getIndex() != aSyncMarker.d.d().getIndex()) return false;

        return true;
    }

    /**
     * Combines path, table name and row index with the 17 and 31 scheme so it agrees with equals;
     * null strings count as 0, and the row index is folded by XORing its high and low halves, so
     * row 7 contributes 7.
     */
    @Override
    public int hashCode() {
        String path = d.c().getPath();
        String tableName = d.d().getTable().i();
        long rowIndex = d.d().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Sets requestId, widening the int to long; it follows the same e() and a() branching as
     * a(long) but writes column b.
     */
    @Override
    public void q(int value) {
        if ((d == null)) {
            q3();
        }
        if ((d.e())) {
            if ((d.a())) {
                final Row row = d.d();
                row.getTable().b(this.c.b, row.getIndex(), value, true);
            }
        } else {
            this.d.c().c();
            this.d.d().setLong(this.c.b, (long) value);
        }
    }

    /**
     * Prints Invalid object if h1.b(this) is false; otherwise requestId 3 and payloadId 42 print
     * as InteractorDataModel = [{requestId:3},{payloadId:42}].
     */
    @Override
    public String toString() {
        if (!h1.b(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("InteractorDataModel = [");
        stringBuilder.append("{");
        stringBuilder.append("requestId:");
        stringBuilder.append(C());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("payloadId:");
        stringBuilder.append(V());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Creates the InteractorDataModel object schema, or returns the existing one.
    public static RealmObjectSchema a(RealmSchema schema) {
        if (!schema.a("InteractorDataModel")) {
            RealmObjectSchema obj = schema.b("InteractorDataModel");
            obj.a(new Property("requestId", RealmFieldType.INTEGER, false, false, true));
            obj.a(new Property("payloadId", RealmFieldType.INTEGER, false, false, true));
            return obj;
        }
        return schema.c("InteractorDataModel");
    }

    // Creates the InteractorDataModel table, or returns the existing one.
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_InteractorDataModel")) {
            Table table = sharedRealm.c("class_InteractorDataModel");
            table.a(RealmFieldType.INTEGER, "requestId", false);
            table.a(RealmFieldType.INTEGER, "payloadId", false);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_InteractorDataModel");
    }

    // Checks the stored table against the model and returns its column info.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_InteractorDataModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'InteractorDataModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_InteractorDataModel");
        // Exactly two columns are expected. One or none always throws; three or more log a warning
        // when allowExtraColumns is true and throw otherwise. For example, four columns with the
        // flag off throw expected 2 but was 4.
        final long columnCount = table.h();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // Throws if table.k() holds, naming the column at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // Each field is checked in turn for presence, INTEGER type and a false table.k at its
        // index; requestId is checked fully before payloadId.
        if (!columnTypes.containsKey("requestId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'requestId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("requestId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'requestId' in existing Realm file.");
        }
        if (table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'requestId' does support null values in the existing Realm file. Use corresponding boxed type for field 'requestId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("payloadId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'payloadId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payloadId") != RealmFieldType.INTEGER) {
            // Unlike requestId, the message names long, matching the return type of V().
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'payloadId' in existing Realm file.");
        }
        if (table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'payloadId' does support null values in the existing Realm file. Use corresponding boxed type for field 'payloadId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy.
    public static SyncMarker b(Realm realm, SyncMarker object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Throws when the proxy's realm has an a value that differs from realm.a, which the
        // message ties to another thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // A source copied earlier in the same operation returns that earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncMarker) cachedRealmObject;
        } else {
            return a(realm, object, update, cache);
        }
    }

    // Creates a managed object in the Realm and copies the field values into it.
    public static SyncMarker a(Realm realm, SyncMarker newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncMarker) cachedRealmObject;
        } else {
            SyncMarker realmObject = realm.a(SyncMarker.class, false, Collections.<String>emptyList());
            // Cached before the fields are set, so the same source found again during the copy
            // maps to this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Copies requestId and then payloadId through the setters.
            realmObject.q(newObject.C());
            realmObject.a(newObject.V());
            return realmObject;
        }
    }

    public static String p3() {
        return "class_InteractorDataModel";
    }

}
