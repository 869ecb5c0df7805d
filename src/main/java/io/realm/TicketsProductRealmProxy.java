/*
 * Maps a TicketVariant onto one row of the TicketsProduct table. The nested column-info class
 * looks up all 23 column positions once, and each overridden getter and setter reads or writes one
 * column of this proxy's row through its ProxyState. Every accessor first makes sure the proxy
 * state exists, then writes either through the row's table or through the row itself. The static
 * methods declare the schema, create or validate the table and copy objects in. They handle the
 * TicketsVariant, TicketsValidity and TicketsValidityPeriod targets before the link columns that
 * point at them, and copies share one identity cache.
 */
package io.realm;

import app.route.model.TicketValidity;
import app.route.model.TicketVariant;
import app.route.model.ValidityPeriod;
import app.route.model.VariantDuration;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for TicketVariant bound to one row of the TicketsProduct table; its accessors read and write the row
 * instead of the inherited fields.
 */
public class TicketsProductRealmProxy extends TicketVariant
        implements RealmObjectProxy, i2 {

    /**
     * Holds one long per column of the TicketsProduct table, each filled from the base class's
     * a(path, table, className, column) lookup. The 23 fields match the 23 columns validateTable
     * insists on, and a(ColumnInfo) and clone let another instance take over the same values.
     */
    static final class TicketsProductColumnInfo extends ColumnInfo
            implements Cloneable {
        /**
         * Fields follow the order in which initTable adds the columns: the twenty scalar columns
         * first, then the two single links and the one list link.
         */
        public long productIdIndex;
        public long opcoIdIndex;
        public long variantIdIndex;
        public long validityIdIndex;
        public long labelIndex;
        public long descriptionIndex;
        public long quantityIndex;
        public long hasRulesIndex;
        public long subscriptionIndex;
        public long dayRolloverExpiryIndex;
        public long durationIndex;
        public long durationTypeIndex;
        public long passengerCountIndex;
        public long whenCanITravelIndex;
        public long sequentialIndex;
        public long sequentialUseIndex;
        public long expiryIndex;
        public long iconIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        /**
         * These last three hold the link columns, whose targets validateTable checks against the
         * TicketsVariant, TicketsValidity and TicketsValidityPeriod tables.
         */
        public long ticketsVariantIndex;
        public long ticketsValidityIndex;
        public long ticketsValidityPeriodsIndex;

        /**
         * Looks up every column by name against the given table and path, and stores each result
         * both in its field and under the same name in a map. A new column needs a field, a line
         * here, a line in a(ColumnInfo) and a check in validateTable, or the four drift apart.
         */
        TicketsProductColumnInfo(String path, Table table) {
            // Initial capacity 23 matches the number of entries put below, one per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            this.productIdIndex = a(path, table, "TicketsProduct", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.opcoIdIndex = a(path, table, "TicketsProduct", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);
            this.variantIdIndex = a(path, table, "TicketsProduct", "variantId");
            indicesMap.put("variantId", this.variantIdIndex);
            this.validityIdIndex = a(path, table, "TicketsProduct", "validityId");
            indicesMap.put("validityId", this.validityIdIndex);
            this.labelIndex = a(path, table, "TicketsProduct", "label");
            indicesMap.put("label", this.labelIndex);
            this.descriptionIndex = a(path, table, "TicketsProduct", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.quantityIndex = a(path, table, "TicketsProduct", "quantity");
            indicesMap.put("quantity", this.quantityIndex);
            this.hasRulesIndex = a(path, table, "TicketsProduct", "hasRules");
            indicesMap.put("hasRules", this.hasRulesIndex);
            this.subscriptionIndex = a(path, table, "TicketsProduct", "subscription");
            indicesMap.put("subscription", this.subscriptionIndex);
            this.dayRolloverExpiryIndex = a(path, table, "TicketsProduct", "dayRolloverExpiry");
            indicesMap.put("dayRolloverExpiry", this.dayRolloverExpiryIndex);
            this.durationIndex = a(path, table, "TicketsProduct", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.durationTypeIndex = a(path, table, "TicketsProduct", "durationType");
            indicesMap.put("durationType", this.durationTypeIndex);
            this.passengerCountIndex = a(path, table, "TicketsProduct", "passengerCount");
            indicesMap.put("passengerCount", this.passengerCountIndex);
            this.whenCanITravelIndex = a(path, table, "TicketsProduct", "whenCanITravel");
            indicesMap.put("whenCanITravel", this.whenCanITravelIndex);
            this.sequentialIndex = a(path, table, "TicketsProduct", "sequential");
            indicesMap.put("sequential", this.sequentialIndex);
            this.sequentialUseIndex = a(path, table, "TicketsProduct", "sequentialUse");
            indicesMap.put("sequentialUse", this.sequentialUseIndex);
            this.expiryIndex = a(path, table, "TicketsProduct", "expiry");
            indicesMap.put("expiry", this.expiryIndex);
            this.iconIndex = a(path, table, "TicketsProduct", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.createdAtIndex = a(path, table, "TicketsProduct", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = a(path, table, "TicketsProduct", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.ticketsVariantIndex = a(path, table, "TicketsProduct", "ticketsVariant");
            indicesMap.put("ticketsVariant", this.ticketsVariantIndex);
            this.ticketsValidityIndex = a(path, table, "TicketsProduct", "ticketsValidity");
            indicesMap.put("ticketsValidity", this.ticketsValidityIndex);
            this.ticketsValidityPeriodsIndex = a(path, table, "TicketsProduct", "ticketsValidityPeriods");
            indicesMap.put("ticketsValidityPeriods", this.ticketsValidityPeriodsIndex);
            // Runs only after all 23 puts, so the base class receives the complete
            // name-to-position map.
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo other) {
            final TicketsProductColumnInfo src = (TicketsProductColumnInfo) other;
            this.productIdIndex = src.productIdIndex;
            this.opcoIdIndex = src.opcoIdIndex;
            this.variantIdIndex = src.variantIdIndex;
            this.validityIdIndex = src.validityIdIndex;
            this.labelIndex = src.labelIndex;
            this.descriptionIndex = src.descriptionIndex;
            this.quantityIndex = src.quantityIndex;
            this.hasRulesIndex = src.hasRulesIndex;
            this.subscriptionIndex = src.subscriptionIndex;
            this.dayRolloverExpiryIndex = src.dayRolloverExpiryIndex;
            this.durationIndex = src.durationIndex;
            this.durationTypeIndex = src.durationTypeIndex;
            this.passengerCountIndex = src.passengerCountIndex;
            this.whenCanITravelIndex = src.whenCanITravelIndex;
            this.sequentialIndex = src.sequentialIndex;
            this.sequentialUseIndex = src.sequentialUseIndex;
            this.expiryIndex = src.expiryIndex;
            this.iconIndex = src.iconIndex;
            this.createdAtIndex = src.createdAtIndex;
            this.updatedAtIndex = src.updatedAtIndex;
            this.ticketsVariantIndex = src.ticketsVariantIndex;
            this.ticketsValidityIndex = src.ticketsValidityIndex;
            this.ticketsValidityPeriodsIndex = src.ticketsValidityPeriodsIndex;
            a(src.b());
        }

        @Override
        public final TicketsProductColumnInfo clone() {
            return (TicketsProductColumnInfo) super.clone();
        }
    }

    /**
     * Column positions for this proxy, set by injectObjectContext and read by every accessor to
     * index into the row.
     */
    private TicketsProductColumnInfo columnInfo;
    /**
     * Ties this proxy to its row and stays null until injectObjectContext runs, which is why every
     * accessor tests it first.
     */
    private ProxyState<TicketVariant> proxyState;
    /**
     * Lazily built wrapper over the link-list column, created on the first U1 call and reused
     * afterwards, so all callers share one RealmList instance.
     */
    private RealmList<ValidityPeriod> ticketsValidityPeriodsList;

    /**
     * The fields have no initializers, so context injected earlier, for example by an overridden
     * accessor called from a superclass constructor, is kept and not injected twice. Otherwise it
     * is injected here, before the final proxyState.g() call needs the state.
     */
    TicketsProductRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    /**
     * Builds the proxy state from the context object held in BaseRealm.h. Its c() result must be a
     * TicketsProductColumnInfo or the cast throws ClassCastException, and its e, f, b and d
     * results go to four separate ProxyState.a calls. This must run before any accessor touches
     * columnInfo or proxyState.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (TicketsProductColumnInfo) context.c();
        this.proxyState = new ProxyState<TicketVariant>(TicketVariant.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public int t() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // The proxyState.c().c() call comes before every row access in this class, both in getters
        // and in the second branch of each setter.
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.productIdIndex);
    }

    @Override
    public void g(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Passes column, row position, value and a trailing true flag to the table; the int
            // widens to long with no loss.
            row.getTable().b(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.productIdIndex, value);
    }

    @Override
    public int d() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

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
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.opcoIdIndex, value);
    }

    @Override
    public int S() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.variantIdIndex);
    }

    @Override
    public void t(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.variantIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.variantIdIndex, value);
    }

    @Override
    public int B() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.validityIdIndex);
    }

    @Override
    public void r(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.validityIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.validityIdIndex, value);
    }

    @Override
    public String e() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    @Override
    public void c(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                // Table-level null write: column, row position and the trailing true flag, with no
                // value argument.
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.labelIndex);
            return;
        }
        proxyState.d().setString(columnInfo.labelIndex, value);
    }

    @Override
    public String g() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void e(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.d().setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public int R() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.quantityIndex);
    }

    @Override
    public void s(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.quantityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.quantityIndex, value);
    }

    @Override
    public boolean s1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.hasRulesIndex);
    }

    @Override
    public void q(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.hasRulesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setBoolean(columnInfo.hasRulesIndex, value);
    }

    @Override
    public boolean e1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.subscriptionIndex);
    }

    @Override
    public void u(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.subscriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setBoolean(columnInfo.subscriptionIndex, value);
    }

    @Override
    public boolean E2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.dayRolloverExpiryIndex);
    }

    @Override
    public void p(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.dayRolloverExpiryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setBoolean(columnInfo.dayRolloverExpiryIndex, value);
    }

    @Override
    public int p() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.durationIndex);
    }

    @Override
    public void n(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.durationIndex, value);
    }

    @Override
    public String Y() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.durationTypeIndex);
    }

    @Override
    public void s(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.durationTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.durationTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.durationTypeIndex);
            return;
        }
        proxyState.d().setString(columnInfo.durationTypeIndex, value);
    }

    @Override
    public int I1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.passengerCountIndex);
    }

    @Override
    public void B(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.passengerCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.passengerCountIndex, value);
    }

    @Override
    public String q0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.whenCanITravelIndex);
    }

    @Override
    public void O(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.whenCanITravelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.whenCanITravelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.whenCanITravelIndex);
            return;
        }
        proxyState.d().setString(columnInfo.whenCanITravelIndex, value);
    }

    @Override
    public String S0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.sequentialIndex);
    }

    @Override
    public void p0(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.sequentialIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.sequentialIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.sequentialIndex);
            return;
        }
        proxyState.d().setString(columnInfo.sequentialIndex, value);
    }

    @Override
    public String d3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.sequentialUseIndex);
    }

    @Override
    public void T(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.sequentialUseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.sequentialUseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.sequentialUseIndex);
            return;
        }
        proxyState.d().setString(columnInfo.sequentialUseIndex, value);
    }

    @Override
    public String o() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.expiryIndex);
    }

    @Override
    public void o(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.expiryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.expiryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.expiryIndex);
            return;
        }
        proxyState.d().setString(columnInfo.expiryIndex, value);
    }

    @Override
    public String h() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.iconIndex);
    }

    @Override
    public void l(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.d().setString(columnInfo.iconIndex, value);
    }

    @Override
    public String a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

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
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.createdAtIndex, value);
    }

    @Override
    public String b() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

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
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.updatedAtIndex, value);
    }

    @Override
    public VariantDuration o2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsVariantIndex)) {
            return null;
        }
        return proxyState.c().a(VariantDuration.class, proxyState.d().getLink(columnInfo.ticketsVariantIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(VariantDuration value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.ticketsVariantIndex, row.getIndex(), true);
                return;
            }
            // Both h1 checks run before the cast below. copy() passes in results of
            // TicketsVariantRealmProxy.copyOrUpdate rather than raw source objects.
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            row.getTable().a(columnInfo.ticketsVariantIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().nullifyLink(columnInfo.ticketsVariantIndex);
            return;
        }
        if (!h1.a(value) || !h1.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.d().setLink(columnInfo.ticketsVariantIndex, ((RealmObjectProxy) value).W().d().getIndex());
    }

    @Override
    public TicketValidity J2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsValidityIndex)) {
            return null;
        }
        return proxyState.c().a(TicketValidity.class, proxyState.d().getLink(columnInfo.ticketsValidityIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(TicketValidity value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.ticketsValidityIndex, row.getIndex(), true);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            row.getTable().a(columnInfo.ticketsValidityIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().nullifyLink(columnInfo.ticketsValidityIndex);
            return;
        }
        if (!h1.a(value) || !h1.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.d().setLink(columnInfo.ticketsValidityIndex, ((RealmObjectProxy) value).W().d().getIndex());
    }

    @Override
    public RealmList U1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // Caching is per proxy. The c().c() call above still runs on every call, even when the
        // cached list is reused.
        if (ticketsValidityPeriodsList == null) {
            LinkView linkView = proxyState.d().getLinkList(columnInfo.ticketsValidityPeriodsIndex);
            ticketsValidityPeriodsList = new RealmList<ValidityPeriod>(ValidityPeriod.class, linkView, proxyState.c());
        }
        return ticketsValidityPeriodsList;
    }

    /**
     * Declares TicketsProduct when realmSchema.a reports it absent, and otherwise returns the
     * existing entry from realmSchema.c unchanged. Properties are added in table column order.
     * Each link target is declared first if missing, so that realmSchema.c can supply it to the
     * link property.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsProduct")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsProduct");
            // The last Property flag is true for every integer and boolean and false for every
            // string. This matches validateTable, which rejects null support on primitive columns
            // and requires it on string columns.
            realmObjectSchema.a(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("variantId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("validityId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("quantity", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("hasRules", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("subscription", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("dayRolloverExpiry", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("durationType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("passengerCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("whenCanITravel", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sequential", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sequentialUse", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("expiry", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            // The target class is declared before the ticketsVariant property so that
            // realmSchema.c can return its entry on the next line.
            if (!realmSchema.a("TicketsVariant")) {
                TicketsVariantRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsVariant", RealmFieldType.OBJECT, realmSchema.c("TicketsVariant")));
            if (!realmSchema.a("TicketsValidity")) {
                TicketsValidityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsValidity", RealmFieldType.OBJECT, realmSchema.c("TicketsValidity")));
            if (!realmSchema.a("TicketsValidityPeriod")) {
                TicketsValidityPeriodRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The list property points at TicketsValidityPeriod, the same class whose table U1
            // reads through at run time.
            realmObjectSchema.a(new Property("ticketsValidityPeriods", RealmFieldType.LIST, realmSchema.c("TicketsValidityPeriod")));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsProduct");
    }

    /**
     * Creates class_TicketsProduct when sharedRealm.d reports it missing: 20 scalar columns, then
     * two object links and one list link, giving the 23 columns validateTable counts. An existing
     * table is returned without any column check, which is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsProduct")) {
            Table table = sharedRealm.c("class_TicketsProduct");
            table.a(RealmFieldType.INTEGER, "productId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.INTEGER, "variantId", false);
            table.a(RealmFieldType.INTEGER, "validityId", false);
            // The trailing flag is true for every string column and false for integers and
            // booleans, the inverse of the Property flags in createRealmObjectSchema.
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.INTEGER, "quantity", false);
            table.a(RealmFieldType.BOOLEAN, "hasRules", false);
            table.a(RealmFieldType.BOOLEAN, "subscription", false);
            table.a(RealmFieldType.BOOLEAN, "dayRolloverExpiry", false);
            table.a(RealmFieldType.INTEGER, "duration", false);
            table.a(RealmFieldType.STRING, "durationType", true);
            table.a(RealmFieldType.INTEGER, "passengerCount", false);
            table.a(RealmFieldType.STRING, "whenCanITravel", true);
            table.a(RealmFieldType.STRING, "sequential", true);
            table.a(RealmFieldType.STRING, "sequentialUse", true);
            table.a(RealmFieldType.STRING, "expiry", true);
            table.a(RealmFieldType.STRING, "icon", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            // Target tables are created before their link columns so that sharedRealm.c can hand
            // them over as link targets.
            if (!sharedRealm.d("class_TicketsVariant")) {
                TicketsVariantRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsVariant", sharedRealm.c("class_TicketsVariant"));
            if (!sharedRealm.d("class_TicketsValidity")) {
                TicketsValidityRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsValidity", sharedRealm.c("class_TicketsValidity"));
            if (!sharedRealm.d("class_TicketsValidityPeriod")) {
                TicketsValidityPeriodRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "ticketsValidityPeriods", sharedRealm.c("class_TicketsValidityPeriod"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsProduct");
    }

    /**
     * Checks an existing class_TicketsProduct against what this proxy expects and returns the
     * resulting column info. It throws RealmMigrationNeededException on the first mismatch: a
     * missing table, too few columns, extra columns unless allowed, a primary key, a wrong type,
     * wrong null support or a link to the wrong table. Fields are checked in column order, so the
     * message names the earliest bad one.
     */
    public static TicketsProductColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsProduct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsProduct' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsProduct");
        // 23 = 20 scalars + 2 object links + 1 list. Fewer columns always fail. More fail unless
        // allowExtraColumns is set, in which case the count is only logged, so 25 columns with the
        // flag set logs and continues.
        final long columnCount = table.h();
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the checks below look up by name, not position. A
        // name absent from the table makes get return null, which fails the type check and reports
        // the field as missing.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // Column info is resolved before any per-field check, so every table.k and table.g call
        // below uses positions found by name here.
        final TicketsProductColumnInfo columnInfo = new TicketsProductColumnInfo(sharedRealm.getPath(), table);
        // The no-argument table.k() decides the primary-key failure, and the message names the
        // field at table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // Each scalar field gets two checks: its type through columnTypes, then table.k(position).
        // Integer and boolean fields fail when k is true and string fields when it is false, and
        // the messages describe this as null support.
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("variantId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'variantId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.variantIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'variantId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("validityId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.validityIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("quantity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'quantity' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.quantityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'quantity' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("hasRules") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasRules' of type BOOLEAN in existing Realm file.");
        }
        if (table.k(columnInfo.hasRulesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasRules' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("subscription") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscription' of type BOOLEAN in existing Realm file.");
        }
        if (table.k(columnInfo.subscriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subscription' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("dayRolloverExpiry") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dayRolloverExpiry' of type BOOLEAN in existing Realm file.");
        }
        if (table.k(columnInfo.dayRolloverExpiryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dayRolloverExpiry' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("durationType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'durationType' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.durationTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'durationType' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("passengerCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerCount' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.passengerCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerCount' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("whenCanITravel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'whenCanITravel' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.whenCanITravelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'whenCanITravel' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("sequential") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sequential' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.sequentialIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sequential' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("sequentialUse") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sequentialUse' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.sequentialUseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sequentialUse' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("expiry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expiry' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.expiryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expiry' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("ticketsVariant") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsVariant' of type OBJECT in existing Realm file.");
        }
        // For link columns the second check compares the link target from table.g(position) with
        // the expected target table. The message takes the found target's name from i().
        if (!table.g(columnInfo.ticketsVariantIndex).a(sharedRealm.c("class_TicketsVariant"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field 'ticketsVariant': '" + table.g(columnInfo.ticketsVariantIndex).i() + "' expected - was 'class_TicketsVariant'");
        }
        if (columnTypes.get("ticketsValidity") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsValidity' of type OBJECT in existing Realm file.");
        }
        if (!table.g(columnInfo.ticketsValidityIndex).a(sharedRealm.c("class_TicketsValidity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field 'ticketsValidity': '" + table.g(columnInfo.ticketsValidityIndex).i() + "' expected - was 'class_TicketsValidity'");
        }
        if (columnTypes.get("ticketsValidityPeriods") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsValidityPeriods' of type LIST in existing Realm file.");
        }
        if (!table.g(columnInfo.ticketsValidityPeriodsIndex).a(sharedRealm.c("class_TicketsValidityPeriod"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field 'ticketsValidityPeriods': '" + table.g(columnInfo.ticketsValidityPeriodsIndex).i() + "' expected - was 'class_TicketsValidityPeriod'");
        }
        // Reaching this line means all 23 fields passed both of their checks.
        return columnInfo;
    }

    public static String getTableName() {
        // This name carries a class_ prefix, while createRealmObjectSchema uses the bare
        // TicketsProduct name.
        return "class_TicketsProduct";
    }

    /**
     * Returns object itself when it is a proxy whose W().c() has the same path as realm. If that
     * W().c() has an a field different from realm.a, it throws IllegalArgumentException before
     * paths are compared. Every other object goes through the cache, and copy runs only when no
     * earlier copy of the same source is stored there.
     */
    public static TicketVariant copyOrUpdate(Realm realm, TicketVariant object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null) {
            if (((RealmObjectProxy) object).W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A proxy at the same path needs no copy; one at a different path falls through and is
            // copied like any object outside a Realm.
            if (((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The lookup uses the map's own key equality, which for these proxies is the equals below:
        // same path, table and row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (TicketVariant) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a new TicketsProduct object in realm and fills it from newObject through the getters
     * and setters. Each link is then resolved through the cache or the linked class's
     * copyOrUpdate, and the update flag is only passed on to those linked copies.
     */
    public static TicketVariant copy(Realm realm, TicketVariant newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketVariant) cachedRealmObject;
        }
        TicketVariant realmObject = realm.a(TicketVariant.class, false, Collections.<String>emptyList());
        // Registering the new object before copying its fields means a link chain that leads back
        // to newObject finds this object in the cache instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Scalars are copied in schema order. Each setter runs its managed write path, so null
        // strings stay null and ints are stored as longs.
        realmObject.g(newObject.t());
        realmObject.b(newObject.d());
        realmObject.t(newObject.S());
        realmObject.r(newObject.B());
        realmObject.c(newObject.e());
        realmObject.e(newObject.g());
        realmObject.s(newObject.R());
        realmObject.q(newObject.s1());
        realmObject.u(newObject.e1());
        realmObject.p(newObject.E2());
        realmObject.n(newObject.p());
        realmObject.s(newObject.Y());
        realmObject.B(newObject.I1());
        realmObject.O(newObject.q0());
        realmObject.p0(newObject.S0());
        realmObject.T(newObject.d3());
        realmObject.o(newObject.o());
        realmObject.l(newObject.h());
        realmObject.a(newObject.a());
        realmObject.b(newObject.b());
        // A null link on the source leaves the new object's link untouched instead of writing
        // null.
        VariantDuration ticketsVariantSource = newObject.o2();
        if (ticketsVariantSource != null) {
            VariantDuration cached = (VariantDuration) cache.get(ticketsVariantSource);
            realmObject.a(cached != null ? cached : TicketsVariantRealmProxy.copyOrUpdate(realm, ticketsVariantSource, update, cache));
        }
        TicketValidity ticketsValiditySource = newObject.J2();
        if (ticketsValiditySource != null) {
            TicketValidity cached = (TicketValidity) cache.get(ticketsValiditySource);
            realmObject.a(cached != null ? cached : TicketsValidityRealmProxy.copyOrUpdate(realm, ticketsValiditySource, update, cache));
        }
        // Items are appended in source order, each replaced by its cached copy when the cache
        // holds one, otherwise by the result of TicketsValidityPeriodRealmProxy.copyOrUpdate. A
        // null source list is skipped.
        RealmList<ValidityPeriod> ticketsValidityPeriodsSource = newObject.U1();
        if (ticketsValidityPeriodsSource != null) {
            // The target is the new object's own U1 list, so add writes straight into its link
            // column.
            RealmList<ValidityPeriod> ticketsValidityPeriodsTarget = realmObject.U1();
            for (int i = 0; i < ticketsValidityPeriodsSource.size(); i++) {
                ValidityPeriod item = ticketsValidityPeriodsSource.get(i);
                ValidityPeriod cached = (ValidityPeriod) cache.get(item);
                ticketsValidityPeriodsTarget.add(cached != null ? cached : TicketsValidityPeriodRealmProxy.copyOrUpdate(realm, item, update, cache));
            }
        }
        return realmObject;
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsProduct = [");
        stringBuilder.append("{productId:").append(t()).append("}");
        stringBuilder.append(",{opcoId:").append(d()).append("}");
        stringBuilder.append(",{variantId:").append(S()).append("}");
        stringBuilder.append(",{validityId:").append(B()).append("}");
        stringBuilder.append(",{label:").append(e()).append("}");
        stringBuilder.append(",{description:").append(g()).append("}");
        stringBuilder.append(",{quantity:").append(R()).append("}");
        stringBuilder.append(",{hasRules:").append(s1()).append("}");
        stringBuilder.append(",{subscription:").append(e1()).append("}");
        stringBuilder.append(",{dayRolloverExpiry:").append(E2()).append("}");
        stringBuilder.append(",{duration:").append(p()).append("}");
        stringBuilder.append(",{durationType:").append(Y()).append("}");
        stringBuilder.append(",{passengerCount:").append(I1()).append("}");
        stringBuilder.append(",{whenCanITravel:").append(q0()).append("}");
        stringBuilder.append(",{sequential:").append(S0()).append("}");
        stringBuilder.append(",{sequentialUse:").append(d3()).append("}");
        stringBuilder.append(",{expiry:").append(o()).append("}");
        stringBuilder.append(",{icon:").append(h()).append("}");
        stringBuilder.append(",{createdAt:").append(a()).append("}");
        stringBuilder.append(",{updatedAt:").append(b()).append("}");
        stringBuilder.append(",{ticketsVariant:").append(o2() != null ? "TicketsVariant" : "null").append("}");
        stringBuilder.append(",{ticketsValidity:").append(J2() != null ? "TicketsValidity" : "null").append("}");
        stringBuilder.append(",{ticketsValidityPeriods:").append("RealmList<ValidityPeriod>[" + U1().size() + "]").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TicketsProductRealmProxy other = (TicketsProductRealmProxy) o;
        String path = proxyState.c().getPath();
        String otherPath = other.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.d().getTable().i();
        String otherTableName = other.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.d().getIndex() == other.proxyState.d().getIndex();
    }

    @Override
    public int hashCode() {
        String path = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row position into 32 bits by xoring its halves. Row 4294967299 (high
        // half 1, low half 3) contributes 2, and any row below 2^32 contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
