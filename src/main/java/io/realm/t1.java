/*
 * Backs a Ticket with a row of the class_TicketGroupItem table, reading and writing seven scalar
 * columns and one QRcode link list through a shared Row. During construction or on first use,
 * injectObjectContext takes the column indices (a_2) and a ProxyState from the context returned by
 * BaseRealm.h, and every getter and setter goes through them. The static methods set up and check
 * storage: createSchema and createTable build the class and its QRcode dependency, and
 * validateTable compares an existing table with the expected eight columns and returns the
 * resolved indices. copyOrUpdate and copy turn a Ticket into a new managed row.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model2.Ticket;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.Row;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The proxy class implementing the interface of {@link Ticket}.
 */
public class t1 extends Ticket
    implements RealmObjectProxy, u1 {

    /**
     * Maps each of the eight TicketGroupItem columns to its index in a given table. The
     * constructor asks the inherited a(path, table, className, column) for each index by column
     * name, then passes the name-to-index map to the inherited a(Map).
     */
    static final class a_2 extends ColumnInfo
        implements Cloneable {
        
        public long activatedAtIndex;
        public long expiryIndex;
        public long originalExpiryIndex;
        public long externalIdIndex;
        public long operatorIdIndex;
        public long ticketIdIndex;
        public long ticketerPortalIdIndex;
        public long qrCodesIndex;

        a_2(String path, Table table) {
            
            // Capacity 8 matches the eight entries put into it below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.activatedAtIndex = a(path, table, "TicketGroupItem", "activatedAt");
            indicesMap.put("activatedAt", this.activatedAtIndex);
            this.expiryIndex = a(path, table, "TicketGroupItem", "expiry");
            indicesMap.put("expiry", this.expiryIndex);
            this.originalExpiryIndex = a(path, table, "TicketGroupItem", "originalExpiry");
            indicesMap.put("originalExpiry", this.originalExpiryIndex);
            this.externalIdIndex = a(path, table, "TicketGroupItem", "externalId");
            indicesMap.put("externalId", this.externalIdIndex);
            this.operatorIdIndex = a(path, table, "TicketGroupItem", "operatorId");
            indicesMap.put("operatorId", this.operatorIdIndex);
            this.ticketIdIndex = a(path, table, "TicketGroupItem", "ticketId");
            indicesMap.put("ticketId", this.ticketIdIndex);
            this.ticketerPortalIdIndex = a(path, table, "TicketGroupItem", "ticketerPortalId");
            indicesMap.put("ticketerPortalId", this.ticketerPortalIdIndex);
            // The map key is the stored column name QRcodes, not the Java spelling used for the
            // field.
            this.qrCodesIndex = a(path, table, "TicketGroupItem", "QRcodes");
            indicesMap.put("QRcodes", this.qrCodesIndex);

            a(indicesMap);
        }

        /**
         * Overwrites every index with those of another a_2 and hands the result of its b() to a.
         * Passing any other ColumnInfo subclass fails the cast with ClassCastException.
         */
        @Override
        public final void a(ColumnInfo other) {
            final a_2 otherInfo = (a_2) other;
            this.activatedAtIndex = otherInfo.activatedAtIndex;
            this.expiryIndex = otherInfo.expiryIndex;
            this.originalExpiryIndex = otherInfo.originalExpiryIndex;
            this.externalIdIndex = otherInfo.externalIdIndex;
            this.operatorIdIndex = otherInfo.operatorIdIndex;
            this.ticketIdIndex = otherInfo.ticketIdIndex;
            this.ticketerPortalIdIndex = otherInfo.ticketerPortalIdIndex;
            this.qrCodesIndex = otherInfo.qrCodesIndex;

            a(otherInfo.b());
        }

        /**
         * The covariant return type lets callers get an a_2 without casting the result of
         * super.clone themselves.
         */
        @Override
        public final a_2 clone() {
            return (a_2) super.clone();
        }
        
    }
    /**
     * Set only by injectObjectContext and null until then. Every column read or write takes its
     * index from here, so a wrong value reaches the wrong column.
     */
    private a_2 columnInfo;
    /**
     * Null until injectObjectContext runs. Each getter and setter tests it first and injects
     * lazily, but W, hashCode and equals use it directly.
     */
    private ProxyState<Ticket> proxyState;
    /**
     * Wrapper for the QRcodes link list. It is built on the first v() call and returned unchanged
     * on later calls.
     */
    private RealmList<QrCode> qrCodesList;

    // The field name list is built but not kept.
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("activatedAt");
        fieldNames.add("expiry");
        fieldNames.add("originalExpiry");
        fieldNames.add("externalId");
        fieldNames.add("operatorId");
        fieldNames.add("ticketId");
        fieldNames.add("ticketerPortalId");
        fieldNames.add("QRcodes");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so it is null here unless a call made from the Ticket
     * constructor already reached an accessor and injected the context. The check keeps injection
     * from running twice.
     */
    t1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    // Takes the column info and the proxy state from the current object context.
    @SuppressWarnings("cast")
    private void injectObjectContext() {
        // The context must hold this class's column info when a t1 is made. A different ColumnInfo
        // subclass fails the cast, and a null context throws NullPointerException on the next
        // call.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<Ticket>(Ticket.class, this);

        // The four context values are copied in before any accessor can use proxyState. Each call
        // picks the a overload that matches its argument's static type.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    
    /**
     * Like every getter here, it first calls c() on the realm taken from proxyState.c(), then
     * reads the column at activatedAtIndex from the row returned by proxyState.d().
     */
    @Override
    public String x() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.activatedAtIndex);
    }

    /**
     * There are two write paths. When proxyState.e() is true, the value is written only if
     * proxyState.a() is also true, through the row's table by column index and row index with a
     * final true flag; if a() is false, the call does nothing. Otherwise the realm's c() runs
     * first and the row is written directly. On both paths null is split off into its own call, to
     * the table's flag-only a overload or to setNull.
     */
    @Override
    public void k(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.activatedAtIndex, row.getIndex(),
                        true);
                    return;
                }

                row.getTable().a(columnInfo.activatedAtIndex, row.getIndex(), value,
                    true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.activatedAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.activatedAtIndex, value);
        }
    }
    
    @Override
    public String o() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.expiryIndex);
    }

    /**
     * Same two-path write as k, against expiryIndex.
     */
    @Override
    public void o(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.expiryIndex, row.getIndex(),
                        true);
                    return;
                }

                row.getTable().a(columnInfo.expiryIndex, row.getIndex(), value,
                    true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.expiryIndex);
                return;
            }
            proxyState.d().setString(columnInfo.expiryIndex, value);
        }
    }
    
    @Override
    public String W2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.originalExpiryIndex);
    }

    /**
     * Same two-path write as k, against originalExpiryIndex.
     */
    @Override
    public void O0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.originalExpiryIndex, row.getIndex(),
                        true);
                    return;
                }

                row.getTable().a(columnInfo.originalExpiryIndex, row.getIndex(), value,
                    true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.originalExpiryIndex);
                return;
            }
            proxyState.d().setString(columnInfo.originalExpiryIndex, value);
        }
    }
    
    
    @Override
    public String m() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.externalIdIndex);
    }

    /**
     * Same two-path write as k, against externalIdIndex.
     */
    @Override
    public void j(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.externalIdIndex, row.getIndex(),
                        true);
                    return;
                }

                row.getTable().a(columnInfo.externalIdIndex, row.getIndex(), value,
                    true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.externalIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.externalIdIndex, value);
        }
    }
    
    /**
     * The column is read as a long and narrowed to int, which keeps only the low 32 bits. For
     * example, a stored 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int P1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.operatorIdIndex);
    }

    /**
     * An int cannot be null, so there is no null branch. The table path passes the value, widened
     * to long, to the table's b overload, and the row path uses setLong.
     */
    @Override
    public void F(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.operatorIdIndex, row.getIndex(),
                    value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.operatorIdIndex, value);
        }
    }
    
    /**
     * Narrowed from long in the same way as P1.
     */
    @Override
    public int i() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketIdIndex);
    }

    @Override
    public void c(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.ticketIdIndex, row.getIndex(),
                    value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    public int f0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketerPortalIdIndex);
    }

    @Override
    public void p(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (proxyState.a()) {
                final Row row = proxyState.d();
                row.getTable().b(columnInfo.ticketerPortalIdIndex, row.getIndex(),
                    value, true);
            }
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.ticketerPortalIdIndex, value);
        }
    }
    
    /**
     * The realm's c() runs on every call, even when the cached list is returned. The first call
     * wraps the row's link list at qrCodesIndex in a RealmList tied to the realm from
     * proxyState.c() and keeps it in qrCodesList.
     */
    @Override
    public RealmList<QrCode> v() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (qrCodesList != null) {
            return qrCodesList;
        }
        LinkView linkList = proxyState.d().getLinkList(columnInfo.qrCodesIndex);
        qrCodesList = new RealmList<QrCode>(QrCode.class, linkList, proxyState.c());
        return qrCodesList;
    }

    /**
     * Returns proxyState without injecting. It is set once the constructor has run, because
     * construction injects whenever it is still null.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * If TicketGroupItem already exists, the existing schema is returned without any check of its
     * properties. Otherwise the seven scalar properties are added, strings with a last flag of
     * false and integers with true. The QRcode schema is then created if it is absent, so that
     * realmSchema.c("QRcode") has a target for the QRcodes list property.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketGroupItem")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketGroupItem");
            realmObjectSchema.a(new Property("activatedAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("expiry", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("originalExpiry", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("externalId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("operatorId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("ticketId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("ticketerPortalId", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.a("QRcode")) {
                QRcodeRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("QRcodes", RealmFieldType.LIST, realmSchema.c("QRcode")));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketGroupItem");
    }

    /**
     * Mirrors createSchema at table level and also returns an existing table untouched. String
     * columns are added with true and integer columns with false, which matches what validateTable
     * later demands of table.k on each column. The QRcode table is made before the list column so
     * the link can point to it.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketGroupItem")) {
            Table table = sharedRealm.c("class_TicketGroupItem");
            table.a(RealmFieldType.STRING, "activatedAt", true);
            table.a(RealmFieldType.STRING, "expiry", true);
            table.a(RealmFieldType.STRING, "originalExpiry", true);
            table.a(RealmFieldType.STRING, "externalId", true);
            table.a(RealmFieldType.INTEGER, "operatorId", false);
            table.a(RealmFieldType.INTEGER, "ticketId", false);
            table.a(RealmFieldType.INTEGER, "ticketerPortalId", false);
            if (!sharedRealm.d("class_QRcode")) {
                QRcodeRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "QRcodes", sharedRealm.c("class_QRcode"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketGroupItem");
    }

    /**
     * Checks an existing TicketGroupItem table against this class and returns its resolved
     * indices, throwing RealmMigrationNeededException on the first mismatch. The column count must
     * be at least 8. With 9 columns it only logs when allowExtraColumns is true and throws when it
     * is false; with 7 it always throws.
     */
    public static a_2 validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketGroupItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketGroupItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketGroupItem");
        final long columnCount = table.h();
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
        // Every column, extras included, goes into a name-to-type map that the presence and type
        // checks below use.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks, because the nullability tests below take their column
        // indices from it.
        final a_2 columnInfo = new a_2(sharedRealm.getPath(), table);

        // Any primary key that table.k() reports fails validation, and the message names the
        // column at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // Each scalar field is checked in three steps: present by name, of the right type, then
        // table.k(index) true for the strings and false for the ints. A missing column throws
        // before its type is compared.
        if (!columnTypes.containsKey("activatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'activatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.activatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activatedAt' is required. Either set @Required to field 'activatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expiry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expiry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'expiry' in existing Realm file.");
        }
        if (!table.k(columnInfo.expiryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expiry' is required. Either set @Required to field 'expiry' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalExpiry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalExpiry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalExpiry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'originalExpiry' in existing Realm file.");
        }
        if (!table.k(columnInfo.originalExpiryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalExpiry' is required. Either set @Required to field 'originalExpiry' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("externalId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'externalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'externalId' in existing Realm file.");
        }
        if (!table.k(columnInfo.externalIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'externalId' is required. Either set @Required to field 'externalId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("operatorId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'operatorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operatorId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'operatorId' in existing Realm file.");
        }
        if (table.k(columnInfo.operatorIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'operatorId' does support null values in the existing Realm file. Use corresponding boxed type for field 'operatorId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("ticketerPortalId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketerPortalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketerPortalId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ticketerPortalId' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketerPortalIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketerPortalId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketerPortalId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field must be present and of LIST type. Then the QRcode table must exist and be
        // the link column's target, which is compared through table.g(index).a(qrCodeTable).
        if (!columnTypes.containsKey("QRcodes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'QRcodes'");
        }
        if (columnTypes.get("QRcodes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'QRcode' for field 'QRcodes'");
        }
        if (!sharedRealm.d("class_QRcode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_QRcode' for field 'QRcodes'");
        }
        Table qrCodeTable = sharedRealm.c("class_QRcode");
        if (!table.g(columnInfo.qrCodesIndex).a(qrCodeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'QRcodes': '" + table.g(columnInfo.qrCodesIndex).i() + "' expected - was '" + qrCodeTable.i() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_TicketGroupItem";
    }

    /**
     * There are three early exits before copying. A proxy whose realm's a differs from this
     * realm's a throws. A proxy from a realm with the same path is returned as is. A source
     * already in the cache returns its recorded copy.
     */
    public static Ticket copyOrUpdate(Realm realm, Ticket object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Checks the cache itself, so a direct call for an object copied earlier returns that copy
     * instead of making a second row.
     */
    public static Ticket copy(Realm realm, Ticket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }

        // The new managed object is put in the cache before its fields and list are filled. Any
        // lookup of the same source during the list copy then finds it instead of creating
        // another.
        Ticket realmObject = realm.a(Ticket.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        
        // Scalars are copied through the new proxy's setters, so they take the same write paths as
        // any other assignment.
        realmObject.k(newObject.x());
        realmObject.o(newObject.o());
        realmObject.O0(newObject.W2());
        realmObject.j(newObject.m());
        realmObject.F(newObject.P1());
        realmObject.c(newObject.i());
        realmObject.p(newObject.f0());

        // A null source list is skipped. Items are added in source order. An item already in the
        // cache is added as its cached copy, and the rest are copied through
        // QRcodeRealmProxy.copyOrUpdate with the same update flag and cache.
        RealmList<QrCode> qrCodesList = newObject.v();
        if (qrCodesList != null) {
            // Calling v() on the new object also caches this list in that object's qrCodesList.
            RealmList<QrCode> qrCodesRealmList = realmObject.v();
            for (int i = 0; i < qrCodesList.size(); i++) {
                QrCode qrCodesItem = qrCodesList.get(i);
                QrCode cacheqrCodes = (QrCode) cache.get(qrCodesItem);
                if (cacheqrCodes != null) {
                    qrCodesRealmList.add(cacheqrCodes);
                } else {
                    qrCodesRealmList.add(QRcodeRealmProxy.copyOrUpdate(realm, qrCodesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when h1.b(this) is false. Otherwise each field is shown in braces,
     * with null strings written as the text null. QRcodes is shown only by size, for example
     * {QRcodes:RealmList<QRcode>[2]} for two codes.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketGroupItem = [");
                stringBuilder.append("{activatedAt:");
                stringBuilder.append(x() != null ? x() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{expiry:");
                stringBuilder.append(o() != null ? o() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{originalExpiry:");
                stringBuilder.append(W2() != null ? W2() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{externalId:");
                stringBuilder.append(m() != null ? m() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{operatorId:");
                stringBuilder.append(P1());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{ticketId:");
                stringBuilder.append(i());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{ticketerPortalId:");
                stringBuilder.append(f0());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{QRcodes:");
                stringBuilder.append("RealmList<QRcode>[").append(v().size()).append("]");
                stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike. The last step folds the index's high half into its
     * low half: 4294967299 gives 4294967299 ^ 1 = 4294967298, whose int cast is 2.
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
     * Equality is row identity, not field values. The other object must be exactly a t1, from a
     * realm with the same path, in a table with the same name, at the same row index, so two rows
     * holding the same data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (t1.class != o.getClass()) return false;

        t1 aTicketGroupItem = (t1)o;

        String path = proxyState.c().getPath();
        String otherPath = aTicketGroupItem.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicketGroupItem.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aTicketGroupItem.proxyState.d().getIndex()) return false;

        return true;
    }

}
