/*
 * Maps the stored "WalletItem" class onto UserTicket, so that each overridden accessor reads or
 * writes one column of this object's row through proxyState, using column indices held in
 * WalletItemColumnInfo. The proxy's state comes from BaseRealm.objectContext the first time it is
 * needed, which is either in the constructor or in whichever accessor runs first. Static helpers
 * build the class's schema (createRealmObjectSchema) and its table (initTable). validateTable
 * checks an existing table against the 26 expected columns and returns the resolved column info.
 * copyOrUpdate and copy turn an object into one held by a given Realm, sharing one cache map
 * across nested copies so that a source object already in the map is reused.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model2.Subscription;
import app.ticket.model2.TicketCatalogue;
import app.ticket.model2.UserTicket;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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
 * Overrides every UserTicket accessor so that values live in a table row rather than in the
 * superclass fields. The row, its column indices and the owning Realm are all reached through
 * proxyState and columnInfo. Equality and hashing use the Realm path, the table name and the row
 * index. Nothing in the object itself takes part in them.
 */
public class WalletItemRealmProxy extends UserTicket
    implements RealmObjectProxy, u2 {

    /**
     * Holds one column index per stored field of "WalletItem". Accessors read these indices
     * instead of looking columns up by name on every call. The indices are resolved by name when
     * the object is built. After that they change only through a(ColumnInfo), which overwrites all
     * 26 of them with another instance's values.
     */
    static final class WalletItemColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field below holds the position of one column in the "WalletItem" table. The
         * accessors and validateTable read these positions. The position a field holds depends on
         * the name lookup in the constructor, not on the order the fields are declared here, so
         * moving a declaration changes nothing. Renaming a stored field does change it.
         */
        public long serverTimeIndex;
        public long paymentTokenIndex;
        public long priceIndex;
        public long originalPriceIndex;
        public long promotionCodeIndex;
        public long idIndex;
        public long opcoIdIndex;
        public long userIdIndex;
        public long ticketIdIndex;
        public long tempIdIndex;
        public long groupIdIndex;
        public long externalIdIndex;
        public long giftedFromUserIdIndex;
        public long giftedFromDateIndex;
        public long activateFromIndex;
        public long activatedAtIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        public long expiryAtIndex;
        public long originalExpiryAtIndex;
        public long ticketsCatalogueIndex;
        public long subscriptionIndex;
        public long ticketGroupIndex;
        public long ticketGroupActivatedCountIndex;
        public long qrCodesIndex;
        public long ticketIndex;

        /**
         * Resolves each of the 26 stored field names with a(path, table, "WalletItem", name) and
         * stores the result both in the matching field and in indicesMap under that name. The
         * map's initial capacity of 26 equals the number of entries put into it. Adding a stored
         * field means adding a field here, a lookup here, a copy line in a(ColumnInfo), and
         * matching entries in initTable, createRealmObjectSchema and validateTable.
         */
        WalletItemColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            this.serverTimeIndex = a(path, table, "WalletItem", "serverTime");
            indicesMap.put("serverTime", this.serverTimeIndex);

            this.paymentTokenIndex = a(path, table, "WalletItem", "paymentToken");
            indicesMap.put("paymentToken", this.paymentTokenIndex);

            this.priceIndex = a(path, table, "WalletItem", "price");
            indicesMap.put("price", this.priceIndex);

            this.originalPriceIndex = a(path, table, "WalletItem", "originalPrice");
            indicesMap.put("originalPrice", this.originalPriceIndex);

            this.promotionCodeIndex = a(path, table, "WalletItem", "promotionCode");
            indicesMap.put("promotionCode", this.promotionCodeIndex);

            this.idIndex = a(path, table, "WalletItem", "id");
            indicesMap.put("id", this.idIndex);

            this.opcoIdIndex = a(path, table, "WalletItem", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);

            this.userIdIndex = a(path, table, "WalletItem", "userId");
            indicesMap.put("userId", this.userIdIndex);

            this.ticketIdIndex = a(path, table, "WalletItem", "ticketId");
            indicesMap.put("ticketId", this.ticketIdIndex);

            this.tempIdIndex = a(path, table, "WalletItem", "tempId");
            indicesMap.put("tempId", this.tempIdIndex);

            this.groupIdIndex = a(path, table, "WalletItem", "groupId");
            indicesMap.put("groupId", this.groupIdIndex);

            this.externalIdIndex = a(path, table, "WalletItem", "externalId");
            indicesMap.put("externalId", this.externalIdIndex);

            this.giftedFromUserIdIndex = a(path, table, "WalletItem", "giftedFromUserId");
            indicesMap.put("giftedFromUserId", this.giftedFromUserIdIndex);

            this.giftedFromDateIndex = a(path, table, "WalletItem", "giftedFromDate");
            indicesMap.put("giftedFromDate", this.giftedFromDateIndex);

            this.activateFromIndex = a(path, table, "WalletItem", "activateFrom");
            indicesMap.put("activateFrom", this.activateFromIndex);

            this.activatedAtIndex = a(path, table, "WalletItem", "activatedAt");
            indicesMap.put("activatedAt", this.activatedAtIndex);

            this.createdAtIndex = a(path, table, "WalletItem", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.updatedAtIndex = a(path, table, "WalletItem", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            this.expiryAtIndex = a(path, table, "WalletItem", "expiryAt");
            indicesMap.put("expiryAt", this.expiryAtIndex);

            this.originalExpiryAtIndex = a(path, table, "WalletItem", "originalExpiryAt");
            indicesMap.put("originalExpiryAt", this.originalExpiryAtIndex);

            this.ticketsCatalogueIndex = a(path, table, "WalletItem", "ticketsCatalogue");
            indicesMap.put("ticketsCatalogue", this.ticketsCatalogueIndex);

            this.subscriptionIndex = a(path, table, "WalletItem", "subscription");
            indicesMap.put("subscription", this.subscriptionIndex);

            this.ticketGroupIndex = a(path, table, "WalletItem", "ticketGroup");
            indicesMap.put("ticketGroup", this.ticketGroupIndex);

            this.ticketGroupActivatedCountIndex = a(path, table, "WalletItem", "ticketGroupActivatedCount");
            indicesMap.put("ticketGroupActivatedCount", this.ticketGroupActivatedCountIndex);

            // The stored name is "QRcodes", with this exact capitalisation, even though the Java
            // field is qrCodesIndex. Every name-based lookup in this file, including the schema,
            // the table creation and the validation, uses that same spelling.
            this.qrCodesIndex = a(path, table, "WalletItem", "QRcodes");
            indicesMap.put("QRcodes", this.qrCodesIndex);

            this.ticketIndex = a(path, table, "WalletItem", "ticket");
            indicesMap.put("ticket", this.ticketIndex);

            // This call comes only after all 26 entries are in the map, so the map it receives is
            // already complete.
            a(indicesMap);
        }

        /**
         * Copies all 26 indices from another instance. The cast throws ClassCastException when
         * other is a ColumnInfo of a different subclass, so callers must pass column info of this
         * same type. A field that is added to the class but left out of this list would keep its
         * old index after the copy, while every other field changes.
         */
        @Override
        public final void a(ColumnInfo other) {
            final WalletItemColumnInfo otherInfo = (WalletItemColumnInfo) other;
            this.serverTimeIndex = otherInfo.serverTimeIndex;
            this.paymentTokenIndex = otherInfo.paymentTokenIndex;
            this.priceIndex = otherInfo.priceIndex;
            this.originalPriceIndex = otherInfo.originalPriceIndex;
            this.promotionCodeIndex = otherInfo.promotionCodeIndex;
            this.idIndex = otherInfo.idIndex;
            this.opcoIdIndex = otherInfo.opcoIdIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.ticketIdIndex = otherInfo.ticketIdIndex;
            this.tempIdIndex = otherInfo.tempIdIndex;
            this.groupIdIndex = otherInfo.groupIdIndex;
            this.externalIdIndex = otherInfo.externalIdIndex;
            this.giftedFromUserIdIndex = otherInfo.giftedFromUserIdIndex;
            this.giftedFromDateIndex = otherInfo.giftedFromDateIndex;
            this.activateFromIndex = otherInfo.activateFromIndex;
            this.activatedAtIndex = otherInfo.activatedAtIndex;
            this.createdAtIndex = otherInfo.createdAtIndex;
            this.updatedAtIndex = otherInfo.updatedAtIndex;
            this.expiryAtIndex = otherInfo.expiryAtIndex;
            this.originalExpiryAtIndex = otherInfo.originalExpiryAtIndex;
            this.ticketsCatalogueIndex = otherInfo.ticketsCatalogueIndex;
            this.subscriptionIndex = otherInfo.subscriptionIndex;
            this.ticketGroupIndex = otherInfo.ticketGroupIndex;
            this.ticketGroupActivatedCountIndex = otherInfo.ticketGroupActivatedCountIndex;
            this.qrCodesIndex = otherInfo.qrCodesIndex;
            this.ticketIndex = otherInfo.ticketIndex;

            // The superclass call comes after the 26 field copies, and it receives what
            // otherInfo.b() returns.
            a(otherInfo.b());
        }

        /**
         * Narrows the return type so that callers get a WalletItemColumnInfo without needing a
         * cast of their own. The single cast inside is all the work this override adds to
         * super.clone().
         */
        @Override
        public final WalletItemColumnInfo clone() {
            return (WalletItemColumnInfo) super.clone();
        }

    }
    /**
     * Set only in injectObjectContext, from the object context's column info. Every accessor reads
     * its column indices from this field, so it must be set before any row access happens.
     */
    private WalletItemColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and its row. It is null until injectObjectContext runs. Every
     * accessor except W() checks it for null and injects on demand.
     */
    private ProxyState<UserTicket> proxyState;
    /**
     * Caches the RealmList that V0() returns. It is null until the first call, and nothing in this
     * class resets it afterwards, so later calls return the same instance.
     */
    private RealmList<Subscription> subscriptionList;
    /**
     * Caches the RealmList that T1() returns, under the same rule: it is built on the first call
     * and then reused.
     */
    private RealmList<app.ticket.model2.Ticket> ticketGroupList;
    /**
     * Caches the RealmList that v() returns, under the same rule: it is built on the first call
     * and then reused.
     */
    private RealmList<QrCode> qrCodesList;

    /**
     * Injects the context only if it is still missing. An accessor called from UserTicket's
     * constructor may already have done this, because Java runs the superclass constructor first
     * and these fields have no initializers that would reset them afterwards.
     */
    WalletItemRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Runs after injection, so proxyState is never null by the time this call is made.
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from the current BaseRealm.objectContext. The cast of
     * context.c() throws ClassCastException if the context carries column info for another type,
     * so this must run while the context has been set up for a WalletItem. The ProxyState is bound
     * to UserTicket.class and to this proxy. It then receives context.e(), context.f(),
     * context.b() and context.d() in that order, through four a(...) calls.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WalletItemColumnInfo) context.c();
        this.proxyState = new ProxyState<UserTicket>(UserTicket.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * The "class_" prefix marks the table name. The schema methods use the bare name "WalletItem",
     * while initTable and validateTable use this prefixed string literally, so the two forms must
     * stay in step.
     */
    public static String getTableName() {
        return "class_WalletItem";
    }

    static {
        // Lists the 26 stored names in the same order as the column info constructor and
        // initTable. Here too the list field is spelled "QRcodes".
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("serverTime");
        fieldNames.add("paymentToken");
        fieldNames.add("price");
        fieldNames.add("originalPrice");
        fieldNames.add("promotionCode");
        fieldNames.add("id");
        fieldNames.add("opcoId");
        fieldNames.add("userId");
        fieldNames.add("ticketId");
        fieldNames.add("tempId");
        fieldNames.add("groupId");
        fieldNames.add("externalId");
        fieldNames.add("giftedFromUserId");
        fieldNames.add("giftedFromDate");
        fieldNames.add("activateFrom");
        fieldNames.add("activatedAt");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("expiryAt");
        fieldNames.add("originalExpiryAt");
        fieldNames.add("ticketsCatalogue");
        fieldNames.add("subscription");
        fieldNames.add("ticketGroup");
        fieldNames.add("ticketGroupActivatedCount");
        fieldNames.add("QRcodes");
        fieldNames.add("ticket");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Returns the field as it is, without the lazy injection the accessors perform. Link setters
     * and copyOrUpdate call W() on other objects and read c() and d() from it, which relies on the
     * object's constructor having already run.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Reads the serverTime column of this object's row. The null check on proxyState, which every
     * accessor repeats, handles a call that arrives before the constructor body has run, such as
     * one made from UserTicket's constructor.
     */
    @Override
    @SuppressWarnings("cast")
    public String n() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.serverTimeIndex);
    }

    /**
     * Writes serverTime, which is the column that n() reads, even though the overload q() with no
     * arguments reads price. There are two paths. When proxyState.e() is true, the write goes
     * through the row's table by column and row index. Otherwise it goes directly to the row,
     * after proxyState.c().c(). In both paths a null value makes the cell null instead of being
     * stored as text.
     */
    @Override
    public void q(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            // When proxyState.a() is false on this path, the method returns without writing and
            // without any error, so the value passed in is dropped.
            if (!proxyState.a()) {
                return;
            }
            // The first path never calls the row's setters. It passes the column index, the row
            // index and the value to a table method instead. The three-argument form handles null
            // and the four-argument form handles a string.
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), value, true);
        } else {
            // The second path runs proxyState.c().c() before it touches the row, the same order
            // every getter uses.
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.serverTimeIndex);
                return;
            }
            proxyState.d().setString(columnInfo.serverTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String J1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.paymentTokenIndex);
    }

    @Override
    public void C0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.paymentTokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.paymentTokenIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.paymentTokenIndex);
                return;
            }
            proxyState.d().setString(columnInfo.paymentTokenIndex, value);
        }
    }

    /**
     * Reads price as a boxed Double. The isNull test comes first so that a null cell comes back as
     * null and never reaches getDouble, whose primitive result is boxed by the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Double q() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.d().getDouble(columnInfo.priceIndex);
    }

    /**
     * Writes price, even though the getter with no arguments is q(). The null test must come
     * before value.doubleValue(), because unboxing a null Double throws NullPointerException. A
     * null therefore clears the cell, while a number such as 12.5 is stored as the primitive 12.5.
     */
    @Override
    public void i(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.priceIndex, row.getIndex(), value.doubleValue(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.priceIndex);
                return;
            }
            proxyState.d().setDouble(columnInfo.priceIndex, value);
        }
    }

    /**
     * Reads originalPrice with the same null-before-getDouble order as q(), so a null cell gives
     * null instead of a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Double Q2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNull(columnInfo.originalPriceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.d().getDouble(columnInfo.originalPriceIndex);
    }

    /**
     * Writes originalPrice. The overload d() with no arguments reads opcoId instead. A null value
     * clears the cell on both paths, and any other value is unboxed only after that null test.
     */
    @Override
    public void d(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.originalPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.originalPriceIndex, row.getIndex(), value.doubleValue(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.originalPriceIndex);
                return;
            }
            proxyState.d().setDouble(columnInfo.originalPriceIndex, value);
        }
    }

    /**
     * Reads promotionCode straight from the row with no null test. The String returned by
     * getString is handed back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String A0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.promotionCodeIndex);
    }

    /**
     * Writes promotionCode using the two paths described for q(String). On the first path, a false
     * proxyState.a() drops the write without any error.
     */
    @Override
    public void A(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.promotionCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.promotionCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.promotionCodeIndex);
                return;
            }
            proxyState.d().setString(columnInfo.promotionCodeIndex, value);
        }
    }

    /**
     * Reads id as a long and narrows it to int. Values outside the int range lose their upper 32
     * bits in the cast. For example, a stored 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * Writes id. Because the value is a primitive there is no null branch, and the int widens to
     * long without any loss. The first path uses the table's b(...) method rather than a(...), the
     * same method every integer setter here uses. The second path uses setLong.
     */
    @Override
    public void a(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads opcoId, narrowed from long to int in the same way as c(). The overload d(Double)
     * writes originalPrice, not opcoId.
     */
    @Override
    @SuppressWarnings("cast")
    public int d() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    /**
     * Writes opcoId. The overload b(String) writes updatedAt, and b() with no arguments reads
     * updatedAt, so the argument type alone picks the column.
     */
    @Override
    public void b(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.opcoIdIndex, value);
        }
    }

    /**
     * Reads userId. Note that j(String) writes externalId, not userId. The setter for userId is
     * l0(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String j() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.userIdIndex);
    }

    /**
     * Writes userId, the column that j() reads. The overload l0() with no arguments reads
     * ticketGroupActivatedCount, so the argument type decides which column is involved.
     */
    @Override
    public void l0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.userIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.userIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Reads ticketId, narrowed from long to int in the same way as c(). The overload i(Double)
     * writes price instead.
     */
    @Override
    @SuppressWarnings("cast")
    public int i() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketIdIndex);
    }

    /**
     * Writes ticketId. The overload c() with no arguments reads id, so this setter and that getter
     * touch different columns.
     */
    @Override
    public void c(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.ticketIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.ticketIdIndex, value);
        }
    }

    /**
     * Reads tempId, narrowed from long to int. Its setter is z(int), while z(String) writes
     * groupId.
     */
    @Override
    @SuppressWarnings("cast")
    public int G0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.tempIdIndex);
    }

    /**
     * Writes tempId. Only the parameter type separates this method from z(String), which writes
     * groupId, so passing an int or a String literal chooses the column.
     */
    @Override
    public void z(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.tempIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.tempIdIndex, value);
        }
    }

    /**
     * Reads groupId. The matching setter is z(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String g0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.groupIdIndex);
    }

    /**
     * Writes groupId. A null value clears the cell on either path rather than storing the text
     * "null".
     */
    @Override
    public void z(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.groupIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.groupIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.groupIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.groupIdIndex, value);
        }
    }

    /**
     * Reads externalId. The matching setter is j(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String m() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.externalIdIndex);
    }

    /**
     * Writes externalId, even though the overload j() with no arguments reads userId.
     */
    @Override
    public void j(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.externalIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.externalIdIndex, row.getIndex(), value, true);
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
     * Reads giftedFromUserId. The matching setter is I0(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String w1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.giftedFromUserIdIndex);
    }

    /**
     * Writes giftedFromUserId, following the same two paths and the same null handling as every
     * String setter in this class.
     */
    @Override
    public void I0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.giftedFromUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.giftedFromUserIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.giftedFromUserIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.giftedFromUserIdIndex, value);
        }
    }

    /**
     * Reads giftedFromDate. The column is typed STRING in initTable, so this method returns the
     * stored text without any date parsing or conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String j3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.giftedFromDateIndex);
    }

    /**
     * Writes giftedFromDate as plain text. No format is checked before the value is stored.
     */
    @Override
    public void B(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.giftedFromDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.giftedFromDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.giftedFromDateIndex);
                return;
            }
            proxyState.d().setString(columnInfo.giftedFromDateIndex, value);
        }
    }

    /**
     * Reads activateFrom, which is stored as a STRING column. The matching setter is U(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String h3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.activateFromIndex);
    }

    /**
     * Writes activateFrom. When the value is null the cell is cleared instead of being written
     * with text.
     */
    @Override
    public void U(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.activateFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.activateFromIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.activateFromIndex);
                return;
            }
            proxyState.d().setString(columnInfo.activateFromIndex, value);
        }
    }

    /**
     * Reads activatedAt, which is stored as a STRING column. The matching setter is k(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String x() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.activatedAtIndex);
    }

    /**
     * Writes activatedAt using the two paths described for q(String).
     */
    @Override
    public void k(String value) {
        if (proxyState == null) {
            injectObjectContext();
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
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.activatedAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.activatedAtIndex, value);
        }
    }

    /**
     * Reads createdAt. Other overloads of a take an int for id, a String for createdAt, a
     * TicketCatalogue or an app.route.model.Ticket. A bare null argument is ambiguous between
     * these, which is why copy casts it, as in a((TicketCatalogue) null).
     */
    @Override
    @SuppressWarnings("cast")
    public String a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.createdAtIndex);
    }

    /**
     * Writes createdAt. The String overload of a is chosen only when the argument's static type is
     * String.
     */
    @Override
    public void a(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.createdAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Reads updatedAt. Its setter is b(String), while b(int) writes opcoId.
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Writes updatedAt. A null value clears the cell on both paths.
     */
    @Override
    public void b(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.updatedAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Reads expiryAt. The matching setter is j0(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String M0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.expiryAtIndex);
    }

    /**
     * Writes expiryAt as plain text.
     */
    @Override
    public void j0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.expiryAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.expiryAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.expiryAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.expiryAtIndex, value);
        }
    }

    /**
     * Reads originalExpiryAt. The matching setter is r0(String).
     */
    @Override
    @SuppressWarnings("cast")
    public String a3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (java.lang.String) proxyState.d().getString(columnInfo.originalExpiryAtIndex);
    }

    /**
     * Writes originalExpiryAt using the same two paths and the same null handling as the other
     * String setters.
     */
    @Override
    public void r0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.originalExpiryAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.originalExpiryAtIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.originalExpiryAtIndex);
                return;
            }
            proxyState.d().setString(columnInfo.originalExpiryAtIndex, value);
        }
    }

    /**
     * Returns null when the ticketsCatalogue link cell is empty. Otherwise it passes the linked
     * row index from getLink to proxyState.c().a(...) together with TicketCatalogue.class, and
     * returns the result cast to TicketCatalogue. A new object is built on each call, and nothing
     * is cached in a field.
     */
    @Override
    @SuppressWarnings("cast")
    public TicketCatalogue j1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsCatalogueIndex)) {
            return null;
        }
        return (TicketCatalogue) proxyState.c().a(TicketCatalogue.class, proxyState.d().getLink(columnInfo.ticketsCatalogueIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the first path the method returns without writing when proxyState.b() contains
     * "ticketsCatalogue", so that string must be the stored field name. When h1.a(value)
     * is false, the value is first replaced by ((Realm) proxyState.c()).a(value), and the checks
     * below run on the replacement. The second path does no replacement: h1.a(value)
     * being false throws at once. Null clears the link through nullifyLink.
     */
    @Override
    public void a(TicketCatalogue value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("ticketsCatalogue")) {
                return;
            }
            // On this path an object for which h1.a(value) is false is replaced by what ((Realm)
            // proxyState.c()).a(value) returns, so the cast requires proxyState.c() to be a Realm.
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }

            final Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketsCatalogueIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException(
                    "'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the linked object's row index, taken from its own proxy state. That is why
            // value has to be a RealmObjectProxy by the time this line runs.
            row.getTable().a(columnInfo.ticketsCatalogueIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().nullifyLink(columnInfo.ticketsCatalogueIndex);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException(
                    "'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.ticketsCatalogueIndex, ((RealmObjectProxy) value).W().d().getIndex());
        }
    }

    /**
     * Builds the subscription list from the row's link list at subscriptionIndex together with
     * proxyState.c(), and stores it in subscriptionList. Because of that cache, every caller of
     * V0() on this proxy gets the same RealmList instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Subscription> V0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // use the cached value if available
        if (subscriptionList != null) {
            return subscriptionList;
        } else {
            LinkView linkView = proxyState.d().getLinkList(columnInfo.subscriptionIndex);
            subscriptionList = new RealmList<Subscription>(Subscription.class, linkView, proxyState.c());
            return subscriptionList;
        }
    }

    /**
     * Builds the ticketGroup list over the row's link list at ticketGroupIndex, with
     * app.ticket.model2.Ticket as the element class, and then keeps it in ticketGroupList for
     * reuse.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<app.ticket.model2.Ticket> T1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // use the cached value if available
        if (ticketGroupList != null) {
            return ticketGroupList;
        } else {
            LinkView linkView = proxyState.d().getLinkList(columnInfo.ticketGroupIndex);
            ticketGroupList = new RealmList<app.ticket.model2.Ticket>(app.ticket.model2.Ticket.class, linkView, proxyState.c());
            return ticketGroupList;
        }
    }

    /**
     * Reads ticketGroupActivatedCount, narrowed from long to int. The overload l0(String) writes
     * userId instead.
     */
    @Override
    @SuppressWarnings("cast")
    public int l0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketGroupActivatedCountIndex);
    }

    /**
     * Writes ticketGroupActivatedCount through the table's b(...) method on the first path and
     * through setLong on the second. Because the parameter is a primitive, there is no null
     * branch.
     */
    @Override
    public void K(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.ticketGroupActivatedCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.ticketGroupActivatedCountIndex, value);
        }
    }

    /**
     * Builds the QRcodes list over the row's link list at qrCodesIndex and caches it in
     * qrCodesList. Later calls return that instance without reading the row's link list again.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<QrCode> v() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // use the cached value if available
        if (qrCodesList != null) {
            return qrCodesList;
        } else {
            LinkView linkView = proxyState.d().getLinkList(columnInfo.qrCodesIndex);
            qrCodesList = new RealmList<QrCode>(QrCode.class, linkView, proxyState.c());
            return qrCodesList;
        }
    }

    /**
     * Returns null when the ticket link is empty. Otherwise it builds an app.route.model.Ticket
     * for the linked row index, in the same way j1() does for the catalogue.
     */
    @Override
    @SuppressWarnings("cast")
    public app.route.model.Ticket N() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketIndex)) {
            return null;
        }
        return (app.route.model.Ticket) proxyState.c().a(app.route.model.Ticket.class, proxyState.d().getLink(columnInfo.ticketIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same two paths as a(TicketCatalogue). Here the name checked against
     * proxyState.b() on the first path is "ticket". Null clears the link, and a value from another
     * Realm instance throws, with the Realm compared by reference.
     */
    @Override
    public void a(app.route.model.Ticket value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("ticket")) {
                return;
            }
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }

            final Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException(
                    "'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().a(columnInfo.ticketIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().nullifyLink(columnInfo.ticketIndex);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException(
                    "'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.ticketIndex, ((RealmObjectProxy) value).W().d().getIndex());
        }
    }

    /**
     * Returns the existing "WalletItem" schema when realmSchema.a("WalletItem") is true. Otherwise
     * it adds the 26 properties in column order. Before each OBJECT or LIST property, the target
     * class's builder runs when realmSchema.a(target) is false, so realmSchema.c(target) is
     * reached only after that builder has had its turn.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("WalletItem")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("WalletItem");
            // The last flag is true for exactly the five INTEGER properties (id, opcoId, ticketId,
            // tempId and ticketGroupActivatedCount). These are the same five for which initTable
            // passes false, and for which validateTable throws when table.k(index) is true.
            realmObjectSchema.a(new Property("serverTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("paymentToken", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("price", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("originalPrice", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("promotionCode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("userId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("ticketId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("tempId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("groupId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("externalId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("giftedFromUserId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("giftedFromDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("activateFrom", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("activatedAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("expiryAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("originalExpiryAt", RealmFieldType.STRING, false, false, false));
            // The target class names here ("TicketsCatalogue", "Subscription", "TicketGroupItem",
            // "QRcode" and "Ticket") must match the "class_"-prefixed names that initTable and
            // validateTable use for the same links.
            if (!realmSchema.a("TicketsCatalogue")) {
                TicketsCatalogueRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsCatalogue", RealmFieldType.OBJECT, realmSchema.c("TicketsCatalogue")));
            if (!realmSchema.a("Subscription")) {
                SubscriptionRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("subscription", RealmFieldType.LIST, realmSchema.c("Subscription")));
            if (!realmSchema.a("TicketGroupItem")) {
                t1.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketGroup", RealmFieldType.LIST, realmSchema.c("TicketGroupItem")));
            realmObjectSchema.a(new Property("ticketGroupActivatedCount", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.a("QRcode")) {
                QRcodeRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("QRcodes", RealmFieldType.LIST, realmSchema.c("QRcode")));
            if (!realmSchema.a("Ticket")) {
                TicketRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticket", RealmFieldType.OBJECT, realmSchema.c("Ticket")));
            return realmObjectSchema;
        }
        // When the class already exists, nothing is added or checked, and the existing schema is
        // returned as it is.
        return realmSchema.c("WalletItem");
    }

    /**
     * Creates "class_WalletItem" with its 26 columns when sharedRealm.d reports it absent, and
     * otherwise returns the existing table unchanged. Each link or list column is added only after
     * its target table has been created if it was missing, because the column is given
     * sharedRealm.c(target) as its target.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_WalletItem")) {
            Table table = sharedRealm.c("class_WalletItem");
            // The boolean is true for every STRING and DOUBLE column and false for the five
            // INTEGER columns. validateTable enforces this same split through table.k(index), so a
            // change here has to be mirrored there and in createRealmObjectSchema.
            table.a(RealmFieldType.STRING, "serverTime", true);
            table.a(RealmFieldType.STRING, "paymentToken", true);
            table.a(RealmFieldType.DOUBLE, "price", true);
            table.a(RealmFieldType.DOUBLE, "originalPrice", true);
            table.a(RealmFieldType.STRING, "promotionCode", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "userId", true);
            table.a(RealmFieldType.INTEGER, "ticketId", false);
            table.a(RealmFieldType.INTEGER, "tempId", false);
            table.a(RealmFieldType.STRING, "groupId", true);
            table.a(RealmFieldType.STRING, "externalId", true);
            table.a(RealmFieldType.STRING, "giftedFromUserId", true);
            table.a(RealmFieldType.STRING, "giftedFromDate", true);
            table.a(RealmFieldType.STRING, "activateFrom", true);
            table.a(RealmFieldType.STRING, "activatedAt", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.a(RealmFieldType.STRING, "expiryAt", true);
            table.a(RealmFieldType.STRING, "originalExpiryAt", true);
            if (!sharedRealm.d("class_TicketsCatalogue")) {
                TicketsCatalogueRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsCatalogue", sharedRealm.c("class_TicketsCatalogue"));
            if (!sharedRealm.d("class_Subscription")) {
                SubscriptionRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "subscription", sharedRealm.c("class_Subscription"));
            if (!sharedRealm.d("class_TicketGroupItem")) {
                t1.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "ticketGroup", sharedRealm.c("class_TicketGroupItem"));
            // ticketGroupActivatedCount sits between the ticketGroup and QRcodes lists, which
            // keeps the creation order the same as the column info constructor and the static name
            // list.
            table.a(RealmFieldType.INTEGER, "ticketGroupActivatedCount", false);
            if (!sharedRealm.d("class_QRcode")) {
                QRcodeRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "QRcodes", sharedRealm.c("class_QRcode"));
            if (!sharedRealm.d("class_Ticket")) {
                TicketRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticket", sharedRealm.c("class_Ticket"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_WalletItem");
    }

    /**
     * Checks an existing table before it is used and throws RealmMigrationNeededException at the
     * first mismatch it finds. Otherwise it returns the resolved column info. The order of checks
     * is: the table exists, the column count, no primary key, and then for each field its
     * presence, its type and its nullability flag. Link and list fields are also checked for their
     * target table.
     */
    public static WalletItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_WalletItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "The 'WalletItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_WalletItem");
        final long columnCount = table.h();
        // Exactly 26 columns passes. With 25 columns it always throws. With 27 it throws unless
        // allowExtraColumns is true, in which case the count is only logged and the checks go on.
        // The extra column is then simply never looked at.
        if (columnCount != 26L) {
            if (columnCount < 26L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 26 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 26 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 26 but was %1$d", Long.valueOf(columnCount));
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type, including any extra columns, so that the later
        // checks test each expected field by name rather than by position.
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // The column info is built before the per-field checks run, because the nullability and
        // link checks below read its indices.
        final WalletItemColumnInfo columnInfo = new WalletItemColumnInfo(sharedRealm.getPath(), table);
        // When table.k() is true the method throws, and the message names the column at index
        // table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("serverTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'serverTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'serverTime' in existing Realm file.");
        }
        // For STRING and DOUBLE fields, the method throws when table.k(index) is false.
        if (!table.k(columnInfo.serverTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'serverTime' is required. Either set @Required to field 'serverTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("paymentToken")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'paymentToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'paymentToken' in existing Realm file.");
        }
        if (!table.k(columnInfo.paymentTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'paymentToken' is required. Either set @Required to field 'paymentToken' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'Double' for field 'price' in existing Realm file.");
        }
        if (!table.k(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'price' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'originalPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalPrice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'Double' for field 'originalPrice' in existing Realm file.");
        }
        if (!table.k(columnInfo.originalPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'originalPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'originalPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("promotionCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'promotionCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promotionCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'promotionCode' in existing Realm file.");
        }
        if (!table.k(columnInfo.promotionCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'promotionCode' is required. Either set @Required to field 'promotionCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // For the INTEGER fields the test is reversed: the method throws when table.k(index) is
        // true. This matches the false flag these columns get in initTable.
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'opcoId' in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'opcoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.k(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ticketId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'ticketId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'ticketId' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'ticketId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tempId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'tempId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tempId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'tempId' in existing Realm file.");
        }
        if (table.k(columnInfo.tempIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'tempId' does support null values in the existing Realm file. Use corresponding boxed type for field 'tempId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'groupId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'groupId' in existing Realm file.");
        }
        if (!table.k(columnInfo.groupIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'groupId' is required. Either set @Required to field 'groupId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("externalId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'externalId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'externalId' in existing Realm file.");
        }
        if (!table.k(columnInfo.externalIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'externalId' is required. Either set @Required to field 'externalId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("giftedFromUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'giftedFromUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("giftedFromUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'giftedFromUserId' in existing Realm file.");
        }
        if (!table.k(columnInfo.giftedFromUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'giftedFromUserId' is required. Either set @Required to field 'giftedFromUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("giftedFromDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'giftedFromDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("giftedFromDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'giftedFromDate' in existing Realm file.");
        }
        if (!table.k(columnInfo.giftedFromDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'giftedFromDate' is required. Either set @Required to field 'giftedFromDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("activateFrom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'activateFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activateFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'activateFrom' in existing Realm file.");
        }
        if (!table.k(columnInfo.activateFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'activateFrom' is required. Either set @Required to field 'activateFrom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("activatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'activatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'activatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.activatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'activatedAt' is required. Either set @Required to field 'activatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'updatedAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'updatedAt' is required. Either set @Required to field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expiryAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'expiryAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiryAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'expiryAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.expiryAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'expiryAt' is required. Either set @Required to field 'expiryAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalExpiryAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'originalExpiryAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalExpiryAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'originalExpiryAt' in existing Realm file.");
        }
        if (!table.k(columnInfo.originalExpiryAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'originalExpiryAt' is required. Either set @Required to field 'originalExpiryAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // A link field is accepted only when its type is OBJECT, its target table exists, and
        // table.g(index).a(target) is true. The error message shows the .i() names of both tables.
        if (!columnTypes.containsKey("ticketsCatalogue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'ticketsCatalogue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketsCatalogue") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'TicketsCatalogue' for field 'ticketsCatalogue'");
        }
        if (!sharedRealm.d("class_TicketsCatalogue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_TicketsCatalogue' for field 'ticketsCatalogue'");
        }
        Table ticketsCatalogueTable = sharedRealm.c("class_TicketsCatalogue");
        if (!table.g(columnInfo.ticketsCatalogueIndex).a(ticketsCatalogueTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmObject for field 'ticketsCatalogue': '" + table.g(columnInfo.ticketsCatalogueIndex).i() + "' expected - was '"
                    + ticketsCatalogueTable.i() + "'");
        }
        // The list fields use a shorter message for a missing column. Apart from that, they pass
        // through the same type, target-table and g(index).a(target) checks as the link fields,
        // but with LIST as the expected type.
        if (!columnTypes.containsKey("subscription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscription'");
        }
        if (columnTypes.get("subscription") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'Subscription' for field 'subscription'");
        }
        if (!sharedRealm.d("class_Subscription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_Subscription' for field 'subscription'");
        }
        Table subscriptionTable = sharedRealm.c("class_Subscription");
        if (!table.g(columnInfo.subscriptionIndex).a(subscriptionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'subscription': '" + table.g(columnInfo.subscriptionIndex).i() + "' expected - was '"
                    + subscriptionTable.i() + "'");
        }
        if (!columnTypes.containsKey("ticketGroup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketGroup'");
        }
        if (columnTypes.get("ticketGroup") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'TicketGroupItem' for field 'ticketGroup'");
        }
        if (!sharedRealm.d("class_TicketGroupItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_TicketGroupItem' for field 'ticketGroup'");
        }
        Table ticketGroupTable = sharedRealm.c("class_TicketGroupItem");
        if (!table.g(columnInfo.ticketGroupIndex).a(ticketGroupTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'ticketGroup': '" + table.g(columnInfo.ticketGroupIndex).i() + "' expected - was '"
                    + ticketGroupTable.i() + "'");
        }
        if (!columnTypes.containsKey("ticketGroupActivatedCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'ticketGroupActivatedCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketGroupActivatedCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'ticketGroupActivatedCount' in existing Realm file.");
        }
        if (table.k(columnInfo.ticketGroupActivatedCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'ticketGroupActivatedCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketGroupActivatedCount' or migrate using RealmObjectSchema.setNullable().");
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
        Table qrCodeTable = sharedRealm.c("class_QRcode");
        if (!table.g(columnInfo.qrCodesIndex).a(qrCodeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'QRcodes': '" + table.g(columnInfo.qrCodesIndex).i() + "' expected - was '"
                    + qrCodeTable.i() + "'");
        }
        if (!columnTypes.containsKey("ticket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'ticket' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Ticket' for field 'ticket'");
        }
        if (!sharedRealm.d("class_Ticket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Ticket' for field 'ticket'");
        }
        Table ticketTable = sharedRealm.c("class_Ticket");
        if (!table.g(columnInfo.ticketIndex).a(ticketTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmObject for field 'ticket': '" + table.g(columnInfo.ticketIndex).i() + "' expected - was '" + ticketTable.i()
                    + "'");
        }
        // Reaching this point means all 26 fields passed every check, so every index in the
        // returned column info belongs to a column of the expected type.
        return columnInfo;
    }

    /**
     * Returns the object unchanged when it is a proxy whose Realm path equals realm's path. It
     * throws first when the proxy's Realm has a different field a than realm. Otherwise it returns
     * a copy already in the cache, or makes one through copy.
     */
    public static UserTicket copyOrUpdate(Realm realm, UserTicket object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose W().c() is null skips both checks and goes on to the cache lookup and
            // copy.
            if (proxy.W().c() != null && proxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source already copied earlier in the same call
        // tree comes back as the same copy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserTicket) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new UserTicket through realm.a(UserTicket.class, ...) and copies every field into
     * it through its setters. The source is read only through its getters. The update flag is used
     * only in that it is passed to the nested copyOrUpdate calls.
     */
    public static UserTicket copy(Realm realm, UserTicket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserTicket) cachedRealmObject;
        } else {
            UserTicket realmObject = realm.a(UserTicket.class, false, Collections.<String>emptyList());
            // The new object goes into the cache before any field is copied. Any later copy or
            // copyOrUpdate call in this class with the same source and the same cache therefore
            // returns it instead of starting another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            UserTicket realmObjectSource = newObject;
            UserTicket realmObjectCopy = realmObject;

            // Scalar fields are copied getter to setter. The pairs do not share names: for
            // example, n() feeds q(String) and c() feeds a(int).
            realmObjectCopy.q(realmObjectSource.n());
            realmObjectCopy.C0(realmObjectSource.J1());
            realmObjectCopy.i(realmObjectSource.q());
            realmObjectCopy.d(realmObjectSource.Q2());
            realmObjectCopy.A(realmObjectSource.A0());
            realmObjectCopy.a(realmObjectSource.c());
            realmObjectCopy.b(realmObjectSource.d());
            realmObjectCopy.l0(realmObjectSource.j());
            realmObjectCopy.c(realmObjectSource.i());
            realmObjectCopy.z(realmObjectSource.G0());
            realmObjectCopy.z(realmObjectSource.g0());
            realmObjectCopy.j(realmObjectSource.m());
            realmObjectCopy.I0(realmObjectSource.w1());
            realmObjectCopy.B(realmObjectSource.j3());
            realmObjectCopy.U(realmObjectSource.h3());
            realmObjectCopy.k(realmObjectSource.x());
            realmObjectCopy.a(realmObjectSource.a());
            realmObjectCopy.b(realmObjectSource.b());
            realmObjectCopy.j0(realmObjectSource.M0());
            realmObjectCopy.r0(realmObjectSource.a3());

            // A linked catalogue already in the cache is reused. Otherwise it is passed to
            // TicketsCatalogueRealmProxy.copyOrUpdate with the same realm, update flag and cache.
            // A null link is written as a null link through the cast overload.
            TicketCatalogue ticketsCatalogueObj = realmObjectSource.j1();
            if (ticketsCatalogueObj != null) {
                TicketCatalogue cachedticketsCatalogue = (TicketCatalogue) cache.get(ticketsCatalogueObj);
                if (cachedticketsCatalogue != null) {
                    realmObjectCopy.a(cachedticketsCatalogue);
                } else {
                    realmObjectCopy.a(TicketsCatalogueRealmProxy.copyOrUpdate(realm, ticketsCatalogueObj, update, cache));
                }
            } else {
                realmObjectCopy.a((TicketCatalogue) null);
            }

            // List elements are appended to the copy's own list, one at a time in source order.
            // Each element is either its cached copy or the result of copyOrUpdate, so an element
            // that appears twice in the source maps to one cached copy as long as that copy has
            // been placed in the cache.
            RealmList<Subscription> subscriptionListList = realmObjectSource.V0();
            if (subscriptionListList != null) {
                RealmList<Subscription> subscriptionListRealmList = realmObjectCopy.V0();
                for (int i = 0; i < subscriptionListList.size(); i++) {
                    Subscription cachesubscriptionList = (Subscription) cache.get(subscriptionListList.get(i));
                    if (cachesubscriptionList != null) {
                        subscriptionListRealmList.add(cachesubscriptionList);
                    } else {
                        subscriptionListRealmList.add(SubscriptionRealmProxy.copyOrUpdate(realm, subscriptionListList.get(i), update, cache));
                    }
                }
            }

            RealmList<app.ticket.model2.Ticket> ticketGroupList = realmObjectSource.T1();
            if (ticketGroupList != null) {
                RealmList<app.ticket.model2.Ticket> ticketGroupRealmList = realmObjectCopy.T1();
                for (int i = 0; i < ticketGroupList.size(); i++) {
                    app.ticket.model2.Ticket cacheticketGroup = (app.ticket.model2.Ticket) cache.get(ticketGroupList.get(i));
                    if (cacheticketGroup != null) {
                        ticketGroupRealmList.add(cacheticketGroup);
                    } else {
                        ticketGroupRealmList.add(t1.copyOrUpdate(realm, ticketGroupList.get(i), update, cache));
                    }
                }
            }

            // ticketGroupActivatedCount is copied between the list copies, in the same position it
            // holds in the column order.
            realmObjectCopy.K(realmObjectSource.l0());

            RealmList<QrCode> qrCodesList = realmObjectSource.v();
            if (qrCodesList != null) {
                RealmList<QrCode> qrCodesRealmList = realmObjectCopy.v();
                for (int i = 0; i < qrCodesList.size(); i++) {
                    QrCode cacheqrCodes = (QrCode) cache.get(qrCodesList.get(i));
                    if (cacheqrCodes != null) {
                        qrCodesRealmList.add(cacheqrCodes);
                    } else {
                        qrCodesRealmList.add(QRcodeRealmProxy.copyOrUpdate(realm, qrCodesList.get(i), update, cache));
                    }
                }
            }

            // The ticket link is copied the same way as the catalogue link: the cached copy if
            // there is one, otherwise TicketRealmProxy.copyOrUpdate, and a cast null when the
            // source has no link.
            app.route.model.Ticket operatorObj = realmObjectSource.N();
            if (operatorObj != null) {
                app.route.model.Ticket cachedoperator = (app.route.model.Ticket) cache.get(operatorObj);
                if (cachedoperator != null) {
                    realmObjectCopy.a(cachedoperator);
                } else {
                    realmObjectCopy.a(TicketRealmProxy.copyOrUpdate(realm, operatorObj, update, cache));
                }
            } else {
                realmObjectCopy.a((app.route.model.Ticket) null);
            }
            return realmObject;
        }
    }

    /**
     * Returns "Invalid object" without reading the row when h1.b(this) is false. Labels
     * use the stored field names. Links show only as a type name or "null", and lists only as
     * their size; for example, three QR codes give "{QRcodes:RealmList<QRcode>[3]}". Each nullable
     * field's getter runs twice, once for the null test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WalletItem = [");
        stringBuilder.append("{serverTime:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentToken:");
        stringBuilder.append(J1() != null ? J1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(q() != null ? q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPrice:");
        stringBuilder.append(Q2() != null ? Q2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promotionCode:");
        stringBuilder.append(A0() != null ? A0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tempId:");
        stringBuilder.append(G0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(g0() != null ? g0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(m() != null ? m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giftedFromUserId:");
        stringBuilder.append(w1() != null ? w1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giftedFromDate:");
        stringBuilder.append(j3() != null ? j3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activateFrom:");
        stringBuilder.append(h3() != null ? h3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activatedAt:");
        stringBuilder.append(x() != null ? x() : "null");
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
        stringBuilder.append("{expiryAt:");
        stringBuilder.append(M0() != null ? M0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalExpiryAt:");
        stringBuilder.append(a3() != null ? a3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketsCatalogue:");
        stringBuilder.append(j1() != null ? "TicketsCatalogue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscription:");
        stringBuilder.append("RealmList<Subscription>[").append(V0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketGroup:");
        stringBuilder.append("RealmList<TicketGroupItem>[").append(T1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketGroupActivatedCount:");
        stringBuilder.append(l0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{QRcodes:");
        stringBuilder.append("RealmList<QRcode>[").append(v().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket:");
        stringBuilder.append(N() != null ? "Ticket" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index, using the usual 17 and 31
     * multipliers, so that two proxies on the same row of the same Realm file hash alike. These
     * are the same three values equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its upper half into its lower half. For
        // example, 2^32 + 3 XOR 1 gives 2^32 + 2, and the cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class, have the same Realm path, have the
     * same table name and point at the same row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing the exact classes makes a subclass instance, or a plain UserTicket, unequal
        // even if it points at the same row.
        if (WalletItemRealmProxy.class != o.getClass()) return false;

        WalletItemRealmProxy aWalletItem = (WalletItemRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aWalletItem.proxyState.c().getPath();
        // The path comparison treats two null paths as equal and a null path against a non-null
        // path as unequal. The table name comparison that follows does the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aWalletItem.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and the table name. Equal indices in
        // different tables or files therefore never make two proxies equal.
        if (proxyState.d().getIndex() != aWalletItem.proxyState.d().getIndex()) return false;

        return true;
    }

}
