/*
 * Maps the Subscription model onto a ten-column table named "class_Subscription" and exposes each
 * column through overridden getter and setter methods that read or write the Row held in
 * proxyState. initialize fills columnInfo and proxyState from the context returned by
 * BaseRealm.h.get(), and it must run before any accessor, because every accessor reads a column
 * index from columnInfo and a Row from proxyState. The static methods createObjectSchema,
 * initTable and validateTable set up or check storage, and validateTable returns the column
 * indexes that proxies later use. copyOrUpdate and copy move a Subscription into a Realm by
 * creating a new stored object and passing each getter's value to the matching setter, with one
 * identity cache shared across the call. equals and hashCode compare storage location (realm path,
 * table value, row index) rather than field values.
 */
package io.realm;

import app.ticket.model2.Subscription;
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
 * Every Subscription getter and setter is overridden here so that values come from and go to the
 * row in proxyState, addressed by the indexes in columnInfo. W(), from RealmObjectProxy, hands
 * that state out, and copyOrUpdate reads it from the objects it is given.
 */
public class SubscriptionRealmProxy extends Subscription
    implements RealmObjectProxy, q1 {

    /**
     * Holds one long column index per stored field. The indexes are resolved against a table once,
     * then read by every accessor of every proxy that receives this object through initialize.
     */
    static final class SubscriptionColumnInfo extends ColumnInfo
        implements Cloneable {

        public long subscriptionIdIndex;
        public long transactionIdIndex;
        public long promotionIdIndex;
        public long subscriptionPaymentTokenIndex;
        public long subscriptionsStatusIndex;
        public long renewalStatusIndex;
        public long renewalAtIndex;
        public long billingDateIndex;
        public long renewalDateIndex;
        public long createdAtIndex;

        /**
         * Resolves the ten indexes in the same order as the table columns, asking a(path, table,
         * "Subscription", fieldName) for each one, and records each result under its field name.
         */
        SubscriptionColumnInfo(String path, Table table) {
            // A capacity of 10 matches the ten fields put below, so the map is sized for exactly
            // these entries.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.subscriptionIdIndex = a(path, table, "Subscription", "subscriptionId");
            indicesMap.put("subscriptionId", this.subscriptionIdIndex);

            this.transactionIdIndex = a(path, table, "Subscription", "transactionId");
            indicesMap.put("transactionId", this.transactionIdIndex);

            this.promotionIdIndex = a(path, table, "Subscription", "promotionId");
            indicesMap.put("promotionId", this.promotionIdIndex);

            this.subscriptionPaymentTokenIndex = a(path, table, "Subscription", "subscriptionPaymentToken");
            indicesMap.put("subscriptionPaymentToken", this.subscriptionPaymentTokenIndex);

            this.subscriptionsStatusIndex = a(path, table, "Subscription", "subscriptionsStatus");
            indicesMap.put("subscriptionsStatus", this.subscriptionsStatusIndex);

            this.renewalStatusIndex = a(path, table, "Subscription", "renewalStatus");
            indicesMap.put("renewalStatus", this.renewalStatusIndex);

            this.renewalAtIndex = a(path, table, "Subscription", "renewalAt");
            indicesMap.put("renewalAt", this.renewalAtIndex);

            this.billingDateIndex = a(path, table, "Subscription", "billingDate");
            indicesMap.put("billingDate", this.billingDateIndex);

            this.renewalDateIndex = a(path, table, "Subscription", "renewalDate");
            indicesMap.put("renewalDate", this.renewalDateIndex);

            this.createdAtIndex = a(path, table, "Subscription", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            // Passes the completed name-to-index map to the base class only after all ten lookups,
            // so the base class gets every field at once.
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final SubscriptionColumnInfo src2 = (SubscriptionColumnInfo) src;
            this.subscriptionIdIndex = src2.subscriptionIdIndex;
            this.transactionIdIndex = src2.transactionIdIndex;
            this.promotionIdIndex = src2.promotionIdIndex;
            this.subscriptionPaymentTokenIndex = src2.subscriptionPaymentTokenIndex;
            this.subscriptionsStatusIndex = src2.subscriptionsStatusIndex;
            this.renewalStatusIndex = src2.renewalStatusIndex;
            this.renewalAtIndex = src2.renewalAtIndex;
            this.billingDateIndex = src2.billingDateIndex;
            this.renewalDateIndex = src2.renewalDateIndex;
            this.createdAtIndex = src2.createdAtIndex;

            // Also passes src2.b() through the one-argument a overload, the same one the
            // constructor uses for its map, so base-class state follows the ten fields.
            a(src2.b());
        }

        @Override
        public final SubscriptionColumnInfo clone() {
            return (SubscriptionColumnInfo) super.clone();
        }
    }
    /**
     * Set only in initialize. Every accessor reads its column index from here, so it must be
     * filled before any get or set.
     */
    private SubscriptionColumnInfo columnInfo;
    /**
     * Null until initialize runs. W() returns it as is, and equals and hashCode dereference it
     * without a null check.
     */
    private ProxyState<Subscription> proxyState;
    static {
        // Lists the field names in the same order used by initTable, createObjectSchema, the
        // column-info constructor and toString.
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("subscriptionId");
        fieldNames.add("transactionId");
        fieldNames.add("promotionId");
        fieldNames.add("subscriptionPaymentToken");
        fieldNames.add("subscriptionsStatus");
        fieldNames.add("renewalStatus");
        fieldNames.add("renewalAt");
        fieldNames.add("billingDate");
        fieldNames.add("renewalDate");
        fieldNames.add("createdAt");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Runs initialize whenever proxyState is still null, then calls proxyState.g(). The g() call
     * would throw NullPointerException if initialize had left proxyState unset.
     */
    SubscriptionRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    /**
     * The update flag is handed on to copy unchanged, and the cache maps each source object to its
     * copy for the whole call. The method returns either the object itself, a cached copy, or a
     * fresh copy from copy.
     */
    public static Subscription copyOrUpdate(Realm realm, Subscription object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Throws only for a proxy whose proxy-state c() is non-null and whose a field differs from
        // realm.a. Unmanaged objects and proxies with a null c() pass this check.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy)object).W().c() != null &&
                ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        // A proxy already stored at the same path as realm is returned as is, so nothing is copied
        // and no new row is made.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy)object).W().c() != null &&
                ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }

        final BaseRealm.RealmObjectContext ctx = BaseRealm.h.get();
        // Checking the cache first means a source object reached twice within one call maps to a
        // single copy rather than two rows. copy repeats this lookup for callers that enter it
        // directly.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Subscription) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Copies the column info and four other values from the context returned by BaseRealm.h.get()
     * into this proxy. The cast throws if the context holds column info for another class.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext ctx = BaseRealm.h.get();
        columnInfo = (SubscriptionColumnInfo) ctx.c();
        proxyState = new ProxyState<Subscription>(Subscription.class, this);
        proxyState.a(ctx.e());
        proxyState.a(ctx.f());
        proxyState.a(ctx.b());
        proxyState.a(ctx.d());
    }

    @Override
    public String B0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.renewalStatusIndex);
    }

    @Override
    public void D(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.renewalStatusIndex);
                return;
            }
            proxyState.d().setString(columnInfo.renewalStatusIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        // Takes the row once so that its table and its index come from the same Row object in both
        // calls below.
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.renewalStatusIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.renewalStatusIndex, row.getIndex(), value, true);
    }

    @Override
    public String H2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.subscriptionPaymentTokenIndex);
    }

    @Override
    public String O0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.subscriptionsStatusIndex);
    }

    @Override
    public void R0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.billingDateIndex);
                return;
            }
            proxyState.d().setString(columnInfo.billingDateIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.billingDateIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.billingDateIndex, row.getIndex(), value, true);
    }

    @Override
    public void S0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.renewalAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.renewalAtIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.renewalAtIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.renewalAtIndex, row.getIndex(), value, true);
    }

    @Override
    public Integer U0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        if (!proxyState.d().isNull(columnInfo.promotionIdIndex)) {
            return (int) proxyState.d().getLong(columnInfo.promotionIdIndex);
        }
        return null;
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public Integer Y0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        if (!proxyState.d().isNull(columnInfo.subscriptionIdIndex)) {
            return (int) proxyState.d().getLong(columnInfo.subscriptionIdIndex);
        }
        return null;
    }

    @Override
    public String a() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void c(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.transactionIdIndex);
                return;
            }
            proxyState.d().setLong(columnInfo.transactionIdIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.transactionIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().b(columnInfo.transactionIdIndex, row.getIndex(), (long) value, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class aClass = o.getClass();
        // This is an exact class match rather than instanceof, so an unmanaged Subscription or any
        // other subclass never equals a proxy, even with the same field values.
        if (SubscriptionRealmProxy.class != aClass) return false;

        SubscriptionRealmProxy aSubscription = (SubscriptionRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aSubscription.proxyState.c().getPath();
        // Null-safe comparison: two null paths count as equal, but null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aSubscription.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares row indexes last, after the cheaper string checks have passed.
        if (proxyState.d().getIndex() != aSubscription.proxyState.d().getIndex()) return false;

        return true;
    }

    @Override
    public void f(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.promotionIdIndex);
                return;
            }
            proxyState.d().setLong(columnInfo.promotionIdIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.promotionIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().b(columnInfo.promotionIdIndex, row.getIndex(), (long) value, true);
    }

    @Override
    public Integer f2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        if (!proxyState.d().isNull(columnInfo.transactionIdIndex)) {
            return (int) proxyState.d().getLong(columnInfo.transactionIdIndex);
        }
        return null;
    }

    @Override
    public void g(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.subscriptionIdIndex);
                return;
            }
            proxyState.d().setLong(columnInfo.subscriptionIdIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.subscriptionIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().b(columnInfo.subscriptionIdIndex, row.getIndex(), (long) value, true);
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half before
        // the int cast. Any index below 2^32 contributes just its own value.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String i1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.renewalAtIndex);
    }

    @Override
    public String m2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.billingDateIndex);
    }

    @Override
    public String r2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.renewalDateIndex);
    }

    /**
     * Returns the fixed text "Invalid object" when h1.b(this) is false, before any getter
     * touches the row. Otherwise it prints each column as {name:value} in column order, with null
     * shown as null. Example: Subscription = [{subscriptionId:1},{transactionId:null},...].
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Subscription = [");
        sb.append("{subscriptionId:");
        // Each field's getter runs twice, once for the null test and once for the appended value,
        // so building the text costs two row reads per field.
        sb.append(Y0() != null ? Y0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{transactionId:");
        sb.append(f2() != null ? f2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{promotionId:");
        sb.append(U0() != null ? U0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{subscriptionPaymentToken:");
        sb.append(H2() != null ? H2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{subscriptionsStatus:");
        sb.append(O0() != null ? O0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{renewalStatus:");
        sb.append(B0() != null ? B0() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{renewalAt:");
        sb.append(i1() != null ? i1() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{billingDate:");
        sb.append(m2() != null ? m2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{renewalDate:");
        sb.append(r2() != null ? r2() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{createdAt:");
        sb.append(a() != null ? a() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void x0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.renewalDateIndex);
                return;
            }
            proxyState.d().setString(columnInfo.renewalDateIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.renewalDateIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.renewalDateIndex, row.getIndex(), value, true);
    }

    @Override
    public void y0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.subscriptionsStatusIndex);
                return;
            }
            proxyState.d().setString(columnInfo.subscriptionsStatusIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.subscriptionsStatusIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.subscriptionsStatusIndex, row.getIndex(), value, true);
    }

    @Override
    public void a(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.createdAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.createdAtIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
    }

    @Override
    public void U0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.e()) {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.subscriptionPaymentTokenIndex);
                return;
            }
            proxyState.d().setString(columnInfo.subscriptionPaymentTokenIndex, value);
            return;
        }
        if (!proxyState.a()) {
            return;
        }
        Row row = proxyState.d();
        if (value == null) {
            row.getTable().a(columnInfo.subscriptionPaymentTokenIndex, row.getIndex(), true);
            return;
        }
        row.getTable().a(columnInfo.subscriptionPaymentTokenIndex, row.getIndex(), value, true);
    }

    /**
     * Builds the "Subscription" schema entry only when realmSchema.a("Subscription") is false.
     * Otherwise it returns whatever realmSchema.c("Subscription") gives, without checking that
     * entry's fields.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Subscription")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Subscription");
            // Declares three INTEGER fields and then seven STRING fields, in column order, with
            // all three boolean flags false on every property.
            realmObjectSchema.a(new Property("subscriptionId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("transactionId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("promotionId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("subscriptionPaymentToken", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("subscriptionsStatus", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("renewalStatus", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("renewalAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("billingDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("renewalDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("Subscription");
    }

    /**
     * Creates the table only when sharedRealm.d("class_Subscription") is false. Otherwise it
     * returns the existing table untouched, so a table with a different layout passes through here
     * and is caught only by validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_Subscription")) {
            Table table = sharedRealm.c("class_Subscription");
            // Adds the columns in the order of the static field list, each with a trailing true,
            // so a new table starts with exactly the ten columns that validateTable expects.
            table.a(RealmFieldType.INTEGER, "subscriptionId", true);
            table.a(RealmFieldType.INTEGER, "transactionId", true);
            table.a(RealmFieldType.INTEGER, "promotionId", true);
            table.a(RealmFieldType.STRING, "subscriptionPaymentToken", true);
            table.a(RealmFieldType.STRING, "subscriptionsStatus", true);
            table.a(RealmFieldType.STRING, "renewalStatus", true);
            table.a(RealmFieldType.STRING, "renewalAt", true);
            table.a(RealmFieldType.STRING, "billingDate", true);
            table.a(RealmFieldType.STRING, "renewalDate", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_Subscription");
    }

    /**
     * Checks an existing table against the ten expected fields, in this order: column count,
     * primary key, then name, type and nullability for each field. Any mismatch throws
     * RealmMigrationNeededException with the realm path. On success it returns freshly resolved
     * column indexes.
     */
    public static SubscriptionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.d("class_Subscription")) {
            Table table = sharedRealm.c("class_Subscription");
            final long columnCount = table.h();
            // A count below 10 always throws. A count above 10 only logs when allowExtraColumns is
            // true. For example, 9 columns throws "less than expected", and 11 columns with
            // allowExtraColumns true logs and continues.
            if (columnCount != 10) {
                if (columnCount < 10) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Records every column's name and type, extra columns included, so the checks below
            // look fields up by name and do not depend on column position.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }

            // Builds the index holder before the per-field checks, so the nullability tests below
            // can pass its indexes to table.k.
            final SubscriptionColumnInfo columnInfo = new SubscriptionColumnInfo(sharedRealm.getPath(), table);

            // Throws when table.k() is true, and names the column at index table.j() in the
            // message.
            if (table.k()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
            }

            // Each field gets three checks in turn: it must be present in columnTypes, it must
            // have the declared type, and table.k at its index must return true. The first failure
            // stops validation.
            if (!columnTypes.containsKey("subscriptionId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscriptionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("subscriptionId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'subscriptionId' in existing Realm file.");
            }
            // A false table.k(index) raises the not-null message for the Integer fields. The
            // String fields below reach the same test but use a message saying the field is
            // required.
            if (!table.k(columnInfo.subscriptionIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subscriptionId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'subscriptionId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("transactionId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transactionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("transactionId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'transactionId' in existing Realm file.");
            }
            if (!table.k(columnInfo.transactionIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transactionId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'transactionId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("promotionId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'promotionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("promotionId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'promotionId' in existing Realm file.");
            }
            if (!table.k(columnInfo.promotionIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'promotionId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'promotionId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("subscriptionPaymentToken")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscriptionPaymentToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("subscriptionPaymentToken") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subscriptionPaymentToken' in existing Realm file.");
            }
            if (!table.k(columnInfo.subscriptionPaymentTokenIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subscriptionPaymentToken' is required. Either set @Required to field 'subscriptionPaymentToken' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("subscriptionsStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscriptionsStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("subscriptionsStatus") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subscriptionsStatus' in existing Realm file.");
            }
            if (!table.k(columnInfo.subscriptionsStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subscriptionsStatus' is required. Either set @Required to field 'subscriptionsStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("renewalStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'renewalStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("renewalStatus") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'renewalStatus' in existing Realm file.");
            }
            if (!table.k(columnInfo.renewalStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'renewalStatus' is required. Either set @Required to field 'renewalStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("renewalAt")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'renewalAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("renewalAt") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'renewalAt' in existing Realm file.");
            }
            if (!table.k(columnInfo.renewalAtIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'renewalAt' is required. Either set @Required to field 'renewalAt' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("billingDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'billingDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("billingDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'billingDate' in existing Realm file.");
            }
            if (!table.k(columnInfo.billingDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'billingDate' is required. Either set @Required to field 'billingDate' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("renewalDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'renewalDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("renewalDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'renewalDate' in existing Realm file.");
            }
            if (!table.k(columnInfo.renewalDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'renewalDate' is required. Either set @Required to field 'renewalDate' or migrate using RealmObjectSchema.setNullable().");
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
            // Reached only when the count, primary-key and all thirty per-field checks pass.
            return columnInfo;
        }
        // A missing "class_Subscription" table always throws, whatever allowExtraColumns says.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Subscription' class is missing from the schema for this Realm.");
    }

    /**
     * Copies field by field into a newly created object. It returns the cached copy instead when
     * newObject has already been copied during this call.
     */
    public static Subscription copy(Realm realm, Subscription newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Subscription) cachedRealmObject;
        }

        // Creates the target through realm.a with false and an empty list, and the result is then
        // cast to RealmObjectProxy for the cache.
        Subscription realmObject = realm.a(Subscription.class, false, Collections.<String>emptyList());
        // Caches the new object before any field is set, so a repeated lookup of the same source
        // during copying finds this object rather than creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Each line hands one getter's value to its matching setter: Y0 to g, f2 to c, U0() to f,
        // H2 to U0(String), O0 to y0, B0 to D, i1 to S0, m2 to R0, r2 to x0, and a() to a(String).
        // Nulls pass through unchanged.
        realmObject.g(newObject.Y0());
        realmObject.c(newObject.f2());
        realmObject.f(newObject.U0());
        realmObject.U0(newObject.H2());
        realmObject.y0(newObject.O0());
        realmObject.D(newObject.B0());
        realmObject.S0(newObject.i1());
        realmObject.R0(newObject.m2());
        realmObject.x0(newObject.r2());
        realmObject.a(newObject.a());
        return realmObject;
    }

    /**
     * Returns the same name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_Subscription";
    }
}
