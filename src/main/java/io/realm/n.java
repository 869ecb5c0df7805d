/*
 * Stores a CmsContent's string "name" and binary "value" in a Realm table row, and defines,
 * creates and checks that two-column table. Each instance accessor first fills the ProxyState d
 * and the column indices c through q3 when d is still null, then reads or writes the row at an
 * index held in c. Static methods work at the schema level: one registers the schema entry, one
 * creates the table when missing, one checks an existing table and returns its column indices, and
 * a pair copies an object not yet in a Realm into one through a cache. equals and hashCode compare
 * realm path, table name and row index.
 */
package io.realm;

import app.shop.core.data.content.model.CmsContent;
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

public class n extends CmsContent implements RealmObjectProxy, o {

    // Column indices of the CmsContent table
    static final class a_2 extends ColumnInfo implements Cloneable {

        /**
         * b holds the column index of "name" and c that of "value"; every accessor and every
         * validation check in n picks its column through these two fields.
         */
        public long b;
        public long c;

        /**
         * Looks up each column index by table and field name, then hands the name-to-index map to
         * the inherited a(Map).
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.b = a(path, table, "CmsContent", "name");
            indicesMap.put("name", this.b);
            this.c = a(path, table, "CmsContent", "value");
            indicesMap.put("value", this.c);
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            a_2 src1 = (a_2) src;
            this.b = src1.b;
            this.c = src1.c;
            a(src1.b());
        }

        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }

    /**
     * Column indices and proxy state; both start null and are filled together by q3, which every
     * accessor runs first when d is null.
     */
    private a_2 c;
    private ProxyState<CmsContent> d;

    static {
        final List<String> fieldNames = new ArrayList();
        fieldNames.add("name");
        fieldNames.add("value");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * d has no initializer and is null when this body starts, so q3 always runs here before d.g()
     * is called.
     */
    n() {
        if (d == null) {
            q3();
        }
        d.g();
    }

    // Takes column info, realm and row from the thread-local object context
    private void q3() {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        c = (a_2) objectContext.c();
        d = new ProxyState(CmsContent.class, this);
        d.a(objectContext.e());
        d.a(objectContext.f());
        d.a(objectContext.b());
        d.a(objectContext.d());
    }

    @Override
    public ProxyState W() {
        return d;
    }

    /**
     * Returns the table name that the static SharedRealm methods below look up and create.
     */
    public static String p3() {
        return "class_CmsContent";
    }

    @Override
    public byte[] b3() {
        if (d == null) {
            q3();
        }
        d.c().c();
        return d.d().getBinaryByteArray(c.c);
    }

    @Override
    public void c(byte[] value) {
        if (d == null) {
            q3();
        }
        // On this path nothing is written when d.a() is false; the method simply returns.
        if (d.e()) {
            if (!d.a()) {
                return;
            }
            Row row = d.d();
            if (value == null) {
                row.getTable().a(c.c, row.getIndex(), true);
            } else {
                row.getTable().a(c.c, row.getIndex(), value, true);
            }
        } else {
            d.c().c();
            if (value == null) {
                d.d().setNull(c.c);
            } else {
                d.d().setBinaryByteArray(c.c, value);
            }
        }
    }

    @Override
    public String f() {
        if (d == null) {
            q3();
        }
        d.c().c();
        return d.d().getString(c.b);
    }

    @Override
    public void d(String value) {
        if (d == null) {
            q3();
        }
        if (d.e()) {
            if (!d.a()) {
                return;
            }
            Row row = d.d();
            if (value == null) {
                row.getTable().a(c.b, row.getIndex(), true);
            } else {
                row.getTable().a(c.b, row.getIndex(), value, true);
            }
        } else {
            d.c().c();
            if (value == null) {
                d.d().setNull(c.b);
            } else {
                d.d().setString(c.b, value);
            }
        }
    }

    /**
     * Returns the existing "CmsContent" entry when schema.a reports one; otherwise creates it with
     * a STRING "name" property and then a BINARY "value" property.
     */
    public static RealmObjectSchema a(RealmSchema schema) {
        if (!schema.a("CmsContent")) {
            RealmObjectSchema realmObjectSchema = schema.b("CmsContent");
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("value", RealmFieldType.BINARY, false, false, false));
            return realmObjectSchema;
        }
        return schema.c("CmsContent");
    }

    // Checks the stored table against the expected columns
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.d("class_CmsContent")) {
            Table table = sharedRealm.c("class_CmsContent");
            long columnCount = table.h();
            // Example: 3 columns with allowExtraColumns true only log and go on, 3 with it false
            // throw, and 1 column throws the 'less than expected' error whatever the flag is.
            if (columnCount != 2L) {
                if (columnCount < 2) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Maps every column name to its type, extra columns included, so the field checks
            // below find each name wherever it sits.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }
            // Indices are read before the field checks, so the a_2 is returned only once every
            // check below has passed.
            final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

            // A table for which table.k() is true is rejected, and the message names the column at
            // table.j().
            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }
            // Each field is checked in the same order: present, of the expected type, then table.k
            // at its index must be true; the first failure throws and ends the checks.
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            if (!table.k(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("value")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("value") != RealmFieldType.BINARY) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'byte[]' for field 'value' in existing Realm file.");
            }
            if (!table.k(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        // Reached only when no "class_CmsContent" table exists.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CmsContent' class is missing from the schema for this Realm.");
    }

    /**
     * Creates the table with its "name" and "value" columns when it is missing; otherwise returns
     * the existing table untouched.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_CmsContent")) {
            Table table = sharedRealm.c("class_CmsContent");
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.BINARY, "value", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_CmsContent");
    }

    public static CmsContent b(Realm realm, CmsContent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose realm has a different a value than the target realm is refused before any
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already in a realm with the same path is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            // Otherwise a proxy cached for this object earlier in the same copy is reused, and
            // only a miss creates a new row through a(Realm, ...).
            return cachedRealmObject != null ? (CmsContent) cachedRealmObject : a(realm, object, update, cache);
        }
    }

    /**
     * Creates a new CmsContent through realm.a and copies name, then value, into it through the
     * proxy setters, so each write takes the setter paths above.
     */
    public static CmsContent a(Realm realm, CmsContent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CmsContent) realmObjectProxy;
        }
        CmsContent realmObject = realm.a(CmsContent.class, false, Collections.emptyList());
        // The new object goes into the cache before its fields are copied, so a repeat lookup of
        // the same source yields this object instead of a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.d(newObject.f());
        realmObject.c(newObject.b3());
        return realmObject;
    }

    public String toString() {
        // Returns before any row read when h1.b(this) is false.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CmsContent = [");
        stringBuilder.append("{name:");
        // Each getter is called twice, once for the null test and once for the text; a null name
        // prints as null.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(b3() != null ? b3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = d.c().getPath();
        String tableName = d.d().getTable().i();
        long columnIndex = d.d().getIndex();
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

        n aCmsContent = (n) o;

        String path = d.c().getPath();
        String otherPath = aCmsContent.d.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.d().getTable().i();
        String otherTableName = aCmsContent.d.d().getTable().i();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.d().getIndex() != aCmsContent.d.d().getIndex()) return false;

        return true;
    }
}
