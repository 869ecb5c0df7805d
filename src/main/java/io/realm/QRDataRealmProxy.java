/*
 * Realm proxy for a QrCodeList stored in the "QRData" table, whose only field is the "QRcodes"
 * link list to "QRcode" rows. Static methods create the schema and the table, creating QRcode's
 * first when it is absent. They also check an existing table against that single-list layout and
 * copy an object with its list elements into a Realm through a shared cache. Each instance takes
 * its column info and proxy state from the context returned by BaseRealm.h.get() on first use, and
 * v() then builds and caches a RealmList over the row's link list. Equality and hashing go by
 * realm path, table name and row index.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model.QrCodeList;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QRDataRealmProxy extends QrCodeList
    implements RealmObjectProxy, r0 {

    /**
     * Holds the long that v() passes to getLinkList and that validateTable passes to table.g for
     * the QRcodes field. It is filled from a table by the constructor or copied from another
     * instance by a(ColumnInfo).
     */
    static final class QRDataColumnInfo extends ColumnInfo
        implements Cloneable {

        public long b;

        /**
         * Stores the result of this.a(...) for QRcodes both in b and under the same name in a
         * one-entry map, then hands that map to a(Map), so the field and the map hold the same
         * value.
         */
        QRDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.b = this.a(path, table, "QRData", "QRcodes");
            indicesMap.put("QRcodes", this.b);

            this.a(indicesMap);
        }

        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void a(ColumnInfo src) {
            // The cast throws ClassCastException when src is any other ColumnInfo subclass, so
            // only QRData column info can be copied in. b is copied before the value from src.b()
            // is passed on.
            final QRDataColumnInfo srcInfo = (QRDataColumnInfo) src;
            final QRDataColumnInfo dstInfo = this;
            dstInfo.b = srcInfo.b;

            this.a(srcInfo.b());
        }

        @Override
        public final QRDataColumnInfo clone() {
            // Narrows the type of super.clone() so callers get a QRDataColumnInfo without casting.
            return (QRDataColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in q3, from context.c(); v() reads its b to find the list column.
     */
    private QRDataColumnInfo columnInfo;
    /**
     * Null until q3 runs; the constructor and v() both call q3 while it is still null.
     */
    private ProxyState<QrCodeList> proxyState;
    /**
     * Built on the first v() call and returned on every later one, so repeated calls share one
     * RealmList over the same link list.
     */
    private RealmList<QrCode> d;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("QRcodes");
        Collections.unmodifiableList(fieldNames);
    }

    QRDataRealmProxy() {
        // Because v() also runs q3 when proxyState is null, this check keeps q3 from running a
        // second time if an accessor reached it first. proxyState.g() is called only once the
        // state exists.
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.g();
    }

    @SuppressWarnings("cast")
    private void q3() {
        // Its c() must hold a QRDataColumnInfo, or the cast throws ClassCastException. The values
        // from e(), f(), b() and d() are then copied into the new proxy state.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (QRDataColumnInfo)context.c();
        this.proxyState = new ProxyState<QrCodeList>(QrCodeList.class, this);
        this.proxyState.a(context.e());
        this.proxyState.a(context.f());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
    }

    @Override
    public ProxyState W() {
        return this.proxyState;
    }

    @Override
    public RealmList<QrCode> v() {
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.c().c();
        // use the cached value if available
        if (this.d != null) {
            return this.d;
        } else {
            // Runs only on the first call: the RealmList wraps the link list at column
            // columnInfo.b of this proxy's row and is kept in d, so later calls skip getLinkList.
            final LinkView linkView = this.proxyState.d().getLinkList(this.columnInfo.b);
            this.d = new RealmList<QrCode>(QrCode.class, linkView,
                this.proxyState.c());
            return this.d;
        }
    }

    /**
     * Returns the existing QRData schema when realmSchema.a reports it. Otherwise it creates the
     * schema, and because the QRcodes property refers to the QRcode schema, that schema is created
     * first when absent.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.a("QRData")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.b("QRData");
            if (!realmSchema.a("QRcode")) {
                QRcodeRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("QRcodes", RealmFieldType.LIST, realmSchema.c("QRcode")));
            return realmObjectSchema;
        }
        return realmSchema.c("QRData");
    }

    /**
     * Follows the same order at table level: the QRcode table must exist before the QRcodes list
     * column can link to it, so it is created first when missing. An existing class_QRData table
     * is returned with no columns added.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_QRData")) {
            final Table table = sharedRealm.c("class_QRData");
            if (!sharedRealm.d("class_QRcode")) {
                QRcodeRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "QRcodes", sharedRealm.c("class_QRcode"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_QRData");
    }

    public static QRDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order, and the first failure throws RealmMigrationNeededException:
        // table present, column count, primary key, then the QRcodes column's name, type, target
        // class and target table. Column info is returned only when all of them pass.
        if (!sharedRealm.d("class_QRData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'QRData' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.c("class_QRData");
        final long columnCount = table.h();
        // Exactly one column is expected. Fewer always throws; more throws unless
        // allowExtraColumns is set, in which case the count is only logged. For example, a count
        // of 2 with allowExtraColumns true logs 2 and validation goes on, with both columns
        // entering columnTypes.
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
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type, extra columns included, so the lookups below find
        // QRcodes by name whatever its position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks, since the target-table check reads its b.
        final QRDataColumnInfo columnInfo = new QRDataColumnInfo(
                sharedRealm.getPath(), table);

        // Primary Key check.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        if (!columnTypes.containsKey("QRcodes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'QRcodes'");
        }
        if (columnTypes.get("QRcodes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'QRcode' for field 'QRcodes'");
        }
        if (!sharedRealm.d("class_QRcode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_QRcode' for field 'QRcodes'");
        }
        final Table qrcodeTable = sharedRealm.c("class_QRcode");
        // A LIST type alone does not fix which class the list links to, so the table behind column
        // b is compared with class_QRcode.
        if (!table.g(columnInfo.b).a(qrcodeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'QRcodes': '" + table.g(columnInfo.b).i() + "' expected - was '" + qrcodeTable.i() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_QRData";
    }

    @SuppressWarnings("cast")
    public static QrCodeList copyOrUpdate(Realm realm, QrCodeList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose realm's a differs from realm.a is rejected, as the message says, for
        // belonging to another thread's Realm. This runs before the same-path shortcut, so such an
        // object is never returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already in a Realm at the same path is returned as is, with no copy made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        QrCodeList realmObject = null;
        // A source already copied during this operation maps to its copy in cache, which is
        // returned instead of making a second copy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QrCodeList) cachedRealmObject;
        } else {
            realmObject = a(realm, object, update, cache);
        }
        return realmObject;
    }

    public static QrCodeList a(Realm realm, QrCodeList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Makes a new QRData object in realm and copies the QRcodes list into it, reusing any
        // element copies held in cache. update is passed on unchanged to each element copy.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QrCodeList) cachedRealmObject;
        }

        final QrCodeList realmObject = realm.a(QrCodeList.class, false, Collections.emptyList());
        // The new object goes into cache before any element is copied, so a nested copy that leads
        // back to newObject finds this object rather than starting another copy of it.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final QrCodeList realmObjectSource = newObject;
        final QrCodeList realmObjectCopy = realmObject;

        final RealmList<QrCode> qrcodesList = realmObjectSource.v();
        // A source that returns null from v() has its list skipped, and the copy's list is left as
        // created.
        if (qrcodesList != null) {
            final RealmList<QrCode> qrcodesRealmList = realmObjectCopy.v();
            for (int i = 0; i < qrcodesList.size(); i++) {
                final QrCode qrcodesItem = qrcodesList.get(i);
                // Each element copied earlier in this operation is added as its existing copy;
                // only the others go through QRcodeRealmProxy.copyOrUpdate. Every index adds
                // exactly one entry, so order and repeats are kept: a source list [A, B, A] adds
                // three entries.
                final QrCode qrcode = (QrCode) cache.get(qrcodesItem);
                if (qrcode != null) {
                    qrcodesRealmList.add(qrcode);
                } else {
                    qrcodesRealmList.add(QRcodeRealmProxy.copyOrUpdate(realm, qrcodesList.get(i), update, cache));
                }
            }
        }

        return realmObject;


    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another QRDataRealmProxy can be equal; a plain QrCodeList or any subclass never is,
        // since the exact class is compared.
        if (o == null || o.getClass() != QRDataRealmProxy.class) return false;

        QRDataRealmProxy aQRData = (QRDataRealmProxy)o;

        // Two proxies are equal when they share realm path, table name and row index, each
        // compared null-safely, so two null paths count as equal.
        final String path = this.proxyState.c().getPath();
        final String otherPath = aQRData.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = this.proxyState.d().getTable().i();
        final String otherTableName = aQRData.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        //noinspection RedundantIfStatement
        if (this.proxyState.d().getIndex() != aQRData.proxyState.d().getIndex()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        final String path = this.proxyState.c().getPath();
        final String tableName = this.proxyState.d().getTable().i();
        final long rowIndex = this.proxyState.d().getIndex();

        // Combines the same three values that equals compares, so equal proxies hash alike. The
        // long row index is folded by XOR of its high and low halves: index 5 gives 5, while index
        // 4294967296 (2^32) gives 1.
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // Returns the fixed text when h1.b(this) is false. Otherwise only the list size is
        // printed, not its elements: three elements give QRData =
        // [{QRcodes:RealmList<QRcode>[3]}].
        if (!h1.b(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("QRData = [");
        stringBuilder.append("{QRcodes:");
        stringBuilder.append("RealmList<QRcode>[").append(v().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
