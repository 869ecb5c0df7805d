/*
 * Maps TicketCatalogue onto a 16-column table named class_TicketsCatalogue, with schema setup,
 * table checks, copying and per-field access all in one class. The static methods come first in
 * use: createRealmObjectSchema and initTable build the class and its table, creating the two
 * linked classes beforehand, and validateTable checks an existing table and returns a
 * TicketsCatalogueColumnInfo of column positions. Each proxy instance pulls its column info and a
 * new ProxyState from BaseRealm.h the first time it needs them. Every getter and setter then reads
 * or writes the bound row at those positions. copy and copyOrUpdate fill a new managed object
 * through those same setters, sharing one identity cache with the linked classes' proxies, so a
 * source object already in the cache is reused instead of copied again.
 */
package io.realm;

import app.route.model.TicketVariant;
import app.ticket.model2.TicketCatalogue;
import app.ticket.model2.TicketerProduct;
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
 * Proxy for TicketCatalogue bound to one row of the TicketsCatalogue table; its accessors read and write the row
 * instead of the inherited fields.
 */
public class TicketsCatalogueRealmProxy extends TicketCatalogue
        implements RealmObjectProxy, a2 {

    /**
     * Holds the column position of each of the 16 persisted fields, resolved by name against a
     * given table; the accessors read their positions from the instance injected into each proxy.
     */
    static final class TicketsCatalogueColumnInfo extends ColumnInfo
            implements Cloneable {
        /**
         * One column position per persisted field. The constructor sets all sixteen, and
         * a(ColumnInfo) replaces them together.
         */
        public long ticketerProductIdIndex;
        public long groupingIdIndex;
        public long multiActivationIndex;
        public long expiryIndex;
        public long availableFromIndex;
        public long createdAtIndex;
        public long idIndex;
        public long opcoIdIndex;
        public long availableToIndex;
        public long productIdIndex;
        public long labelIndex;
        /**
         * Position of a link column; the value stored there is the target row's index, as written
         * by the TicketerProduct setter.
         */
        public long ticketsTicketerProductIndex;
        public long nameIndex;
        public long passengerTypeIdIndex;
        public long updatedAtIndex;
        /**
         * Position of the second link column, read back as TicketVariant by D().
         */
        public long ticketsProductIndex;

        /**
         * Resolves each field through a(path, table, class, field) under the same field names that
         * initTable creates. Each name and its position are also recorded in a map, which goes to
         * a(Map) only after the last of the 16 lookups.
         */
        TicketsCatalogueColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.ticketerProductIdIndex = a(path, table, "TicketsCatalogue", "ticketerProductId");
            indicesMap.put("ticketerProductId", this.ticketerProductIdIndex);
            this.groupingIdIndex = a(path, table, "TicketsCatalogue", "groupingId");
            indicesMap.put("groupingId", this.groupingIdIndex);
            this.multiActivationIndex = a(path, table, "TicketsCatalogue", "multiActivation");
            indicesMap.put("multiActivation", this.multiActivationIndex);
            this.expiryIndex = a(path, table, "TicketsCatalogue", "expiry");
            indicesMap.put("expiry", this.expiryIndex);
            this.availableFromIndex = a(path, table, "TicketsCatalogue", "availableFrom");
            indicesMap.put("availableFrom", this.availableFromIndex);
            this.createdAtIndex = a(path, table, "TicketsCatalogue", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.idIndex = a(path, table, "TicketsCatalogue", "id");
            indicesMap.put("id", this.idIndex);
            this.opcoIdIndex = a(path, table, "TicketsCatalogue", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);
            this.availableToIndex = a(path, table, "TicketsCatalogue", "availableTo");
            indicesMap.put("availableTo", this.availableToIndex);
            this.productIdIndex = a(path, table, "TicketsCatalogue", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.labelIndex = a(path, table, "TicketsCatalogue", "label");
            indicesMap.put("label", this.labelIndex);
            this.ticketsTicketerProductIndex = a(path, table, "TicketsCatalogue", "ticketsTicketerProduct");
            indicesMap.put("ticketsTicketerProduct", this.ticketsTicketerProductIndex);
            this.nameIndex = a(path, table, "TicketsCatalogue", "name");
            indicesMap.put("name", this.nameIndex);
            this.passengerTypeIdIndex = a(path, table, "TicketsCatalogue", "passengerTypeId");
            indicesMap.put("passengerTypeId", this.passengerTypeIdIndex);
            this.updatedAtIndex = a(path, table, "TicketsCatalogue", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.ticketsProductIndex = a(path, table, "TicketsCatalogue", "ticketsProduct");
            indicesMap.put("ticketsProduct", this.ticketsProductIndex);
            a(indicesMap);
        }

        /**
         * Overwrites every position with those of another instance, so anyone holding this
         * instance sees the new positions afterwards. The argument must be a
         * TicketsCatalogueColumnInfo, or the cast throws ClassCastException. The final call passes
         * other's b() value on to a(...).
         */
        @Override
        public final void a(ColumnInfo other) {
            final TicketsCatalogueColumnInfo src = (TicketsCatalogueColumnInfo) other;
            this.ticketerProductIdIndex = src.ticketerProductIdIndex;
            this.groupingIdIndex = src.groupingIdIndex;
            this.multiActivationIndex = src.multiActivationIndex;
            this.expiryIndex = src.expiryIndex;
            this.availableFromIndex = src.availableFromIndex;
            this.createdAtIndex = src.createdAtIndex;
            this.idIndex = src.idIndex;
            this.opcoIdIndex = src.opcoIdIndex;
            this.availableToIndex = src.availableToIndex;
            this.productIdIndex = src.productIdIndex;
            this.labelIndex = src.labelIndex;
            this.ticketsTicketerProductIndex = src.ticketsTicketerProductIndex;
            this.nameIndex = src.nameIndex;
            this.passengerTypeIdIndex = src.passengerTypeIdIndex;
            this.updatedAtIndex = src.updatedAtIndex;
            this.ticketsProductIndex = src.ticketsProductIndex;
            a(src.b());
        }

        /**
         * Narrows the return type of the inherited clone so callers get this subclass without a
         * cast of their own.
         */
        @Override
        public final TicketsCatalogueColumnInfo clone() {
            return (TicketsCatalogueColumnInfo) super.clone();
        }
    }

    /**
     * Column positions for this proxy's table, taken from the injected context rather than looked
     * up per instance.
     */
    private TicketsCatalogueColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It is null until injectObjectContext runs, which is
     * why the constructor and every accessor test it before use.
     */
    private ProxyState<TicketCatalogue> proxyState;

    /**
     * Injects only when proxyState is still null, because an accessor called earlier, for example
     * from the TicketCatalogue constructor, may already have injected it. The field has no
     * initializer, so that earlier value is not reset when this constructor body runs.
     * proxyState.g() is called only once injection is certain.
     */
    TicketsCatalogueRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.g();
    }

    /**
     * Takes the context from BaseRealm.h and casts its c() value to this class's column info; the
     * cast throws if the context carries another class's info. It then builds a ProxyState for
     * TicketCatalogue around this proxy and hands it four more context values, e(), f(), b() and
     * d(), in that order.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (TicketsCatalogueColumnInfo) context.c();
        this.proxyState = new ProxyState<TicketCatalogue>(TicketCatalogue.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Reads the stored long and narrows it with a plain int cast, which keeps only the low 32
     * bits: a stored 4294967297 comes back as 1. As in every accessor here, proxyState.c().c()
     * runs before the row is touched.
     */
    @Override
    public int y() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.ticketerProductIdIndex);
    }

    /**
     * Has two write paths. When proxyState.e() is true, the value is written through the row's
     * table with the row index and a final true flag, or it is dropped silently if proxyState.a()
     * is false. Otherwise proxyState.c().c() runs first and the value is set on the row itself.
     * The int widens to long without loss.
     */
    @Override
    public void j(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.ticketerProductIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.ticketerProductIdIndex, value);
    }

    /**
     * Same read and int narrowing as y(), on the groupingId column.
     */
    @Override
    public int k() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.groupingIdIndex);
    }

    /**
     * Same two write paths as j(int), targeting groupingId.
     */
    @Override
    public void d(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.groupingIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.groupingIdIndex, value);
    }

    /**
     * Returns the stored boolean as is, with no narrowing step like the integer getters need.
     */
    @Override
    public boolean s0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.multiActivationIndex);
    }

    /**
     * Same two write paths as j(int), but through the table's boolean a(...) overload instead of
     * b(...).
     */
    @Override
    public void i(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.multiActivationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setBoolean(columnInfo.multiActivationIndex, value);
    }

    /**
     * Same narrowing read on the expiry column; a value above Integer.MAX_VALUE wraps negative,
     * e.g. 2147483648 reads as -2147483648.
     */
    @Override
    public int o() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.expiryIndex);
    }

    /**
     * Same two write paths as j(int), targeting expiry.
     */
    @Override
    public void y(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.expiryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.expiryIndex, value);
    }

    /**
     * Returns the stored text, which can be null because initTable creates this column with the
     * nullable flag set.
     */
    @Override
    public String c0() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.availableFromIndex);
    }

    /**
     * String setters add a null branch to each write path. Null goes to the table's a(column, row,
     * true) overload or to setNull, and any other value is written as text. Testing for null first
     * keeps null out of the string-writing calls.
     */
    @Override
    public void y(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // On this path null is written through the three-argument overload, before the
            // value-carrying one would be reached.
            if (value == null) {
                row.getTable().a(columnInfo.availableFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.availableFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        // On the direct path null becomes setNull, and the method returns before setString.
        if (value == null) {
            proxyState.d().setNull(columnInfo.availableFromIndex);
            return;
        }
        proxyState.d().setString(columnInfo.availableFromIndex, value);
    }

    /**
     * Nullable text read from createdAt, same as c0().
     */
    @Override
    public String a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    /**
     * Same null handling and write paths as y(String), targeting createdAt.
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
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.createdAtIndex, value);
    }

    /**
     * Narrowing read of the id column, with the same 32-bit truncation as y().
     */
    @Override
    public int c() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * Same two write paths as j(int), targeting id.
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
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.idIndex, value);
    }

    /**
     * Narrowing read of opcoId.
     */
    @Override
    public int d() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    /**
     * Same two write paths as j(int), targeting opcoId.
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
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.opcoIdIndex, value);
    }

    /**
     * Nullable text read from availableTo.
     */
    @Override
    public String L() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.availableToIndex);
    }

    /**
     * Same null handling and write paths as y(String), targeting availableTo.
     */
    @Override
    public void x(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.availableToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.availableToIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.availableToIndex);
            return;
        }
        proxyState.d().setString(columnInfo.availableToIndex, value);
    }

    /**
     * Narrowing read of productId.
     */
    @Override
    public int t() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.productIdIndex);
    }

    /**
     * Same two write paths as j(int), targeting productId.
     */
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
            row.getTable().b(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.productIdIndex, value);
    }

    /**
     * Nullable text read from label.
     */
    @Override
    public String e() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    /**
     * Same null handling and write paths as y(String), targeting label.
     */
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

    /**
     * Returns null when the link column holds no link. Otherwise it asks the realm for a
     * TicketerProduct at the linked row index, passing false and an empty list as the remaining
     * arguments.
     */
    @Override
    public TicketerProduct Y1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsTicketerProductIndex)) {
            return null;
        }
        return proxyState.c().a(TicketerProduct.class, proxyState.d().getLink(columnInfo.ticketsTicketerProductIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link as the target's row index, read through the target's own proxy state. A
     * non-null value must pass both h1.a and h1.b, or IllegalArgumentException is thrown. A value
     * that passes is then cast to RealmObjectProxy. Null clears the link on either write path.
     */
    @Override
    public void a(TicketerProduct value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.ticketsTicketerProductIndex, row.getIndex(), true);
                return;
            }
            // Checked before any write, so a rejected value leaves the existing link unchanged.
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Only the target's row index is stored; which table that index refers to is fixed by
            // the column, as initTable created it.
            row.getTable().a(columnInfo.ticketsTicketerProductIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            // The direct path clears a link with nullifyLink rather than the setNull used for
            // string columns.
            proxyState.d().nullifyLink(columnInfo.ticketsTicketerProductIndex);
            return;
        }
        if (!h1.a(value) || !h1.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.d().setLink(columnInfo.ticketsTicketerProductIndex, ((RealmObjectProxy) value).W().d().getIndex());
    }

    /**
     * Nullable text read from name.
     */
    @Override
    public String f() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.nameIndex);
    }

    /**
     * Same null handling and write paths as y(String), targeting name.
     */
    @Override
    public void d(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.d().setString(columnInfo.nameIndex, value);
    }

    /**
     * Narrowing read of passengerTypeId.
     */
    @Override
    public int s() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.passengerTypeIdIndex);
    }

    /**
     * Same two write paths as j(int), targeting passengerTypeId.
     */
    @Override
    public void f(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.passengerTypeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().c();
        proxyState.d().setLong(columnInfo.passengerTypeIdIndex, value);
    }

    /**
     * Nullable text read from updatedAt.
     */
    @Override
    public String b() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Same null handling and write paths as y(String), targeting updatedAt.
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
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.d().setString(columnInfo.updatedAtIndex, value);
    }

    /**
     * Same as Y1() for the ticketsProduct column, whose target rows are read back as
     * TicketVariant.
     */
    @Override
    public TicketVariant D() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsProductIndex)) {
            return null;
        }
        return proxyState.c().a(TicketVariant.class, proxyState.d().getLink(columnInfo.ticketsProductIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same checks, null handling and index-only storage as the TicketerProduct setter, targeting
     * ticketsProduct.
     */
    @Override
    public void a(TicketVariant value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.ticketsProductIndex, row.getIndex(), true);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            row.getTable().a(columnInfo.ticketsProductIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
            return;
        }
        proxyState.c().c();
        if (value == null) {
            proxyState.d().nullifyLink(columnInfo.ticketsProductIndex);
            return;
        }
        if (!h1.a(value) || !h1.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.d().setLink(columnInfo.ticketsProductIndex, ((RealmObjectProxy) value).W().d().getIndex());
    }

    /**
     * Registers the TicketsCatalogue class when realmSchema.a reports it absent, adding the 16
     * properties in table-column order; otherwise it returns the existing entry from realmSchema.c
     * unchanged. Each linked class is created first when absent, because its OBJECT property is
     * built from realmSchema.c of that target class.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsCatalogue")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsCatalogue");
            // Integer and boolean properties pass true as the last Property argument and string
            // properties pass false, the reverse of the flags that initTable gives the same
            // columns.
            realmObjectSchema.a(new Property("ticketerProductId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("groupingId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("multiActivation", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("expiry", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("availableFrom", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("availableTo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            // Built before the link property below, which takes its target from
            // realmSchema.c("TicketsTicketerProduct").
            if (!realmSchema.a("TicketsTicketerProduct")) {
                TicketsTicketerProductRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsTicketerProduct", RealmFieldType.OBJECT, realmSchema.c("TicketsTicketerProduct")));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("passengerTypeId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.a("TicketsProduct")) {
                TicketsProductRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsProduct", RealmFieldType.OBJECT, realmSchema.c("TicketsProduct")));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsCatalogue");
    }

    /**
     * Creates class_TicketsCatalogue when sharedRealm.d reports it missing, adding the 16 columns
     * in the same order as the schema. The third argument is true only for the six string columns,
     * and it is a target table for the two OBJECT columns. An existing table is returned
     * untouched; checking its layout is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsCatalogue")) {
            Table table = sharedRealm.c("class_TicketsCatalogue");
            table.a(RealmFieldType.INTEGER, "ticketerProductId", false);
            table.a(RealmFieldType.INTEGER, "groupingId", false);
            table.a(RealmFieldType.BOOLEAN, "multiActivation", false);
            table.a(RealmFieldType.INTEGER, "expiry", false);
            table.a(RealmFieldType.STRING, "availableFrom", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.STRING, "availableTo", true);
            table.a(RealmFieldType.INTEGER, "productId", false);
            table.a(RealmFieldType.STRING, "label", true);
            // The linked table must exist before the OBJECT column is added, because the column is
            // created against the table that sharedRealm.c returns for it.
            if (!sharedRealm.d("class_TicketsTicketerProduct")) {
                TicketsTicketerProductRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsTicketerProduct", sharedRealm.c("class_TicketsTicketerProduct"));
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.INTEGER, "passengerTypeId", false);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            if (!sharedRealm.d("class_TicketsProduct")) {
                TicketsProductRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsProduct", sharedRealm.c("class_TicketsProduct"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsCatalogue");
    }

    /**
     * Checks an existing table against the expected layout and throws
     * RealmMigrationNeededException, carrying the realm path, at the first mismatch. Checks run in
     * a fixed order: table presence, column count, the table-level check, then each field's type
     * followed by its nullability or link target. On success it returns the positions built from
     * this table.
     */
    public static TicketsCatalogueColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsCatalogue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsCatalogue' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsCatalogue");
        final long columnCount = table.h();
        // Fewer than 16 columns always fails. More fails unless allowExtraColumns is set, in which
        // case the count is logged and checking goes on. For example, 17 columns with
        // allowExtraColumns true logs 17 and continues, while 15 throws either way.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Name-to-type map of every column present. For an absent field, get returns null, which
        // differs from every expected type, so a missing column and a wrongly typed one raise the
        // same "Missing field" message.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // Built before the per-field checks because the nullability and link checks below address
        // columns by the positions it holds.
        final TicketsCatalogueColumnInfo columnInfo = new TicketsCatalogueColumnInfo(sharedRealm.getPath(), table);
        // Fails whenever table.k() is true, naming the column at position table.j() in the
        // message.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (columnTypes.get("ticketerProductId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketerProductId' of type INTEGER in existing Realm file.");
        }
        // Integer and boolean columns fail when table.k reports true for their position, and
        // string columns fail when it reports false, matching the flags each kind receives in
        // initTable.
        if (table.k(columnInfo.ticketerProductIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketerProductId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("groupingId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupingId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.groupingIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupingId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("multiActivation") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'multiActivation' of type BOOLEAN in existing Realm file.");
        }
        if (table.k(columnInfo.multiActivationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'multiActivation' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("expiry") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expiry' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.expiryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expiry' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("availableFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableFrom' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.availableFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'availableFrom' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("availableTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableTo' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.availableToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'availableTo' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("ticketsTicketerProduct") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsTicketerProduct' of type OBJECT in existing Realm file.");
        }
        // An OBJECT column also fails unless table.g(position).a(...) accepts the
        // class_TicketsTicketerProduct table; the message quotes table.g(position).i().
        if (!table.g(columnInfo.ticketsTicketerProductIndex).a(sharedRealm.c("class_TicketsTicketerProduct"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field 'ticketsTicketerProduct': '" + table.g(columnInfo.ticketsTicketerProductIndex).i() + "' expected - was 'class_TicketsTicketerProduct'");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("passengerTypeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerTypeId' of type INTEGER in existing Realm file.");
        }
        if (table.k(columnInfo.passengerTypeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerTypeId' does support null values in the existing Realm file.");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updatedAt' of type STRING in existing Realm file.");
        }
        if (!table.k(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updatedAt' does not support null values in the existing Realm file.");
        }
        if (columnTypes.get("ticketsProduct") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsProduct' of type OBJECT in existing Realm file.");
        }
        // Same link-target check for ticketsProduct against class_TicketsProduct.
        if (!table.g(columnInfo.ticketsProductIndex).a(sharedRealm.c("class_TicketsProduct"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field 'ticketsProduct': '" + table.g(columnInfo.ticketsProductIndex).i() + "' expected - was 'class_TicketsProduct'");
        }
        return columnInfo;
    }

    /**
     * The class name with the class_ prefix, matching the name used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_TicketsCatalogue";
    }

    /**
     * Returns the argument unchanged when it is a proxy whose W().c() is non-null and has the same
     * path as this realm. Before the path test, it rejects such a proxy whose realm's a value
     * differs from realm.a, so a mismatch there throws even when the paths agree. Anything else is
     * served from the cache, or passed to copy.
     */
    public static TicketCatalogue copyOrUpdate(Realm realm, TicketCatalogue object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Plain TicketCatalogue objects and proxies whose W().c() is null skip straight to the
        // cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null) {
            if (((RealmObjectProxy) object).W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (((RealmObjectProxy) object).W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (TicketCatalogue) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed TicketCatalogue through realm.a and copies every field from newObject
     * through the getters and setters, in table order. The new object is put in the cache before
     * any field is copied, so a later lookup for newObject within the same copy finds the object
     * being built.
     */
    public static TicketCatalogue copy(Realm realm, TicketCatalogue newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketCatalogue) cachedRealmObject;
        }
        TicketCatalogue realmObject = realm.a(TicketCatalogue.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.j(newObject.y());
        realmObject.d(newObject.k());
        realmObject.i(newObject.s0());
        realmObject.y(newObject.o());
        realmObject.y(newObject.c0());
        realmObject.a(newObject.a());
        realmObject.a(newObject.c());
        realmObject.b(newObject.d());
        realmObject.x(newObject.L());
        realmObject.g(newObject.t());
        realmObject.c(newObject.e());
        // A link is copied only when set, so a null source link skips the setter. A cached target
        // is reused before falling back to the target proxy's copyOrUpdate with the same cache and
        // update flag.
        TicketerProduct ticketsTicketerProductSource = newObject.Y1();
        if (ticketsTicketerProductSource != null) {
            TicketerProduct cached = (TicketerProduct) cache.get(ticketsTicketerProductSource);
            realmObject.a(cached != null ? cached : TicketsTicketerProductRealmProxy.copyOrUpdate(realm, ticketsTicketerProductSource, update, cache));
        }
        realmObject.d(newObject.f());
        realmObject.f(newObject.s());
        realmObject.b(newObject.b());
        TicketVariant ticketsProductSource = newObject.D();
        if (ticketsProductSource != null) {
            TicketVariant cached = (TicketVariant) cache.get(ticketsProductSource);
            realmObject.a(cached != null ? cached : TicketsProductRealmProxy.copyOrUpdate(realm, ticketsProductSource, update, cache));
        }
        return realmObject;
    }

    /**
     * Exposes the row binding; the link setters and copyOrUpdate reach another object's realm and
     * row through this method.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when h1.b(this) is false, before any getter runs. Otherwise it
     * lists every field in table order, showing each link only as its target class name or null
     * rather than the linked object's contents, e.g. TicketsCatalogue =
     * [{ticketerProductId:3},{groupingId:0},...].
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsCatalogue = [");
        stringBuilder.append("{ticketerProductId:").append(y()).append("}");
        stringBuilder.append(",{groupingId:").append(k()).append("}");
        stringBuilder.append(",{multiActivation:").append(s0()).append("}");
        stringBuilder.append(",{expiry:").append(o()).append("}");
        stringBuilder.append(",{availableFrom:").append(c0()).append("}");
        stringBuilder.append(",{createdAt:").append(a()).append("}");
        stringBuilder.append(",{id:").append(c()).append("}");
        stringBuilder.append(",{opcoId:").append(d()).append("}");
        stringBuilder.append(",{availableTo:").append(L()).append("}");
        stringBuilder.append(",{productId:").append(t()).append("}");
        stringBuilder.append(",{label:").append(e()).append("}");
        stringBuilder.append(",{ticketsTicketerProduct:").append(Y1() != null ? "TicketsTicketerProduct" : "null").append("}");
        stringBuilder.append(",{name:").append(f()).append("}");
        stringBuilder.append(",{passengerTypeId:").append(s()).append("}");
        stringBuilder.append(",{updatedAt:").append(b()).append("}");
        stringBuilder.append(",{ticketsProduct:").append(D() != null ? "TicketsProduct" : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal when they share realm path, table name and row index, so distinct
     * proxy objects over the same row compare equal. A plain TicketCatalogue never equals a proxy,
     * because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TicketsCatalogueRealmProxy other = (TicketsCatalogueRealmProxy) o;
        String path = proxyState.c().getPath();
        String otherPath = other.proxyState.c().getPath();
        // Two null paths count as equal; a null and a non-null path do not. The table-name test
        // below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.d().getTable().i();
        String otherTableName = other.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.d().getIndex() == other.proxyState.d().getIndex();
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. The row
     * index is folded to 32 bits by XOR of its two halves: index 5 contributes 5, while index
     * 4294967299 gives 4294967299 ^ 1 = 4294967298, which the cast turns into 2.
     */
    @Override
    public int hashCode() {
        String path = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
