/*
 * Backs a TicketCategory with a stored row: each getter and setter reads or writes one of eleven
 * columns through the Row held by a ProxyState instead of the inherited fields. q3 builds that
 * state lazily from the context held by the thread-local BaseRealm.h, and each accessor calls it
 * first when m is still null. Static methods create the TicketsCategory schema and table, check an
 * existing table against the eleven expected columns and return the a_2 column-index holder, and
 * copy a plain TicketCategory into a Realm by creating a managed object and calling its setters.
 * equals and hashCode identify an object by realm path, table name and row index, never by field
 * values.
 */
package io.realm;

import app.route.model.TicketCategory;
import io.realm.exceptions.RealmMigrationNeededException;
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
 * Extends TicketCategory so a managed instance can stand wherever the model type is expected; the
 * overridden accessors go to the database row, and W exposes the proxy state to the copy methods.
 */
public class b2 extends TicketCategory
        implements RealmObjectProxy, c2 {

    static {
        // Collects the eleven persisted field names in the same order used by the schema builder,
        // the table builder and a_2; keep all four in step when a field is added or moved.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("categoryId");
        fieldNames.add("opcoId");
        fieldNames.add("name");
        fieldNames.add("label");
        fieldNames.add("description");
        fieldNames.add("areaMap");
        fieldNames.add("areaDescription");
        fieldNames.add("icon");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("position");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this class, read by every accessor; assigned only in q3.
     */
    private a_2 l;
    /**
     * Proxy state that supplies the row and the owning realm; null until q3 has run.
     */
    private ProxyState<TicketCategory> m;

    /**
     * Sets up l and m through q3 if that has not happened yet, then calls m.g() on the ready
     * state.
     */
    b2() {
        if (m == null) {
            q3();
        }
        m.g();
    }

    /**
     * Lazy setup shared by the constructor and each getter and setter: binds l and m from the
     * context that BaseRealm.h holds for the current thread.
     */
    @SuppressWarnings("cast")
    private void q3() {
        // The context's c() value is cast to a_2, so it must be this class's column info or the
        // cast throws ClassCastException.
        BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        l = (a_2) context.c();
        // The four context values are passed to the new ProxyState through overloads of a, chosen
        // by argument type.
        m = new ProxyState<TicketCategory>(TicketCategory.class, this);
        m.a(context.e());
        m.a(context.f());
        m.a(context.b());
        m.a(context.d());
    }

    /**
     * Getter for categoryId, paired with setter o. m.c().c() runs before the read, then the long
     * in column l.b of the row from m.d() is narrowed to int; a stored 4294967297 would come back
     * as 1, since the cast keeps only the low 32 bits.
     */
    @Override
    public int b0() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (int) m.d().getLong(l.b);
    }

    /**
     * Setter for categoryId. m.e() picks the branch: when true, nothing is written unless m.a()
     * holds, and the write goes through the row's Table with the column, the row index and a true
     * flag; otherwise m.c().c() runs and Row.setLong stores the value. Every setter below repeats
     * this two-branch shape.
     */
    @Override
    public void o(int value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            row.getTable().b(l.b, row.getIndex(), value, true);
        } else {
            m.c().c();
            m.d().setLong(l.b, value);
        }
    }

    /**
     * Getter for opcoId in column l.c, with the same read path and int narrowing as b0.
     */
    @Override
    public int d() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (int) m.d().getLong(l.c);
    }

    /**
     * Setter for opcoId. The overload b(int) writes opcoId while b(String) further down writes
     * updatedAt, so the argument type decides the column.
     */
    @Override
    public void b(int value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            row.getTable().b(l.c, row.getIndex(), value, true);
        } else {
            m.c().c();
            m.d().setLong(l.c, value);
        }
    }

    /**
     * Getter for name; the result may be null, as the column is created nullable.
     */
    @Override
    public String f() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.d);
    }

    /**
     * Setter for name. In both branches null goes to a separate null-writing call (Table.a without
     * a value, or Row.setNull) and returns early, so only non-null values reach the value-writing
     * calls. d(String) writes name while d() reads opcoId.
     */
    @Override
    public void d(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.d, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.d, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.d);
                return;
            }
            m.d().setString(l.d, value);
        }
    }

    /**
     * Getter for label in column l.e; note e(String) writes description, not label.
     */
    @Override
    public String e() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.e);
    }

    /**
     * Setter for label, with the same null routing as the name setter.
     */
    @Override
    public void c(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.e, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.e, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.e);
                return;
            }
            m.d().setString(l.e, value);
        }
    }

    /**
     * Getter for description in column l.f.
     */
    @Override
    public String g() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.f);
    }

    /**
     * Setter for description, despite e() being the label getter.
     */
    @Override
    public void e(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.f, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.f, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.f);
                return;
            }
            m.d().setString(l.f, value);
        }
    }

    /**
     * Getter for areaMap in column l.g.
     */
    @Override
    public String P() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.g);
    }

    /**
     * Setter for areaMap, with the usual null routing.
     */
    @Override
    public void u(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.g, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.g, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.g);
                return;
            }
            m.d().setString(l.g, value);
        }
    }

    /**
     * Getter for areaDescription in column l.h.
     */
    @Override
    public String M() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.h);
    }

    /**
     * Setter for areaDescription; it shares the name m with the proxy-state field, which Java
     * allows because methods and fields live in separate namespaces.
     */
    @Override
    public void m(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.h, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.h, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.h);
                return;
            }
            m.d().setString(l.h, value);
        }
    }

    /**
     * Getter for icon in column l.i; h(int) further down writes position instead.
     */
    @Override
    public String h() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.i);
    }

    /**
     * Setter for icon, with the usual null routing.
     */
    @Override
    public void l(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.i, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.i, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.i);
                return;
            }
            m.d().setString(l.i, value);
        }
    }

    /**
     * Getter for createdAt, stored as a String in column l.j.
     */
    @Override
    public String a() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.j);
    }

    /**
     * Setter for createdAt, with the usual null routing.
     */
    @Override
    public void a(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.j, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.j, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.j);
                return;
            }
            m.d().setString(l.j, value);
        }
    }

    /**
     * Getter for updatedAt, stored as a String in column l.k.
     */
    @Override
    public String b() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (java.lang.String) m.d().getString(l.k);
    }

    /**
     * Setter for updatedAt, the String overload of b.
     */
    @Override
    public void b(String value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            if (value == null) {
                row.getTable().a(l.k, row.getIndex(), true);
                return;
            }
            row.getTable().a(l.k, row.getIndex(), value, true);
        } else {
            m.c().c();
            if (value == null) {
                m.d().setNull(l.k);
                return;
            }
            m.d().setString(l.k, value);
        }
    }

    /**
     * Getter for position in column l.l, narrowed to int like the other integer columns.
     */
    @Override
    public int d0() {
        if (m == null) {
            q3();
        }
        m.c().c();
        return (int) m.d().getLong(l.l);
    }

    /**
     * Setter for position, the int overload of h.
     */
    @Override
    public void h(int value) {
        if (m == null) {
            q3();
        }
        if (m.e()) {
            if (!m.a()) return;
            Row row = m.d();
            row.getTable().b(l.l, row.getIndex(), value, true);
        } else {
            m.c().c();
            m.d().setLong(l.l, value);
        }
    }

    /**
     * Returns m as it is, without running q3; the copy method b calls it on other proxies to find
     * the realm that owns them.
     */
    @Override
    public ProxyState W() {
        return m;
    }

    /**
     * Builds one braced entry per field in column order under the label TicketsCategory, and
     * prints null strings as the text null. Each non-null string getter runs twice, once for the
     * test and once to append. Example: categoryId 3, opcoId 1, name Bus, other strings null,
     * position 0 gives TicketsCategory =
     * [{categoryId:3},{opcoId:1},{name:Bus},{label:null},...,{position:0}].
     */
    @SuppressWarnings("all")
    @Override
    public String toString() {
        // When h1.b(this) is false, only the fixed text is returned and no column is
        // read.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsCategory = [");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(b0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaMap:");
        stringBuilder.append(P() != null ? P() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaDescription:");
        stringBuilder.append(M() != null ? M() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(d0());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, so equal objects hash alike; unlike the
     * accessors it uses m directly, without the q3 check.
     */
    @Override
    public int hashCode() {
        String realmName = m.c().getPath();
        String tableName = m.d().getTable().i();
        long rowIndex = m.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves: index 5 adds
        // 5, while index 4294967297 gives 4294967297 ^ 1 = 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another object of exactly class b2 with the same realm path, table name and
     * row index. Field values are never compared, so two rows with identical contents differ, and
     * a plain TicketCategory never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || b2.class != o.getClass()) return false;
        b2 other = (b2) o;

        String path = m.c().getPath();
        String otherPath = other.m.c().getPath();
        // Two null paths count as equal and a null path never equals a non-null one; the
        // table-name test below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = m.d().getTable().i();
        String otherTableName = other.m.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return m.d().getIndex() == other.m.d().getIndex();
    }

    /**
     * Returns the object schema for TicketsCategory. When realmSchema.a reports false for that
     * name, realmSchema.b makes a new one and it gets the eleven properties in column order;
     * otherwise realmSchema.c returns the existing one, and no properties are added to it here.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsCategory")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsCategory");
            // The last Property flag is true for the three integer fields and false for the eight
            // strings, the inverse of the nullable flag the table builder passes to Table.a.
            realmObjectSchema.a(new Property("categoryId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("areaMap", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("areaDescription", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("position", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsCategory");
    }

    /**
     * Makes the same decision for the stored table named class_TicketsCategory: when sharedRealm.d
     * reports false, the table is made with the eleven columns in field-list order; otherwise the
     * existing table is returned with its columns unchanged.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsCategory")) {
            Table table = sharedRealm.c("class_TicketsCategory");
            // The third argument is false for integer columns and true for string columns, which
            // is what the validator checks: table.k must be false for categoryId, opcoId and
            // position and true for each string column.
            table.a(RealmFieldType.INTEGER, "categoryId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "areaMap", true);
            table.a(RealmFieldType.STRING, "areaDescription", true);
            table.a(RealmFieldType.STRING, "icon", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.a(RealmFieldType.INTEGER, "position", false);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsCategory");
    }

    /**
     * Checks an existing table against this class and returns the a_2 index holder on success.
     * Each failure throws RealmMigrationNeededException carrying the realm path, and the checks
     * run in a fixed order, so only the first problem found is reported.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsCategory' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsCategory");
        final long columnCount = table.h();
        // Column count: fewer than eleven always throws, while more than eleven only logs when
        // allowExtraColumns is true and throws otherwise. For example, 12 columns with the flag
        // true logs and goes on, but 10 columns throws whatever the flag.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Types are keyed by column name, so the checks below do not depend on column order; if
        // two columns shared a name, the later type would overwrite the earlier one in the map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks because the nullability tests need the column indices
        // it holds.
        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // A true result from table.k() with no argument aborts here; the message names the column
        // found at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // Each field gets three checks in turn: present by name, of the expected type, and with
        // the expected table.k result for its index. Integer fields fail when table.k is true.
        if (!columnTypes.containsKey("categoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'categoryId' in existing Realm file.");
        }
        if (table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'categoryId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'opcoId' in existing Realm file.");
        }
        if (table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The test is inverted for string fields: they fail when table.k is false for their
        // column.
        if (!table.k(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.k(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.k(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("areaMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaMap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaMap") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaMap' in existing Realm file.");
        }
        if (!table.k(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaMap' is required. Either set @Required to field 'areaMap' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("areaDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaDescription' in existing Realm file.");
        }
        if (!table.k(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaDescription' is required. Either set @Required to field 'areaDescription' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.k(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.k)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.k(columnInfo.l)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all eleven fields have passed; the getters and setters read these
        // indices through l.
        return columnInfo;
    }

    /**
     * The same table name is written out literally in the table builder and the validator, so a
     * change here must be made there too.
     */
    public static String p3() {
        return "class_TicketsCategory";
    }

    /**
     * Entry point for putting a TicketCategory into realm. An object whose owning realm has a
     * different a value than realm is rejected with IllegalArgumentException. One owned by a realm
     * with the same path comes back unchanged. Otherwise the cache is consulted and, on a miss,
     * the other a makes a new managed copy.
     */
    @SuppressWarnings("cast")
    public static TicketCategory b(Realm realm, TicketCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.W().c() != null) {
                BaseRealm otherRealm = proxy.W().c();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Runs after the thread check, so an object that reaches this test either has no
            // owning realm or one with an equal a value; a matching path returns the same object
            // without copying.
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // cache maps each source object to the proxy already made for it, so a source passed twice
        // yields one managed object, not two.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (TicketCategory) realmObject;
        } else {
            return a(realm, object, update, cache);
        }
    }

    /**
     * Makes a fresh managed TicketCategory with realm.a and copies all eleven fields from
     * newObject through the getter and setter pairs. The result of realm.a is cast to
     * RealmObjectProxy for the cache, so it must be a proxy.
     */
    public static TicketCategory a(Realm realm, TicketCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        TicketCategory realmObject = (TicketCategory) cache.get(newObject);
        if (realmObject != null) {
            return realmObject;
        }
        realmObject = realm.a(TicketCategory.class, false, Collections.<String>emptyList());
        // Cached before any field is copied, so the mapping is already in place if a setter below
        // throws partway.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        TicketCategory realmObjectSource = newObject;

        // Each line pairs a field's getter with its setter, but the method names differ per field
        // (b0/o for categoryId, d/b for opcoId, f/d for name, and so on), so check the field
        // before reordering or adding lines; null strings pass through the setters' null routing.
        realmObject.o(realmObjectSource.b0());
        realmObject.b(realmObjectSource.d());
        realmObject.d(realmObjectSource.f());
        realmObject.c(realmObjectSource.e());
        realmObject.e(realmObjectSource.g());
        realmObject.u(realmObjectSource.P());
        realmObject.m(realmObjectSource.M());
        realmObject.l(realmObjectSource.h());
        realmObject.a(realmObjectSource.a());
        realmObject.b(realmObjectSource.b());
        realmObject.h(realmObjectSource.d0());
        return realmObject;
    }

    /**
     * Holds each field's column index, looked up by name in the given table when built; getters
     * and setters read these longs through l.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * b through l follow field order: b categoryId, c opcoId, d name, e label, f description,
         * g areaMap, h areaDescription, i icon, j createdAt, k updatedAt, l position.
         */
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        a_2(String path, Table table) {
            // Sized for the eleven fields; it collects name-to-index pairs that are handed to
            // a(Map) once every index is set.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.b = a(path, table, "TicketsCategory", "categoryId");
            indicesMap.put("categoryId", this.b);

            this.c = a(path, table, "TicketsCategory", "opcoId");
            indicesMap.put("opcoId", this.c);

            this.d = a(path, table, "TicketsCategory", "name");
            indicesMap.put("name", this.d);

            this.e = a(path, table, "TicketsCategory", "label");
            indicesMap.put("label", this.e);

            this.f = a(path, table, "TicketsCategory", "description");
            indicesMap.put("description", this.f);

            this.g = a(path, table, "TicketsCategory", "areaMap");
            indicesMap.put("areaMap", this.g);

            this.h = a(path, table, "TicketsCategory", "areaDescription");
            indicesMap.put("areaDescription", this.h);

            this.i = a(path, table, "TicketsCategory", "icon");
            indicesMap.put("icon", this.i);

            this.j = a(path, table, "TicketsCategory", "createdAt");
            indicesMap.put("createdAt", this.j);

            this.k = a(path, table, "TicketsCategory", "updatedAt");
            indicesMap.put("updatedAt", this.k);

            this.l = a(path, table, "TicketsCategory", "position");
            indicesMap.put("position", this.l);

            a(indicesMap);
        }

        /**
         * Copies all eleven indices and the src.b() map from another holder; src must be an a_2,
         * or the cast throws ClassCastException.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo src) {
            final a_2 srcInfo = (a_2) src;
            this.b = srcInfo.b;
            this.c = srcInfo.c;
            this.d = srcInfo.d;
            this.e = srcInfo.e;
            this.f = srcInfo.f;
            this.g = srcInfo.g;
            this.h = srcInfo.h;
            this.i = srcInfo.i;
            this.j = srcInfo.j;
            this.k = srcInfo.k;
            this.l = srcInfo.l;

            a(srcInfo.b());
        }

        /**
         * Narrows super.clone() to a_2 so callers get the concrete type without casting.
         */
        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }

    }
}
