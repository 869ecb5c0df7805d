/*
 * Binds a flashcard-word model to one row of a Realm table. Each getter and setter reads or writes
 * one column of the row held in the ProxyState h, using the column numbers kept in the nested a_2
 * holder g. The static methods cover the table's lifecycle: declaring the six fields in a schema,
 * creating the table, checking that an existing table matches them (throwing
 * RealmMigrationNeededException when it does not), and copying a source object into a realm with a
 * cache so each source is copied once. Every instance accessor first runs q3 if h is missing, so
 * the column info and realm context come from BaseRealm.h at that moment. Equality and hashing go
 * by realm path, table name and row index, not by field values.
 */
package io.realm;

import app.user.store.CmsFlashcardWord;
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
 * The overridden accessors send every read and write to the row through h. W hands h out so the
 * static copy helpers can inspect another proxy's realm.
 */
public class CmsFlashcardWordRealmProxy extends CmsFlashcardWord
        implements RealmObjectProxy, q {

    /**
     * Column numbers for the six fields, as filled by the a_2 constructor: b wordId, c opcoId, d
     * word, e validDate, f createdAt, g updatedAt. Every accessor takes its column from here.
     */
    private a_2 g;
    /**
     * Realm, row and flags for this proxy. It is null until q3 runs, which each accessor checks
     * for before use.
     */
    private ProxyState<CmsFlashcardWord> h;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("wordId");
        fieldNames.add("opcoId");
        fieldNames.add("word");
        fieldNames.add("validDate");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        Collections.unmodifiableList(fieldNames);
    }

    CmsFlashcardWordRealmProxy() {
        if (h == null) {
            q3();
        }
        // ProxyState.g() sets the flag that e() reports to false and drops its field-name list.
        // After construction e() therefore reports false and the setters take their else branch.
        h.g();
    }

    /**
     * Reads the per-thread object context from BaseRealm.h, takes the column info from it, and
     * passes four further context values to h. Each h.a call binds to the ProxyState a overload
     * that matches its argument's type.
     */
    private void q3() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast throws ClassCastException if the context holds column info of another type.
        this.g = (a_2) context.c();
        this.h = new ProxyState<CmsFlashcardWord>(CmsFlashcardWord.class, this);
        h.a(context.e());
        h.a(context.f());
        h.a(context.b());
        h.a(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int p2() {
        if (h == null) {
            q3();
        }
        // The realm's c() is called before every row access, here and in the else branch of every
        // setter.
        h.c().c();
        // The column is stored as a long, and the int cast keeps only the low 32 bits: a stored
        // 4294967297 comes back as 1.
        return (int) h.d().getLong(g.b);
    }

    @Override
    public void E(int value) {
        if (h == null) {
            q3();
        }
        // While e() is true, the write goes to the table by row index with a trailing true flag,
        // and it is skipped entirely when a() is false. Otherwise it goes through the row after
        // the realm's c() call.
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            row.getTable().b(g.b, row.getIndex(), value, true);
        } else {
            h.c().c();
            h.d().setLong(g.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int d() {
        if (h == null) {
            q3();
        }
        h.c().c();
        // Reads the opcoId column, with the same 32-bit narrowing as p2.
        return (int) h.d().getLong(g.c);
    }

    @Override
    public void b(int value) {
        if (h == null) {
            q3();
        }
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            // Same direct-table path as E, on column c (opcoId).
            row.getTable().b(g.c, row.getIndex(), value, true);
        } else {
            h.c().c();
            h.d().setLong(g.c, value);
        }
    }

    @Override
    public String F1() {
        if (h == null) {
            q3();
        }
        h.c().c();
        // The word column is created nullable, so this can return null.
        return h.d().getString(g.d);
    }

    @Override
    public void C(String value) {
        if (h == null) {
            q3();
        }
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            // Null uses the table's three-argument a overload, and a non-null string uses the
            // four-argument one.
            if (value == null) {
                row.getTable().a(g.d, row.getIndex(), true);
            } else {
                row.getTable().a(g.d, row.getIndex(), value, true);
            }
        } else {
            h.c().c();
            if (value == null) {
                // Null clears the cell through setNull, because setString is only given non-null
                // values.
                h.d().setNull(g.d);
            } else {
                h.d().setString(g.d, value);
            }
        }
    }

    @Override
    public String o3() {
        if (h == null) {
            q3();
        }
        h.c().c();
        // Reads the validDate column and may return null.
        return h.d().getString(g.e);
    }

    @Override
    public void G(String value) {
        if (h == null) {
            q3();
        }
        // Same two-branch null handling as C, here on column e (validDate).
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            if (value == null) {
                row.getTable().a(g.e, row.getIndex(), true);
            } else {
                row.getTable().a(g.e, row.getIndex(), value, true);
            }
        } else {
            h.c().c();
            if (value == null) {
                h.d().setNull(g.e);
            } else {
                h.d().setString(g.e, value);
            }
        }
    }

    @Override
    public String a() {
        if (h == null) {
            q3();
        }
        h.c().c();
        // Reads the createdAt column and may return null.
        return h.d().getString(g.f);
    }

    @Override
    public void a(String value) {
        if (h == null) {
            q3();
        }
        // Same two-branch null handling as C, here on column f (createdAt).
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            if (value == null) {
                row.getTable().a(g.f, row.getIndex(), true);
            } else {
                row.getTable().a(g.f, row.getIndex(), value, true);
            }
        } else {
            h.c().c();
            if (value == null) {
                h.d().setNull(g.f);
            } else {
                h.d().setString(g.f, value);
            }
        }
    }

    @Override
    public String b() {
        if (h == null) {
            q3();
        }
        h.c().c();
        // Reads the updatedAt column and may return null.
        return h.d().getString(g.g);
    }

    @Override
    public void b(String value) {
        if (h == null) {
            q3();
        }
        // Same two-branch null handling as C, here on column g (updatedAt).
        if (h.e()) {
            if (!h.a()) {
                return;
            }

            Row row = h.d();
            if (value == null) {
                row.getTable().a(g.g, row.getIndex(), true);
            } else {
                row.getTable().a(g.g, row.getIndex(), value, true);
            }
        } else {
            h.c().c();
            if (value == null) {
                h.d().setNull(g.g);
            } else {
                h.d().setString(g.g, value);
            }
        }
    }

    @Override
    public ProxyState W() {
        // Unlike the accessors, this skips the q3 guard and returns h exactly as it stands.
        return h;
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // Adds the class with its six properties only when the schema lacks it.
        if (!realmSchema.a("CmsFlashcardWord")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("CmsFlashcardWord");
            // The last Property flag is true for the two int fields and false for the four
            // strings, the reverse of the nullable flags that a(SharedRealm) passes when it
            // creates the table.
            realmObjectSchema.a(new Property("wordId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("word", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("validDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing definition is returned as it is, without comparing its properties to these
        // six.
        return realmSchema.c("CmsFlashcardWord");
    }

    public static String p3() {
        // The stored table name is the class name with a "class_" prefix, and the other static
        // methods repeat this literal.
        return "class_CmsFlashcardWord";
    }

    public static Table a(SharedRealm sharedRealm) {
        // Creates the table and its six columns only when it does not exist yet.
        if (!sharedRealm.d("class_CmsFlashcardWord")) {
            Table table = sharedRealm.c("class_CmsFlashcardWord");
            // The int columns are added non-nullable and the string columns nullable. The
            // validator below demands exactly this split.
            table.a(RealmFieldType.INTEGER, "wordId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "word", true);
            table.a(RealmFieldType.STRING, "validDate", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.b("");
            return table;
        }
        // An existing table is returned without checking its columns. That check is done by
        // a(SharedRealm, boolean).
        return sharedRealm.c("class_CmsFlashcardWord");
    }

    /**
     * Checks an existing table against this model and returns its column numbers. Any mismatch
     * throws RealmMigrationNeededException, so no a_2 escapes for a table that fails a check.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_CmsFlashcardWord")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "The 'CmsFlashcardWord' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_CmsFlashcardWord");
        final long columnCount = table.h();
        // With 5 columns this throws "expected 6 but was 5". With 7 it throws unless
        // allowExtraColumns is true, in which case it only logs and carries on.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(
                        sharedRealm.getPath(),
                        "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(
                        sharedRealm.getPath(),
                        "Field count is more than expected - expected 6 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
        }
        // Maps every column name to its type, extra columns included. The per-field checks below
        // look names up here.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks, so the nullability checks can pass each field's
        // column number to table.k.
        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // A primary key reported by k() is rejected, and the message names its column through j().
        if (table.k()) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("wordId")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'wordId' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wordId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'int' for field 'wordId' in existing Realm file.");
        }
        // The int fields must not accept nulls, so a nullable wordId column fails here.
        if (table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'wordId' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'wordId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'opcoId' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'int' for field 'opcoId' in existing Realm file.");
        }
        if (table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'opcoId' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("word")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'word' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'String' for field 'word' in existing Realm file.");
        }
        // The string fields must accept nulls, so a non-nullable word column fails here. The same
        // pair of rules repeats for each remaining field.
        if (!table.k(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'word' is required. Either set @Required to field 'word' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("validDate")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'validDate' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'String' for field 'validDate' in existing Realm file.");
        }
        if (!table.k(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'validDate' is required. Either set @Required to field 'validDate' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'createdAt' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'createdAt' is required. Either set @Required to field 'createdAt' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'updatedAt' in existing Realm file. " +
                            "Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'String' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns a version of object that belongs to realm. The checks run in order: a proxy from a
     * realm whose a differs is rejected, a proxy already in a realm with the same path is returned
     * unchanged, a cached copy is reused, and otherwise a new copy is made.
     */
    @SuppressWarnings("cast")
    public static CmsFlashcardWord b(Realm realm, CmsFlashcardWord object,
                                     boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).W().c() != null &&
                ((RealmObjectProxy) object).W().c().a != realm.a) {
            // The exception is thrown before the path check, so a mismatch on a is rejected even
            // when the paths match.
            throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).W().c() != null &&
                ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache is keyed by the source object. This lookup lets repeated references to one
        // source resolve to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CmsFlashcardWord) cachedRealmObject;
        }

        return a(realm, object, update, cache);
    }

    /**
     * Makes a new object in realm and copies the six fields into it from newObject.
     */
    public static CmsFlashcardWord a(Realm realm, CmsFlashcardWord newObject,
                                     boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CmsFlashcardWord) cachedRealmObject;
        }

        // realm.a is given the model class, false and an empty list, and the result is cast to
        // RealmObjectProxy on the next line.
        CmsFlashcardWord realmObject = realm.a(CmsFlashcardWord.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are set, so any later lookup for the same source
        // during this copy finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);


        CmsFlashcardWord realmObjectSource = newObject;
        CmsFlashcardWord realmObjectCopy = realmObject;

        // Each getter/setter pair copies one field. When the source is a proxy, the getter reads
        // from the source's row.
        realmObjectCopy.E(realmObjectSource.p2());
        realmObjectCopy.b(realmObjectSource.d());
        realmObjectCopy.C(realmObjectSource.F1());
        realmObjectCopy.G(realmObjectSource.o3());
        realmObjectCopy.a(realmObjectSource.a());
        realmObjectCopy.b(realmObjectSource.b());

        return realmObject;

    }

    @Override
    public String toString() {
        // Returns "Invalid object" whenever h1.b(this) is false, before any column is read.
        if (!h1.b(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("CmsFlashcardWord = [");
        stringBuilder.append("{wordId:");
        stringBuilder.append(p2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word:");
        // A null string prints as the text null, so a fresh row might give CmsFlashcardWord =
        // [{wordId:3},{opcoId:1},{word:null},...]. Each non-null field is read twice, because the
        // getter is called again to append it.
        stringBuilder.append(F1() != null ? F1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validDate:");
        stringBuilder.append(o3() != null ? o3() : "null");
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
     * Combines realm path, table name and row index with the usual 17/31 scheme, matching the
     * three things equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = h.c().getPath();
        String tableName = h.d().getTable().i();
        long rowIndex = h.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves: index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row of the same table in the same realm
     * path. Two rows holding identical values are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Class<?> aClass = o.getClass();
        // Requires the exact proxy class, so a plain CmsFlashcardWord or a subclass never compares
        // equal.
        if (CmsFlashcardWordRealmProxy.class != aClass) return false;

        CmsFlashcardWordRealmProxy aCmsFlashcardWord = (CmsFlashcardWordRealmProxy) o;

        String path = h.c().getPath();
        String otherPath = aCmsFlashcardWord.h.c().getPath();
        // A null path equals only another null path, and the table name below is compared the same
        // way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = h.d().getTable().i();
        String otherTableName = aCmsFlashcardWord.h.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (h.d().getIndex() != aCmsFlashcardWord.h.d().getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the six column numbers for this model. It is created by the validator and copied or
     * cloned through the two overrides below.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo

            implements Cloneable {

        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;

        /**
         * Looks up each field's column by name through the inherited a(path, table, className,
         * field), stores it in a field, and records it in a name-to-number map that is then passed
         * to the inherited a(Map).
         */
        a_2(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.b = a(path, table, "CmsFlashcardWord", "wordId");
            indicesMap.put("wordId", this.b);
            this.c = a(path, table, "CmsFlashcardWord", "opcoId");
            indicesMap.put("opcoId", this.c);
            this.d = a(path, table, "CmsFlashcardWord", "word");
            indicesMap.put("word", this.d);
            this.e = a(path, table, "CmsFlashcardWord", "validDate");
            indicesMap.put("validDate", this.e);
            this.f = a(path, table, "CmsFlashcardWord", "createdAt");
            indicesMap.put("createdAt", this.f);
            this.g = a(path, table, "CmsFlashcardWord", "updatedAt");
            indicesMap.put("updatedAt", this.g);

            a(indicesMap);
        }

        /**
         * Copies all six column numbers from another holder, then passes that holder's inherited
         * b() result to a. A ColumnInfo that is not an a_2 makes the cast throw
         * ClassCastException.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo other) {
            final a_2 otherInfo = (a_2) other;
            this.b = otherInfo.b;
            this.c = otherInfo.c;
            this.d = otherInfo.d;
            this.e = otherInfo.e;
            this.f = otherInfo.f;
            this.g = otherInfo.g;

            a(otherInfo.b());
        }

        @Override
        public final a_2 clone() {
            // Relies on the inherited clone and casts the result back to a_2.
            return (a_2) super.clone();
        }

    }
}
