/*
 * Backs a QrCode with a row of the class_QRcode table. Reads and writes of the validFrom and
 * validTo strings, and of the QRFields link to a TicketProduct, go straight to that row through
 * proxyState, which each accessor builds lazily from the thread-local context in BaseRealm.h. The
 * static createSchema, createTable and validateTable methods describe, create or check the
 * three-column layout; validateTable returns the QRcodeColumnInfo whose indices the accessors use.
 * copyOrUpdate and copy bring a QrCode from outside this Realm into it, and share an identity
 * cache so each source object maps to one row. Equality and hashing follow the Realm path, table
 * name and row index, not field values.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model.TicketProduct;
import io.realm.exceptions.RealmMigrationNeededException;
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

public class QRcodeRealmProxy extends QrCode
        implements RealmObjectProxy, v0 {

    // Field names of the QRcode class; the resulting list is not kept
    static {
        List<String> list = new ArrayList<>();
        list.add("QRFields");
        list.add("validFrom");
        list.add("validTo");
        Collections.unmodifiableList(list);
    }

    /**
     * Column indices for the three fields, taken from the context by initProxyState and used by
     * every row read and write.
     */
    private QRcodeColumnInfo columnInfo;
    private ProxyState<QrCode> proxyState;

    /**
     * The null check lets an overridden accessor build proxyState earlier, for example one called
     * from the QrCode constructor, so proxyState may already be set here; g() is then called on
     * it.
     */
    QRcodeRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.g();
    }

    /**
     * Returns the argument itself when it is already a proxy of a Realm with the same path.
     * Otherwise it returns the row already recorded for it in cache, or else a fresh copy made by
     * copy with the same flag and cache. The cross-instance check runs first, so a proxy whose
     * W().c().a differs from realm.a throws even when the paths match.
     */
    public static QrCode copyOrUpdate(Realm realm, QrCode qrCode, boolean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        if (qrCode instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) qrCode;
            if (cachedRealmObject.W().c() != null &&    cachedRealmObject.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (qrCode instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) qrCode;
            if (cachedRealmObject.W().c() != null &&     cachedRealmObject.W().c().getPath().equals(realm.getPath())) {
                return qrCode;
            }
        }
        BaseRealm.RealmObjectContext threadLocalCache = BaseRealm.h.get();
        RealmObjectProxy cachedProxy = cache.get(qrCode);
        if (cachedProxy != null) {
            return (QrCode) cachedProxy;
        }
        return copy(realm, qrCode, newObject, cache);
    }

    /**
     * The thread-local context must hold a QRcodeColumnInfo at this moment, or the cast throws
     * ClassCastException. The four context values are handed to proxyState in the order e(), f(),
     * b(), d().
     */
    private void initProxyState() {
        BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        columnInfo = (QRcodeColumnInfo) context.c();
        proxyState = new ProxyState<>(QrCode.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Reads the validFrom string from this proxy's row at columnInfo.validFromIndex, after the
     * proxyState.c().c() call that every plain read and write makes first.
     */
    @Override
    public String A() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.validFromIndex);
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Sets or clears the QRFields link. When proxyState.e() is true, the method returns silently
     * unless proxyState.a() holds, and also when proxyState.b() lists QRFields. In that branch an
     * owner failing h1.a is first replaced by realm.a(owner), and the link is then written through
     * the table with a trailing true flag.
     */
    @Override
    public void a(TicketProduct owner) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("QRFields")) {
                return;
            }
            if (owner != null && !h1.a(owner)) {
                Realm realm = (Realm) proxyState.c();
                owner = realm.a(owner);
            }
            Row row = proxyState.d();
            if (owner == null) {
                row.nullifyLink(columnInfo.qrFieldsIndex);
                return;
            } else {
                // Both branches reject an owner that fails h1.b, and also one whose W().c() is a
                // different instance from this proxy's, since the two are compared by reference.
                if (!h1.b(owner)) {
                    throw new IllegalArgumentException(
                            "'value' is not a valid managed object.");
                }
                RealmObjectProxy ownerProxy = (RealmObjectProxy) owner;
                if (ownerProxy.W().c() != proxyState.c()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().a(columnInfo.qrFieldsIndex, row.getIndex(), ownerProxy.W()                    .d().getIndex(), true);
                return;
            }
        }
        proxyState.c().c();
        if (owner == null) {
            proxyState.d().nullifyLink(columnInfo.qrFieldsIndex);
            return;
        } else {
            // Here no conversion is made, so a non-null owner must pass both h1.a and h1.b or it
            // is refused.
            if (!h1.a(owner)
                    || !h1.b(owner)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy ownerProxy = (RealmObjectProxy) owner;
            if (ownerProxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.qrFieldsIndex,
                    ownerProxy.W().d().getIndex());
        }
    }

    /**
     * Reads the validTo string at columnInfo.validToIndex, in the same way as A() reads validFrom.
     */
    @Override
    public String a0() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.validToIndex);
    }

    /**
     * Returns null when the QRFields link is empty. Otherwise it resolves the linked row index to
     * a TicketProduct through proxyState.c().a, with no excluded fields.
     */
    @Override
    public TicketProduct e3() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.qrFieldsIndex)) {
            return null;
        }
        return proxyState.c().a(TicketProduct.class, proxyState.d().getLink(columnInfo.qrFieldsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two proxies are equal only when they share the Realm path, table name and row index, and
     * field values are never compared. A plain QrCode or any other subclass is never equal,
     * because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || QRcodeRealmProxy.class != o.getClass()) return false;

        QRcodeRealmProxy aQRcode = (QRcodeRealmProxy) o;

        String path = proxyState.c().getPath();
        String otherPath = aQRcode.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aQRcode.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return proxyState.d().getIndex() == aQRcode.proxyState.d().getIndex();

    }

    /**
     * Matches equals by hashing the same three values with the 17/31 scheme. The long row index is
     * folded by XOR of its high and low halves, so index 5 adds 5, while 4294967297 (high 1, low
     * 1) adds 0.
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
     * Writes validFrom. A null value takes the separate null variant, so it clears the column
     * rather than storing text. In the proxyState.e() branch the write returns silently unless
     * proxyState.a() holds.
     */
    @Override
    public void n(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.validFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.validFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.validFromIndex);
            return;
        }
        proxyState.d().setString(columnInfo.validFromIndex, value);
    }

    /**
     * Same steps as n, applied to the validTo column.
     */
    @Override
    public void p(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.validToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.validToIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.validToIndex);
            return;
        }
        proxyState.d().setString(columnInfo.validToIndex, value);
    }

    /**
     * Returns the fixed text Invalid object when h1.b(this) fails. The QRFields entry prints the
     * literal name rather than the linked object's contents, so a linked row with validFrom A and
     * no validTo prints as QRcode = [{QRFields:QRFields},{validFrom:A},{validTo:null}].
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QRcode = [");
        stringBuilder.append("{QRFields:");
        stringBuilder.append(e3() != null ? "QRFields" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validFrom:");
        // A() and a0() are each called twice when non-null, and every call is a separate row read.
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validTo:");
        stringBuilder.append(a0() != null ? a0() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Adds the QRcode schema only when it is absent and otherwise returns the existing one
     * unchanged, so repeated calls never add properties twice. QRFields is created first when
     * missing, because the OBJECT property needs its target schema from realmSchema.c.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("QRcode")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("QRcode");
            if (!realmSchema.a("QRFields")) {
                QRFieldsRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("QRFields", RealmFieldType.OBJECT, realmSchema.c("QRFields")));
            realmObjectSchema.a(new Property("validFrom", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("validTo", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("QRcode");
    }

    /**
     * Table counterpart of createSchema. class_QRFields is made to exist before the link column is
     * added, because that column is given the target table. An existing class_QRcode is returned
     * as it is, without checking its columns; validateTable does that check.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_QRcode")) {
            Table table = sharedRealm.c("class_QRcode");
            if (!sharedRealm.d("class_QRFields")) {
                QRFieldsRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "QRFields", sharedRealm.c("class_QRFields"));
            table.a(RealmFieldType.STRING, "validFrom", true);
            table.a(RealmFieldType.STRING, "validTo", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_QRcode");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch and returns the column indices
     * when every check passes. The column count must be exactly 3: a count of 2 always throws,
     * while 4 is logged and accepted when allowExtraColumns is true but throws when it is false.
     */
    public static QRcodeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_QRcode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'QRcode' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_QRcode");
        final long columnCount = table.h();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a(
                    "Field count is more than expected - expected 3 but was %1$d", columnCount);
            }
            else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Maps every existing column name to its type, extra columns included, so the checks below
        // find fields by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final QRcodeColumnInfo columnInfo = new QRcodeColumnInfo(sharedRealm.getPath(), table);

        // Throws when table.k() is true, naming the column at table.e(table.j()).
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        if (!columnTypes.containsKey("QRFields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'QRFields' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("QRFields") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'QRFields' for field 'QRFields'");
        }
        if (!sharedRealm.d("class_QRFields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_QRFields' for field 'QRFields'");
        }
        Table table_2 = sharedRealm.c("class_QRFields");
        // The link column's target must match class_QRFields itself; a link to any other table is
        // rejected, and both table names appear in the message.
        if (!table.g(columnInfo.qrFieldsIndex).a(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'QRFields': '" + table.g(columnInfo.qrFieldsIndex).i() + "' expected - was '" + table_2.i() + "'");
        }
        if (!columnTypes.containsKey("validFrom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'validFrom' in existing Realm file.");
        }
        // Each string column must also pass table.k for its index, or a migration is required.
        if (!table.k(columnInfo.validFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validFrom' is required. Either set @Required to field 'validFrom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("validTo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'validTo' in existing Realm file.");
        }
        if (!table.k(columnInfo.validToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validTo' is required. Either set @Required to field 'validTo' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Always creates a new row, even when update is true; update is only passed on to the nested
     * QRFields copy. The new row is put into cache before the link is copied, so a later lookup of
     * newObject in the same cache returns this row instead of making a second one.
     */
    public static QrCode copy(Realm realm, QrCode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (QrCode) realmObjectProxy;
        }

        QrCode realmObject = realm.a(QrCode.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // A linked owner already in cache reuses that copy. Otherwise
        // QRFieldsRealmProxy.copyOrUpdate copies it with the same flag and cache. A null owner
        // clears the link explicitly.
        TicketProduct ownerObj = newObject.e3();
        if (ownerObj != null) {
            TicketProduct cachedownerobj = (TicketProduct) cache.get(ownerObj);
            if (cachedownerobj != null) {
                realmObject.a(cachedownerobj);
            }
            else {
                realmObject.a(QRFieldsRealmProxy.copyOrUpdate(realm, ownerObj, update, cache));
            }
        }
        else {
            realmObject.a(null);
        }
        // The strings are copied last, through the proxy setters, so a null source value leaves
        // the column null.
        realmObject.n(newObject.A());
        realmObject.p(newObject.a0());
        return realmObject;
    }

    /**
     * Must match the table name used in createTable and validateTable.
     */
    public static String getTableName() {
        return "class_QRcode";
    }

    /**
     * Holds the column index of each QRcode field, found by field name in a given table.
     */
    static final class QRcodeColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        public long qrFieldsIndex;
        public long validFromIndex;
        public long validToIndex;

        /**
         * Each index comes from the inherited lookup by class and field name. The same three name
         * and index pairs are then registered through a(indicesMap).
         */
        QRcodeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.qrFieldsIndex = a(path, table, "QRcode", "QRFields");
            indicesMap.put("QRFields", this.qrFieldsIndex);
            this.validFromIndex = a(path, table, "QRcode", "validFrom");
            indicesMap.put("validFrom", this.validFromIndex);
            this.validToIndex = a(path, table, "QRcode", "validTo");
            indicesMap.put("validTo", this.validToIndex);

            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.ColumnInfo rawSrc) {
            final QRcodeColumnInfo src = (QRcodeColumnInfo) rawSrc;
            this.qrFieldsIndex = src.qrFieldsIndex;
            this.validFromIndex = src.validFromIndex;
            this.validToIndex = src.validToIndex;

            a(src.b());
        }

        @Override
        public final QRcodeColumnInfo clone() {
            return (QRcodeColumnInfo) super.clone();
        }

    }
}
