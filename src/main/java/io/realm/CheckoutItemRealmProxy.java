/*
 * Backs the UserTicket model with a nine-column table named class_CheckoutItem, so field values
 * live in a table row held by a ProxyState rather than in Java fields. CheckoutItemColumnInfo
 * resolves each field name to a column index once. injectRealmContext hands that info and the
 * context values to the proxy, and each getter and setter runs it first when proxyState is null.
 * createSchema, createTable and validateTable declare or check the same nine columns in the same
 * order. copyOrUpdate and copy bring an object into a realm by replaying each getter into the
 * matching setter, and equals and hashCode identify a record by realm path, table name and row
 * index.
 */
package io.realm;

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

/**
 * Each overridden getter and setter reads or writes one table column through proxyState instead of
 * a Java field, after making sure the context has been injected.
 */
public  class CheckoutItemRealmProxy  extends app.ticket.model.UserTicket
    implements RealmObjectProxy, m {

    /**
     * Holds the column index of each of the nine fields, looked up from one table, so that
     * accessors address columns by index instead of by name.
     */
    static final class CheckoutItemColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * One index per stored field, set by the constructor or copied by a(ColumnInfo). Each
         * accessor pair uses exactly one of them.
         */
        public long idIndex;
        public long userIdIndex;
        public long ticketIdIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        public long ticketNameIndex;
        public long validityDurationIndex;
        public long travelTypeIndex;
        public long passengerTypeIndex;

        /**
         * Looks up each field's index with a(path, table, "CheckoutItem", name), keeps it in the
         * matching field and also records it in indicesMap under the field name, then passes the
         * full map to a(indicesMap). The map's initial capacity of 9 matches the column count.
         * Adding a column needs a new field, a lookup here, a map entry and a copy line in
         * a(ColumnInfo).
         */
        CheckoutItemColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.idIndex = a(path, table, "CheckoutItem", "id");
            indicesMap.put("id", this.idIndex);

            this.userIdIndex = a(path, table, "CheckoutItem", "userId");
            indicesMap.put("userId", this.userIdIndex);

            this.ticketIdIndex = a(path, table, "CheckoutItem", "ticketId");
            indicesMap.put("ticketId", this.ticketIdIndex);

            this.createdAtIndex = a(path, table, "CheckoutItem", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.updatedAtIndex = a(path, table, "CheckoutItem", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            this.ticketNameIndex = a(path, table, "CheckoutItem", "ticketName");
            indicesMap.put("ticketName", this.ticketNameIndex);

            this.validityDurationIndex = a(path, table, "CheckoutItem", "validityDuration");
            indicesMap.put("validityDuration", this.validityDurationIndex);

            this.travelTypeIndex = a(path, table, "CheckoutItem", "travelType");
            indicesMap.put("travelType", this.travelTypeIndex);

            this.passengerTypeIndex = a(path, table, "CheckoutItem", "passengerType");
            indicesMap.put("passengerType", this.passengerTypeIndex);

            a(indicesMap);
        }

        /**
         * Overwrites all nine indices with those of src, then passes src1.b() to a, mirroring the
         * map handoff at the end of the constructor. src must be a CheckoutItemColumnInfo, or the
         * cast throws ClassCastException.
         */
        @Override
        public final void a(ColumnInfo src) {
            final CheckoutItemColumnInfo src1 = (CheckoutItemColumnInfo) src;
            this.idIndex = src1.idIndex;
            this.userIdIndex = src1.userIdIndex;
            this.ticketIdIndex = src1.ticketIdIndex;
            this.createdAtIndex = src1.createdAtIndex;
            this.updatedAtIndex = src1.updatedAtIndex;
            this.ticketNameIndex = src1.ticketNameIndex;
            this.validityDurationIndex = src1.validityDurationIndex;
            this.travelTypeIndex = src1.travelTypeIndex;
            this.passengerTypeIndex = src1.passengerTypeIndex;

            a(src1.b());
        }

        /**
         * Narrows super.clone() to this type so callers get the typed index fields without a cast
         * of their own.
         */
        @Override
        public final CheckoutItemColumnInfo clone() {
            return (CheckoutItemColumnInfo) super.clone();
        }

    }
    /**
     * Both fields are set together by injectRealmContext and stay null until it runs. That is why
     * each accessor tests proxyState before using either one.
     */
    private CheckoutItemColumnInfo columnInfo;
    private ProxyState<app.ticket.model.UserTicket> proxyState;
    static {
        // Lists the nine field names in the same order as the columns in createTable and the
        // properties in createSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("userId");
        fieldNames.add("ticketId");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("ticketName");
        fieldNames.add("validityDuration");
        fieldNames.add("travelType");
        fieldNames.add("passengerType");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Injects the context when proxyState is still null, then calls proxyState.g(). Column info
     * and state therefore exist before any accessor on the new object runs.
     */
    CheckoutItemRealmProxy() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.g();
    }
    /**
     * Takes the current object context from BaseRealm.h and copies its parts into this proxy. c()
     * supplies the column info, which must be a CheckoutItemColumnInfo or the cast throws
     * ClassCastException. Four further values go one by one into the overloaded proxyState.a.
     */
    private void injectRealmContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (CheckoutItemColumnInfo) context.c();
        this.proxyState = new ProxyState<app.ticket.model.UserTicket>(app.ticket.model.UserTicket.class, this);
        this.proxyState.a(context.e());
        this.proxyState.a(context.f());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
    }

    /**
     * Reads the id column as a long after calling proxyState.c().c(), then narrows it to int. Only
     * the low 32 bits survive, so a stored 4294967301 comes back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * proxyState.e() chooses between two write paths. When it is true, the value is written
     * through the row's table, with the column index, the row index and a trailing true flag, and
     * nothing is written at all if proxyState.a() is false. Otherwise proxyState.c().c() runs
     * first and the value is set on the row directly. The int is widened to long for the INTEGER
     * column.
     */
    @Override
    public void a(int value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.idIndex, row.getIndex(), (long) value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.idIndex, (long) value);
        }
    }

    /**
     * Same read as c() but on userIdIndex. copy pairs this getter with e(int).
     */
    @Override
    @SuppressWarnings("cast")
    public int j() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.userIdIndex);
    }

    /**
     * Writes userId through the same two paths as a(int); only the column index differs.
     */
    @Override
    public void e(int value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.userIdIndex, row.getIndex(), (long) value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.userIdIndex, (long) value);
        }
    }

    /**
     * Reads ticketId with the same int narrowing as c(). copy pairs it with c(int), not with the
     * id getter of the same name.
     */
    @Override
    @SuppressWarnings("cast")
    public int i() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketIdIndex);
    }

    /**
     * Setter for ticketId. Overload resolution separates it from the no-argument c(), which reads
     * id.
     */
    @Override
    public void c(int value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.ticketIdIndex, row.getIndex(), (long) value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.ticketIdIndex, (long) value);
        }
    }

    /**
     * Can return null, because the string setters store null values and createTable creates string
     * columns with the flag set to true.
     */
    @Override
    public String a() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    /**
     * String setters add a case the int setters lack: a null value is written by a separate call,
     * table.a without a value or setNull on the row, and never reaches setString. The
     * proxyState.e() and proxyState.a() checks work as in a(int).
     */
    @Override
    public void a(String value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.d().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Reads updatedAt. Like every string getter here, it may return null.
     */
    @Override
    public String b() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Writes updatedAt with the same null handling and write paths as a(String).
     */
    @Override
    public void b(String value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.updatedAtIndex);
            } else {
                proxyState.d().setString(columnInfo.updatedAtIndex, value);
            }
        }
    }

    /**
     * Reads ticketName. copy pairs it with A0.
     */
    @Override
    public String k3() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.ticketNameIndex);
    }

    /**
     * Writes ticketName. A null value takes the setNull or table.a path instead of setString.
     */
    @Override
    public void A0(String value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.ticketNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.ticketNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.ticketNameIndex);
            } else {
                proxyState.d().setString(columnInfo.ticketNameIndex, value);
            }
        }
    }

    /**
     * Reads validityDuration, narrowing the stored long to int as the other integer getters do.
     */
    @Override
    @SuppressWarnings("cast")
    public int K() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.validityDurationIndex);
    }

    /**
     * Writes validityDuration through the two int paths described at a(int).
     */
    @Override
    public void m(int value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.validityDurationIndex, row.getIndex(), (long) value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.validityDurationIndex, (long) value);
        }
    }

    /**
     * Reads travelType. copy pairs it with N0.
     */
    @Override
    public String g2() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.travelTypeIndex);
    }

    /**
     * Writes travelType with the same null split as the other string setters.
     */
    @Override
    public void N0(String value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.travelTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.travelTypeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.travelTypeIndex);
            } else {
                proxyState.d().setString(columnInfo.travelTypeIndex, value);
            }
        }
    }

    /**
     * Reads passengerType. copy pairs it with a0.
     */
    @Override
    public String I() {
        if (proxyState == null) {
            injectRealmContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.passengerTypeIndex);
    }

    /**
     * Writes passengerType. The null and non-null cases each have their own call on both write
     * paths.
     */
    @Override
    public void a0(String value) {
        if (proxyState == null) {
            injectRealmContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.passengerTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.passengerTypeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.passengerTypeIndex);
            } else {
                proxyState.d().setString(columnInfo.passengerTypeIndex, value);
            }
        }
    }

    /**
     * Returns proxyState as it stands, without the lazy injection the accessors perform.
     * copyOrUpdate reads the source object's realm through this method.
     */
    @Override
    public ProxyState W() {
        return this.proxyState;
    }

    /**
     * Objects that are not proxies skip the realm checks. For a proxy, copyOrUpdate throws
     * IllegalArgumentException when the a field of its realm differs from realm.a, and returns the
     * proxy unchanged when its realm has the same path as realm. After that, an entry in cache for
     * the object wins, and anything left goes to copy with the update flag passed through.
     */
    public static app.ticket.model.UserTicket copyOrUpdate(Realm realm, app.ticket.model.UserTicket object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.W().c();
            // With a null realm the proxy passes this check and goes on toward copy.
            if (otherRealm != null && otherRealm.a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
        }

        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.W().c();
            // When the paths match, no copy is made and the caller gets the same instance back.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // cache is keyed by the source object, so the same object passed twice with one cache
        // yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // Found object in cache.
            return (app.ticket.model.UserTicket) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Adds the nine properties under CheckoutItem only when schema.a("CheckoutItem") is false.
     * Otherwise it returns schema.c("CheckoutItem") and adds nothing. Every Property has false for
     * its two middle flags. The last flag is true for the four integer fields and false for the
     * five string fields, the reverse of the flags createTable passes for the same columns.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        if (!schema.a("CheckoutItem")) {

            final RealmObjectSchema objectSchema = schema.b("CheckoutItem");

            objectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
            objectSchema.a(new Property("userId", RealmFieldType.INTEGER, false, false, true));

            objectSchema.a(new Property("ticketId", RealmFieldType.INTEGER, false, false, true));

            objectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));

            objectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));

            objectSchema.a(new Property("ticketName", RealmFieldType.STRING, false, false, false));

            objectSchema.a(new Property("validityDuration", RealmFieldType.INTEGER, false, false, true));

            objectSchema.a(new Property("travelType", RealmFieldType.STRING, false, false, false));

            objectSchema.a(new Property("passengerType", RealmFieldType.STRING, false, false, false));

            return objectSchema;
        }
        return schema.c("CheckoutItem");
    }

    /**
     * Adds the nine columns only when sharedRealm.d reports class_CheckoutItem absent. Otherwise
     * it returns the existing table without checking its columns. The flag after each name is
     * false for the four integer columns and true for the five string columns, which is the
     * condition validateTable later tests with table.k.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_CheckoutItem")) {
            Table table = sharedRealm.c("class_CheckoutItem");
            table.a(RealmFieldType.INTEGER,"id", false);
            table.a(RealmFieldType.INTEGER,"userId", false);
            table.a(RealmFieldType.INTEGER,"ticketId", false);
            table.a(RealmFieldType.STRING,"createdAt", true);
            table.a(RealmFieldType.STRING,"updatedAt", true);
            table.a(RealmFieldType.STRING,"ticketName", true);
            table.a(RealmFieldType.INTEGER,"validityDuration", false);
            table.a(RealmFieldType.STRING,"travelType", true);
            table.a(RealmFieldType.STRING,"passengerType", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_CheckoutItem");
    }

    /**
     * Checks an existing class_CheckoutItem against the nine expected fields, throws
     * RealmMigrationNeededException at the first mismatch and otherwise returns the column info
     * built from that table. The checks run in order: the table exists, the column count fits,
     * table.k() is false, and then each field is checked for presence, type and null flag.
     */
    public static CheckoutItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_CheckoutItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CheckoutItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_CheckoutItem");
        // Fewer than nine columns always fails. More than nine fails unless allowExtraColumns is
        // set, in which case the count is only logged. With 10 columns and the flag set, the log
        // reads "expected 9 but was 10" and validation goes on over all ten names.
        final long columnCount = table.h();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so the fields below are
        // found by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks because the null-flag tests need each field's index.
        // This is the object the method returns.
        final CheckoutItemColumnInfo columnInfo = new CheckoutItemColumnInfo(sharedRealm.getPath(), table);

        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // Integer fields fail when table.k(index) is true and string fields fail when it is false,
        // matching the flags createTable sets.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        if (table.k(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ticketId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ticketId' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketId' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("ticketName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ticketName' in existing Realm file.");
        }
        if (!table.k(columnInfo.ticketNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketName' is required. Either set @Required to field 'ticketName' or migrate using RealmObjectSchema.setNullable().");
        }

        // validityDuration is the fourth integer field and follows the same three checks as id.
        if (!columnTypes.containsKey("validityDuration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityDuration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validityDuration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'validityDuration' in existing Realm file.");
        }
        if (table.k(columnInfo.validityDurationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityDuration' does support null values in the existing Realm file. Use corresponding boxed type for field 'validityDuration' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("travelType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'travelType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("travelType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'travelType' in existing Realm file.");
        }
        if (!table.k(columnInfo.travelTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'travelType' is required. Either set @Required to field 'travelType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("passengerType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passengerType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'passengerType' in existing Realm file.");
        }
        if (!table.k(columnInfo.passengerTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerType' is required. Either set @Required to field 'passengerType' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the cached copy for newObject if there is one. Otherwise it obtains realmObject from
     * realm.a and puts it in cache before copying any field. The cast in that put throws
     * ClassCastException if realm.a returns something that is not a RealmObjectProxy.
     */
    public static app.ticket.model.UserTicket copy(Realm realm, app.ticket.model.UserTicket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (app.ticket.model.UserTicket) cachedRealmObject;
        }

        app.ticket.model.UserTicket realmObject = realm.a(app.ticket.model.UserTicket.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.a(newObject.c());
        realmObject.e(newObject.j());
        realmObject.c(newObject.i());
        realmObject.a(newObject.a());
        realmObject.b(newObject.b());
        realmObject.A0(newObject.k3());
        realmObject.m(newObject.K());
        realmObject.N0(newObject.g2());
        realmObject.a0(newObject.I());
        return realmObject;
    }

    /**
     * The same name that createTable and validateTable use to open the table.
     */
    public static String getTableName() {
        return "class_CheckoutItem";
    }

    /**
     * Returns "Invalid object" when h1.b(this) is false. Otherwise it lists the fields in column
     * order, so id 1, userId 7, ticketId 3 and a null createdAt begin "CheckoutItem =
     * [{id:1},{userId:7},{ticketId:3},{createdAt:null},". Each string getter is called twice, once
     * for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("all")
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CheckoutItem = [");
        stringBuilder.append("{id:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(j());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(i());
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
        stringBuilder.append("{ticketName:");
        stringBuilder.append(k3() != null ? k3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validityDuration:");
        stringBuilder.append(K());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelType:");
        stringBuilder.append(g2() != null ? g2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passengerType:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index in the usual 17 and 31 scheme. These are the
     * three values equals compares, so equal proxies hash alike. The row index is folded to 32
     * bits by xoring its halves: 4294967299 becomes 4294967299 ^ 1, which narrows to 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row: same
     * realm path, same table name (two nulls count as a match) and same row index. Field values
     * are not compared, so two rows holding identical data are unequal.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass rules out subclasses and plain UserTicket objects, which keeps equals
        // symmetric.
        if (o == null || CheckoutItemRealmProxy.class != o.getClass()) {
            return false;
        }

        CheckoutItemRealmProxy aCheckoutItem = (CheckoutItemRealmProxy) o;

        String path = proxyState.c().getPath();
        String otherPath = aCheckoutItem.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aCheckoutItem.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aCheckoutItem.proxyState.d().getIndex()) {
            return false;
        }

        return true;
    }

}
