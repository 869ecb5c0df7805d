/*
 * Maps SessionRecord objects onto the "class_ActivateTicketRequestPayload" table, which has four
 * columns: an int requestId, a long payloadId, a nullable string activatedAt and a walletItem link
 * into the "class_WalletItem" table. The static methods create the schema and table, check an
 * existing table and return its column indices, and copy SessionRecord objects in, following the
 * link into WalletItemRealmProxy. Each instance accessor first binds the proxy through initProxy
 * if that has not happened yet. It then reads or writes the bound row at the column index held in
 * the shared ActivateTicketRequestPayloadColumnInfo.
 */
package io.realm;

import app.ticket.model2.UserTicket;
import app.sync.session.SessionRecord;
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
 * Realm proxy that stores a {@link SessionRecord} in the ActivateTicketRequestPayload table,
 * linking it to a {@link UserTicket} through the walletItem column.
 */
public class ActivateTicketRequestPayloadRealmProxy extends SessionRecord implements RealmObjectProxy, b_2 {

    /**
     * Holds the column index of each of the four fields, looked up by name, so accessors address
     * the row by index rather than by name.
     */
    static final class ActivateTicketRequestPayloadColumnInfo extends ColumnInfo implements Cloneable {

        public long requestIdIndex;
        public long payloadIdIndex;
        public long activatedAtIndex;
        public long walletItemIndex;

        /**
         * Resolves each column index in field order and records the same name-to-index pairs in a
         * map that it hands on through a(indicesMap).
         */
        ActivateTicketRequestPayloadColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.requestIdIndex = a(path, table, "ActivateTicketRequestPayload", "requestId");
            indicesMap.put("requestId", this.requestIdIndex);
            this.payloadIdIndex = a(path, table, "ActivateTicketRequestPayload", "payloadId");
            indicesMap.put("payloadId", this.payloadIdIndex);
            this.activatedAtIndex = a(path, table, "ActivateTicketRequestPayload", "activatedAt");
            indicesMap.put("activatedAt", this.activatedAtIndex);
            this.walletItemIndex = a(path, table, "ActivateTicketRequestPayload", "walletItem");
            indicesMap.put("walletItem", this.walletItemIndex);
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final ActivateTicketRequestPayloadColumnInfo src1 = (ActivateTicketRequestPayloadColumnInfo) src;
            this.requestIdIndex = src1.requestIdIndex;
            this.payloadIdIndex = src1.payloadIdIndex;
            this.activatedAtIndex = src1.activatedAtIndex;
            this.walletItemIndex = src1.walletItemIndex;
            a(src1.b());
        }

        @Override
        public final ActivateTicketRequestPayloadColumnInfo clone() {
            // Relies on super.clone, so the copy carries the same index values as this instance.
            return (ActivateTicketRequestPayloadColumnInfo) super.clone();
        }

    }

    /**
     * Assigned only in initProxy; every accessor reads column indices from here.
     */
    private ActivateTicketRequestPayloadColumnInfo columnInfo;
    private ProxyState<SessionRecord> proxyState;

    static {
        List<String> field_names = new ArrayList<>();
        field_names.add("requestId");
        field_names.add("payloadId");
        field_names.add("activatedAt");
        field_names.add("walletItem");
        Collections.unmodifiableList(field_names);
    }

    /**
     * Binds the proxy during construction, so proxyState is never null when g() is called on it.
     */
    ActivateTicketRequestPayloadRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.g();
    }

    /**
     * Returns a managed object for the given one, either the object itself, an earlier copy from
     * cache, or a fresh copy.
     */
    public static SessionRecord copyOrUpdate(Realm realm, SessionRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects whose owning Realm has a different `a` value than this Realm are refused
        // with an exception, not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at this same path is returned unchanged, so nothing
        // is copied twice.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.h.get();
        // A source object seen earlier in this copy pass maps to the row already created for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SessionRecord) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    private void initProxy() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The context's column info is cast to this class's type, so the context must hold
        // ActivateTicketRequestPayloadColumnInfo.
        this.columnInfo = (ActivateTicketRequestPayloadColumnInfo) context.c();
        this.proxyState = new ProxyState<SessionRecord>(SessionRecord.class, this);
        // The four context values are passed to the new ProxyState before any accessor reads a
        // column through it.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public int C() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.requestIdIndex);
    }

    @Override
    public UserTicket C1() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.walletItemIndex)) {
            return null;
        }
        return proxyState.c().a(UserTicket.class, proxyState.d().getLink(columnInfo.walletItemIndex), false, Collections.emptyList());
    }

    @Override
    public long V() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getLong(columnInfo.payloadIdIndex);
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public void a(long value) {
        if (proxyState == null) {
            initProxy();
        }
        // While the object is still under construction the value is written through the table
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.payloadIdIndex, row.getIndex(), value, true);
            return;
        }
        // Outside that branch the write goes straight to the bound row, after the call on
        // proxyState.c().
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.payloadIdIndex, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActivateTicketRequestPayloadRealmProxy.class != o.getClass()) {
            return false;
        }
        ActivateTicketRequestPayloadRealmProxy other = (ActivateTicketRequestPayloadRealmProxy) o;
        String path = proxyState.c().getPath();
        String otherPath = other.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.d().getTable().i();
        String otherTableName = other.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.d().getIndex() == other.proxyState.d().getIndex();
    }

    @Override
    public int hashCode() {
        String path = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (rowIndex >>> 32 ^ rowIndex);
    }

    @Override
    public void k(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.activatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.activatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.activatedAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.activatedAtIndex, value);
    }

    @Override
    public void q(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.requestIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.requestIdIndex, value);
    }

    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        return new StringBuilder("ActivateTicketRequestPayload = [").append("{requestId:").append(C()).append("}")
                .append(",").append("{payloadId:").append(V()).append("}").append(",").append("{activatedAt:")
                .append(x() != null ? x() : "null").append("}").append(",").append("{walletItem:")
                .append(C1() != null ? "WalletItem" : "null").append("}").append("]").toString();
    }

    @Override
    public String x() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.activatedAtIndex);
    }

    @Override
    public void a(UserTicket value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            // In the table-level branch the link is left untouched when "walletItem" appears in
            // proxyState.b().
            if (proxyState.b().contains("walletItem")) {
                return;
            }
            // A value that fails h1.a is passed through the Realm's a(...) first, and the object
            // it returns is the one linked.
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.walletItemIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            // The Realm instances are compared by reference, so a different instance at the same
            // path is also refused.
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target's row index, not the object.
            row.getTable().a(columnInfo.walletItemIndex, row.getIndex(), proxy.W().d().getIndex(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().nullifyLink(columnInfo.walletItemIndex);
            return;
        }
        // In the row-level branch no copy is made, so the value must already pass both h1 checks.
        if (!h1.a(value) || !h1.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.W().c() != proxyState.c()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.d().setLink(columnInfo.walletItemIndex, proxy.W().d().getIndex());
    }

    /**
     * Adds the ActivateTicketRequestPayload schema only when absent; otherwise it returns the
     * existing one unchanged.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.a("ActivateTicketRequestPayload")) {
            realmObjectSchema = realmSchema.b("ActivateTicketRequestPayload");
            // The two integer properties pass true as the last flag and activatedAt passes false,
            // the same split that validateTable enforces: the ints are non-null and activatedAt is
            // nullable.
            realmObjectSchema.a(new Property("requestId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("payloadId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("activatedAt", RealmFieldType.STRING, false, false, false));
            // The WalletItem schema must exist before the link property is built, since
            // realmSchema.c("WalletItem") supplies its target.
            if (!realmSchema.a("WalletItem")) {
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("walletItem", RealmFieldType.OBJECT, realmSchema.c("WalletItem")));
        } else {
            realmObjectSchema = realmSchema.c("ActivateTicketRequestPayload");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table and its columns only if the table does not exist; an existing table is
     * returned as is, with no column check.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.d("class_ActivateTicketRequestPayload")) {
            table = sharedRealm.c("class_ActivateTicketRequestPayload");
            // The last argument is false for both integer columns and true for activatedAt,
            // matching the nullability that validateTable requires.
            table.a(RealmFieldType.INTEGER, "requestId", false);
            table.a(RealmFieldType.INTEGER, "payloadId", false);
            table.a(RealmFieldType.STRING, "activatedAt", true);
            // The link column needs its target table, so class_WalletItem is created first when
            // missing.
            if (!sharedRealm.d("class_WalletItem")) {
                WalletItemRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "walletItem", sharedRealm.c("class_WalletItem"));
            table.b("");
        } else {
            table = sharedRealm.c("class_ActivateTicketRequestPayload");
        }
        return table;
    }

    /**
     * Checks an existing table against the four expected columns and returns their indices,
     * throwing RealmMigrationNeededException at the first mismatch.
     */
    public static ActivateTicketRequestPayloadColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.d("class_ActivateTicketRequestPayload")) {
            Table table = sharedRealm.c("class_ActivateTicketRequestPayload");
            final long columnCount = table.h();
            // Fewer than 4 columns always fails. More than 4 is only logged when allowExtraColumns
            // is true, so 5 columns with allowExtraColumns set continues to the per-field checks.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                }
            }
            // Maps every column name to its type, including any extra columns, for the lookups
            // below.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }

            // Built before the per-field checks because the nullability tests below need the
            // resolved indices.
            final ActivateTicketRequestPayloadColumnInfo columnInfo = new ActivateTicketRequestPayloadColumnInfo(sharedRealm.getPath(), table);

            // The table must have no primary key, since this class defines none.
            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }

            // Each field is checked in turn for presence, then type, then nullability.
            if (!columnTypes.containsKey("requestId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'requestId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("requestId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'requestId' in existing Realm file.");
            }
            if (table.k(columnInfo.requestIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'requestId' does support null values in the existing Realm file. Use corresponding boxed type for field 'requestId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("payloadId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'payloadId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("payloadId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'payloadId' in existing Realm file.");
            }
            if (table.k(columnInfo.payloadIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'payloadId' does support null values in the existing Realm file. Use corresponding boxed type for field 'payloadId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("activatedAt")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("activatedAt") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'activatedAt' in existing Realm file.");
            }
            // Unlike the integer fields, activatedAt must allow null, so a non-nullable column is
            // rejected.
            if (!table.k(columnInfo.activatedAtIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activatedAt' is required. Either set @Required to field 'activatedAt' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("walletItem")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'walletItem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("walletItem") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WalletItem' for field 'walletItem'");
            }
            if (!sharedRealm.d("class_WalletItem")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_WalletItem' for field 'walletItem'");
            }
            Table table_3 = sharedRealm.c("class_WalletItem");
            // The link column must point at class_WalletItem itself, not just any table.
            if (!table.g(columnInfo.walletItemIndex).a(table_3)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'walletItem': '" + table.g(columnInfo.walletItemIndex).i() + "' expected - was '" + table_3.i() + "'");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ActivateTicketRequestPayload' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Creates a new row and fills it from newObject field by field, returning the cached proxy
     * instead when newObject was already copied.
     */
    public static SessionRecord copy(Realm realm, SessionRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionRecord) cachedRealmObject;
        }
        SessionRecord realmObject = realm.a(SessionRecord.class, false, Collections.emptyList());
        // Caching before the fields are copied means a link that leads back to newObject finds
        // this row instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        b_2 realmObjectSource = newObject;
        b_2 realmObjectCopy = realmObject;
        realmObjectCopy.q(realmObjectSource.C());
        realmObjectCopy.a(realmObjectSource.V());
        realmObjectCopy.k(realmObjectSource.x());
        // The linked object reuses a copy already made in this pass. Otherwise
        // WalletItemRealmProxy.copyOrUpdate handles it, and `update` is passed on only for this
        // link.
        UserTicket inner = realmObjectSource.C1();
        if (inner != null) {
            UserTicket innerObj = (UserTicket) cache.get(inner);
            if (innerObj != null) {
                realmObjectCopy.a(innerObj);
            } else {
                realmObjectCopy.a(WalletItemRealmProxy.copyOrUpdate(realm, inner, update, cache));
            }
        } else {
            // A missing link is written as null explicitly, so the new row's link is cleared.
            realmObjectCopy.a(null);
        }
        return realmObject;
    }

    public static String getTableName() {
        // The "class_" prefix matches the table name used in initTable and validateTable.
        return "class_ActivateTicketRequestPayload";
    }

}
