/*
 * Maps the Ticket model onto one row of a Realm table: each overridden accessor reads or writes
 * one column of the Row held in proxyState, at a column index cached in TicketColumnInfo. An
 * instance binds to the current thread's object context on construction, and every accessor
 * repeats that binding if it is still missing, so any method may be the first call. Three link
 * columns point to rows of the TicketsProduct, TicketsPassengerType and TicketsGrouping classes
 * and are exposed as TicketVariant, PassengerType and TicketGrouping. Static methods build the
 * schema and the table, check an existing table against the 19 expected columns, and copy a Ticket
 * and its linked objects into a Realm through a shared cache of copies already made.
 */
package io.realm;

import app.route.model.PassengerType;
import app.route.model.Ticket;
import app.route.model.TicketGrouping;
import app.route.model.TicketVariant;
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
 * Every accessor below starts by binding proxyState and columnInfo if proxyState is still null.
 * Getters then call proxyState.c().c() and read from the Row returned by proxyState.d(), at an
 * index taken from columnInfo. Setters split on proxyState.e(). One branch skips the write when
 * proxyState.a() is false and otherwise writes through row.getTable() with the row's index and a
 * trailing true. The other branch calls proxyState.c().c() and uses the Row setters directly.
 */
public class TicketRealmProxy extends Ticket
    implements RealmObjectProxy, w1 {

    /**
     * Holds one column index per persisted Ticket field so that accessors never look a column up
     * by name. The 19 fields follow the column order that initTable creates. A field added to the
     * model needs an index here, assigned in both the constructor and a(ColumnInfo). Otherwise its
     * long stays at Java's default of 0 and the accessor would address column 0.
     */
    static final class TicketColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Filled once by the constructor or replaced together by a(ColumnInfo), and read by every
         * accessor through the proxy's columnInfo field. They are public longs, so each value
         * stands on its own and no field depends on another.
         */
        public long serverTimeIndex;
        public long idIndex;
        public long passengerTypeIndex;
        public long passengerTypeLabelIndex;
        public long groupingIdIndex;
        public long productIdIndex;
        public long skuRefIndex;
        public long nameIndex;
        public long labelIndex;
        public long priceIndex;
        public long availableFromIndex;
        public long availableToIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        public long ticketsProductIndex;
        public long ticketsPassengerTypeIndex;
        public long ticketsGroupingIndex;
        public long validityDurationIndex;
        public long purchasableIndex;

        /**
         * For each field, the value returned by a(path, table, "Ticket", fieldName) is stored in
         * that field and also in indicesMap under the field's own name. The whole map then goes to
         * a(indicesMap). The map is created with capacity 19, one slot per field. HashMap rounds
         * that capacity to 32 buckets with a resize threshold of 24, so the 19 puts never trigger
         * a resize.
         */
        TicketColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.serverTimeIndex = a(path, table, "Ticket", "serverTime");
            indicesMap.put("serverTime", this.serverTimeIndex);
            this.idIndex = a(path, table, "Ticket", "id");
            indicesMap.put("id", this.idIndex);
            this.passengerTypeIndex = a(path, table, "Ticket", "passengerType");
            indicesMap.put("passengerType", this.passengerTypeIndex);
            this.passengerTypeLabelIndex = a(path, table, "Ticket", "passengerTypeLabel");
            indicesMap.put("passengerTypeLabel", this.passengerTypeLabelIndex);
            this.groupingIdIndex = a(path, table, "Ticket", "groupingId");
            indicesMap.put("groupingId", this.groupingIdIndex);
            this.productIdIndex = a(path, table, "Ticket", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.skuRefIndex = a(path, table, "Ticket", "skuRef");
            indicesMap.put("skuRef", this.skuRefIndex);
            this.nameIndex = a(path, table, "Ticket", "name");
            indicesMap.put("name", this.nameIndex);
            this.labelIndex = a(path, table, "Ticket", "label");
            indicesMap.put("label", this.labelIndex);
            this.priceIndex = a(path, table, "Ticket", "price");
            indicesMap.put("price", this.priceIndex);
            this.availableFromIndex = a(path, table, "Ticket", "availableFrom");
            indicesMap.put("availableFrom", this.availableFromIndex);
            this.availableToIndex = a(path, table, "Ticket", "availableTo");
            indicesMap.put("availableTo", this.availableToIndex);
            this.createdAtIndex = a(path, table, "Ticket", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = a(path, table, "Ticket", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.ticketsProductIndex = a(path, table, "Ticket", "ticketsProduct");
            indicesMap.put("ticketsProduct", this.ticketsProductIndex);
            this.ticketsPassengerTypeIndex = a(path, table, "Ticket", "ticketsPassengerType");
            indicesMap.put("ticketsPassengerType", this.ticketsPassengerTypeIndex);
            this.ticketsGroupingIndex = a(path, table, "Ticket", "ticketsGrouping");
            indicesMap.put("ticketsGrouping", this.ticketsGroupingIndex);
            this.validityDurationIndex = a(path, table, "Ticket", "validityDuration");
            indicesMap.put("validityDuration", this.validityDurationIndex);
            this.purchasableIndex = a(path, table, "Ticket", "purchasable");
            indicesMap.put("purchasable", this.purchasableIndex);

            // Called only after all 19 entries have been put, so the map it receives already holds
            // every field name.
            a(indicesMap);
        }

        /**
         * Overwrites every index in this instance with the matching index of other, then passes
         * other's b() to a, as the constructor passes its map. The cast requires other to be a
         * TicketColumnInfo. Any other ColumnInfo subtype throws ClassCastException before a single
         * field changes.
         */
        @Override
        public final void a(ColumnInfo other) {
            final TicketColumnInfo src = (TicketColumnInfo) other;
            this.serverTimeIndex = src.serverTimeIndex;
            this.idIndex = src.idIndex;
            this.passengerTypeIndex = src.passengerTypeIndex;
            this.passengerTypeLabelIndex = src.passengerTypeLabelIndex;
            this.groupingIdIndex = src.groupingIdIndex;
            this.productIdIndex = src.productIdIndex;
            this.skuRefIndex = src.skuRefIndex;
            this.nameIndex = src.nameIndex;
            this.labelIndex = src.labelIndex;
            this.priceIndex = src.priceIndex;
            this.availableFromIndex = src.availableFromIndex;
            this.availableToIndex = src.availableToIndex;
            this.createdAtIndex = src.createdAtIndex;
            this.updatedAtIndex = src.updatedAtIndex;
            this.ticketsProductIndex = src.ticketsProductIndex;
            this.ticketsPassengerTypeIndex = src.ticketsPassengerTypeIndex;
            this.ticketsGroupingIndex = src.ticketsGroupingIndex;
            this.validityDurationIndex = src.validityDurationIndex;
            this.purchasableIndex = src.purchasableIndex;

            a(src.b());
        }

        /**
         * Narrows the result of super.clone() to TicketColumnInfo, so callers get the concrete
         * type without a cast of their own.
         */
        @Override
        public final TicketColumnInfo clone() {
            return (TicketColumnInfo) super.clone();
        }

    }
    /**
     * Both fields stay null until initProxy runs, and initProxy always sets them together. Every
     * accessor tests only proxyState for null and relies on columnInfo having been set alongside
     * it.
     */
    private ProxyState<Ticket> proxyState;
    private TicketColumnInfo columnInfo;

    static {
        // Collects the 19 persisted field names in the same order as the TicketColumnInfo indices
        // and the columns that initTable adds.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("serverTime");
        fieldNames.add("id");
        fieldNames.add("passengerType");
        fieldNames.add("passengerTypeLabel");
        fieldNames.add("groupingId");
        fieldNames.add("productId");
        fieldNames.add("skuRef");
        fieldNames.add("name");
        fieldNames.add("label");
        fieldNames.add("price");
        fieldNames.add("availableFrom");
        fieldNames.add("availableTo");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("ticketsProduct");
        fieldNames.add("ticketsPassengerType");
        fieldNames.add("ticketsGrouping");
        fieldNames.add("validityDuration");
        fieldNames.add("purchasable");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds the proxy as soon as it is built and then calls proxyState.g(). proxyState has no
     * initializer, so Java does not reset it after the superclass constructor runs. If an
     * overridden accessor ran during Ticket's constructor, it has already bound the state, and the
     * null check keeps that binding instead of creating a second ProxyState.
     */
    TicketRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.g();
    }

    // Binds this proxy to the column info and state of the current thread's object context.
    private void initProxy() {
        // The column info and the four values handed to proxyState all come from this single
        // context object, fetched once.
        BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast throws ClassCastException if the context carries column info of another type,
        // and it does so before proxyState is created.
        columnInfo = (TicketColumnInfo) context.c();
        proxyState = new ProxyState<Ticket>(Ticket.class, this);
        // The four calls share the name a, so the static type of context.e(), f(), b() and d()
        // decides which overload receives each value. Reordering the lines does not change which
        // overload each value reaches.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Returns the row linked through ticketsProduct as a TicketVariant, or null when the link
     * column holds no link. The target is fetched by the linked row index with false and an empty
     * list as the remaining arguments. Each call reads the link again, and nothing is kept on this
     * proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public TicketVariant D() {
        if (proxyState == null) {
            initProxy();
        }
        // Runs before every read in this class. The null-link test and getLink that follow both
        // read the same Row, the one returned by proxyState.d().
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsProductIndex)) {
            return null;
        }
        return proxyState.c().a(TicketVariant.class, proxyState.d().getLink(columnInfo.ticketsProductIndex), false, Collections.<String>emptyList());
    }

    /**
     * Returns the ticketsGrouping link as a TicketGrouping, or null when no link is stored. It
     * follows the same lookup by row index as D(), with TicketGrouping.class as the target type.
     */
    @SuppressWarnings("cast")
    @Override
    public TicketGrouping F0() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsGroupingIndex)) {
            return null;
        }
        return proxyState.c().a(TicketGrouping.class, proxyState.d().getLink(columnInfo.ticketsGroupingIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes passengerType. The int is widened to long on both paths, so every int value, negative
     * ones included, reads back unchanged through I().
     */
    @Override
    public void G(int value) {
        if (proxyState == null) {
            initProxy();
        }
        // When proxyState.e() holds and proxyState.a() is false, the method returns without
        // writing and without an error. A caller cannot tell that nothing was stored.
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.passengerTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.passengerTypeIndex, (long) value);
        }
    }

    /**
     * Writes passengerTypeLabel, a nullable string column. A null value goes to the column-level
     * null write, or to setNull on the other path. null never reaches setString, and each null
     * case returns before the string write.
     */
    @Override
    public void G0(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.passengerTypeLabelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.passengerTypeLabelIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.passengerTypeLabelIndex);
                return;
            }
            proxyState.d().setString(columnInfo.passengerTypeLabelIndex, value);
        }
    }

    /**
     * Returns the ticketsPassengerType link as a PassengerType, or null when no link is stored. It
     * follows the same lookup by row index as D() and F0().
     */
    @SuppressWarnings("cast")
    @Override
    public PassengerType G2() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsPassengerTypeIndex)) {
            return null;
        }
        return proxyState.c().a(PassengerType.class, proxyState.d().getLink(columnInfo.ticketsPassengerTypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Reads passengerType as a long and narrows it to int, which keeps only the low 32 bits. For
     * example, a stored 4294967301 (2^32 + 5) comes back as 5. Any value written through G already
     * fits in an int, so the narrowing only changes longs outside the int range.
     */
    @Override
    public int I() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.passengerTypeIndex);
    }

    /**
     * Returns validityDuration, narrowed from long to int the same way as I(). For example, a
     * stored -1 stays -1 because its low 32 bits are all ones.
     */
    @Override
    public int K() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.validityDurationIndex);
    }

    /**
     * Returns availableTo. The column is added with the nullable-string flag, so null is a
     * possible result, and toString guards for it.
     */
    @Override
    public String L() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.availableToIndex);
    }

    /**
     * Writes skuRef, with the same null handling as G0: null clears the column, and any other
     * string is stored as given.
     */
    @Override
    public void X0(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.skuRefIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.skuRefIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.skuRefIndex);
                return;
            }
            proxyState.d().setString(columnInfo.skuRefIndex, value);
        }
    }

    /**
     * Writes id. Several methods are named a, and the argument type decides the column: an int
     * writes id, a double writes price, a String writes createdAt, and each of the three model
     * types writes its link.
     */
    @Override
    public void a(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.idIndex, (long) value);
        }
    }

    /**
     * Returns updatedAt, which may be null because the column is nullable. Its setter is
     * b(String), and the two methods share the name b.
     */
    @Override
    public String b() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    /**
     * Returns skuRef, the value that X0 writes. The result may be null.
     */
    @Override
    public String b2() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.skuRefIndex);
    }

    /**
     * Returns id, narrowed from long to int. c() reads id, but c(String) writes label, so the two
     * methods sharing the name c do not form a getter/setter pair.
     */
    @Override
    public int c() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * Returns availableFrom, the column that y(String) writes. The result may be null.
     */
    @Override
    public String c0() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.availableFromIndex);
    }

    /**
     * Returns purchasable straight from the boolean column. The column is not nullable, so no null
     * case exists here.
     */
    @Override
    public boolean c2() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.purchasableIndex);
    }

    /**
     * Writes groupingId. d(int) and d(String) share a name but not a column: the String overload
     * writes name.
     */
    @Override
    public void d(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.groupingIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.groupingIdIndex, (long) value);
        }
    }

    /**
     * Returns label, which c(String) writes. The result may be null.
     */
    @Override
    public String e() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    /**
     * Returns name, the column that d(String) writes. The result may be null.
     */
    @Override
    public String f() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.nameIndex);
    }

    /**
     * Returns passengerTypeLabel, the column that G0 writes. The result may be null.
     */
    @Override
    public String f3() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.passengerTypeLabelIndex);
    }

    /**
     * Writes productId. The int is widened to long, so t() returns exactly the value stored here.
     */
    @Override
    public void g(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.productIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.productIdIndex, (long) value);
        }
    }

    /**
     * Returns groupingId, narrowed from long to int. d(int) writes this column.
     */
    @Override
    public int k() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.groupingIdIndex);
    }

    /**
     * Writes validityDuration, which K() reads back.
     */
    @Override
    public void m(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.validityDurationIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.validityDurationIndex, (long) value);
        }
    }

    /**
     * Returns serverTime, which q(String) writes. n(boolean) writes purchasable instead, so n()
     * and n(boolean) do not address the same column.
     */
    @Override
    public String n() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.serverTimeIndex);
    }

    /**
     * Returns productId, narrowed from long to int. g(int) writes this column.
     */
    @Override
    public int t() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.productIdIndex);
    }

    /**
     * Writes serverTime. q() reads price instead, so q(String) and q() address different columns.
     * A null value clears the column.
     */
    @Override
    public void q(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.serverTimeIndex);
                return;
            }
            proxyState.d().setString(columnInfo.serverTimeIndex, value);
        }
    }

    /**
     * Writes availableTo, which L() reads. A null value clears the column instead of storing a
     * string.
     */
    @Override
    public void x(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.availableToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.availableToIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.availableToIndex);
                return;
            }
            proxyState.d().setString(columnInfo.availableToIndex, value);
        }
    }

    /**
     * Writes availableFrom, which c0() reads. A null value clears the column instead of storing a
     * string.
     */
    @Override
    public void y(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.availableFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.availableFromIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.availableFromIndex);
                return;
            }
            proxyState.d().setString(columnInfo.availableFromIndex, value);
        }
    }

    /**
     * Writes updatedAt, the column that b() reads. A null value clears the column instead of
     * storing a string.
     */
    @Override
    public void b(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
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
     * Writes label, which e() reads, even though c() reads id. A null value clears the column.
     */
    @Override
    public void c(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.labelIndex);
                return;
            }
            proxyState.d().setString(columnInfo.labelIndex, value);
        }
    }

    /**
     * Writes purchasable, which c2() reads. A primitive boolean cannot be null, so neither path
     * has a null branch.
     */
    @Override
    public void n(boolean value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.purchasableIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.purchasableIndex, value);
        }
    }

    /**
     * Writes price. Because of overload resolution, a call such as a(3) with an int literal writes
     * id, not price. Only a double argument, for example a(3.0), reaches this column.
     */
    @Override
    public void a(double value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.priceIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.priceIndex, value);
        }
    }

    /**
     * Writes name, which f() reads. A null value clears the column instead of storing a string.
     */
    @Override
    public void d(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.d().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Returns price straight from the double column, which is not nullable. a(double) writes it.
     */
    @Override
    public double q() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return (double) proxyState.d().getDouble(columnInfo.priceIndex);
    }

    /**
     * Returns a Ticket that belongs to realm. A proxy whose realm's a differs from realm.a throws.
     * A proxy already in a realm with the same path is returned unchanged. A copy made earlier in
     * this pass is taken from cache. Anything else goes to copy. An object that is not a
     * RealmObjectProxy skips the first two checks. The update flag is only passed on.
     */
    @SuppressWarnings("cast")
    public static Ticket copyOrUpdate(Realm realm, Ticket object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Both realm checks are skipped when proxy.W().c() is null. In that case the object is
            // treated like any other input and falls through to the cache and copy steps.
            if (proxy.W().c() != null && proxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching paths means the object already lives in this realm file, so it is returned
            // as is, and neither the cache nor update plays any part.
            if (proxy.W().c() != null && proxy.W().c().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cache is keyed by the source object. The same source reached twice within one pass,
        // for instance through two links, yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Returns createdAt, the column that a(String) writes. The result may be null.
     */
    @Override
    public String a() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    /**
     * Writes createdAt. This is the only String overload of a, so a String argument always lands
     * here and never in a link column.
     */
    @Override
    public void a(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            Row row = proxyState.d();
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
     * Sets or clears the ticketsProduct link. The two branches treat a value that fails h1.a
     * differently. The proxyState.e() branch passes it through the Realm's a method and links the
     * result. The other branch throws IllegalArgumentException. Both branches require the target
     * to pass h1.b and to share this proxy's realm instance before its row index is stored.
     */
    @Override
    public void a(TicketVariant value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            // In this branch, a field name found in proxyState.b() makes the setter return early,
            // leaving the stored link unchanged even when value is null.
            if (proxyState.b().contains("ticketsProduct")) {
                return;
            }
            // The replacement is the return value of the Realm's a method. It, and not the
            // caller's object, is the one checked and linked below.
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }
            Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketsProductIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            // This is an identity comparison. A target from another realm instance is rejected
            // even when both instances open the same file.
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index. This is the same index that getLink later returns to
            // D().
            row.getTable().a(columnInfo.ticketsProductIndex, row.getIndex(), proxy.W().d().getIndex(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().nullifyLink(columnInfo.ticketsProductIndex);
                return;
            }
            // Without proxyState.e(), both h1.a and h1.b must hold. Unlike the other branch, this
            // path never converts the value.
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.ticketsProductIndex, proxy.W().d().getIndex());
        }
    }

    /**
     * Sets or clears the ticketsPassengerType link. The branch rules match a(TicketVariant): the
     * early return when "ticketsPassengerType" is in proxyState.b(), conversion through the
     * Realm's a in one branch, a throw in the other, and the same-realm identity check.
     */
    @Override
    public void a(PassengerType value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            if (proxyState.b().contains("ticketsPassengerType")) {
                return;
            }
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }
            Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketsPassengerTypeIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().a(columnInfo.ticketsPassengerTypeIndex, row.getIndex(), proxy.W().d().getIndex(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().nullifyLink(columnInfo.ticketsPassengerTypeIndex);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.ticketsPassengerTypeIndex, proxy.W().d().getIndex());
        }
    }

    /**
     * Sets or clears the ticketsGrouping link, with the same two branches and checks as the other
     * link setters. The field name tested against proxyState.b() is "ticketsGrouping".
     */
    @Override
    public void a(TicketGrouping value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) return;
            if (proxyState.b().contains("ticketsGrouping")) {
                return;
            }
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }
            Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketsGroupingIndex);
                return;
            }
            if (!h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().a(columnInfo.ticketsGroupingIndex, row.getIndex(), proxy.W().d().getIndex(), true);
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().nullifyLink(columnInfo.ticketsGroupingIndex);
                return;
            }
            if (!h1.a(value) || !h1.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) value;
            if (proxy.W().c() != proxyState.c()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.d().setLink(columnInfo.ticketsGroupingIndex, proxy.W().d().getIndex());
        }
    }

    /**
     * Creates a new Ticket in realm and fills every column from newObject, reading through the
     * source's getters and writing through the copy's setters. A source already in cache returns
     * its earlier copy instead. update is not used here except to be forwarded to the linked
     * classes' copyOrUpdate.
     */
    public static Ticket copy(Realm realm, Ticket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }

        // The new object is registered in the cache before any field is copied. During the link
        // copies below, any cache lookup for this same source therefore returns this object
        // instead of creating another.
        Ticket realmObject = realm.a(Ticket.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        Ticket realmObjectSource = newObject;
        Ticket realmObjectCopy = realmObject;
        // The scalar fields are copied getter to setter. The pairs do not share names: n() feeds
        // q(String), c() feeds a(int), q() feeds a(double), and f() feeds d(String). The argument
        // type picks the overload each time.
        realmObjectCopy.q(realmObjectSource.n());
        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.G(realmObjectSource.I());
        realmObjectCopy.G0(realmObjectSource.f3());
        realmObjectCopy.d(realmObjectSource.k());
        realmObjectCopy.g(realmObjectSource.t());
        realmObjectCopy.X0(realmObjectSource.b2());
        realmObjectCopy.d(realmObjectSource.f());
        realmObjectCopy.c(realmObjectSource.e());
        realmObjectCopy.a(realmObjectSource.q());
        realmObjectCopy.y(realmObjectSource.c0());
        realmObjectCopy.x(realmObjectSource.L());
        realmObjectCopy.a(realmObjectSource.a());
        realmObjectCopy.b(realmObjectSource.b());

        // For each link, a target found in cache is linked directly. Otherwise the linked class's
        // copyOrUpdate produces it, with the same realm, update flag and cache, so shared targets
        // are copied only once.
        TicketVariant ticketsProductObj = realmObjectSource.D();
        if (ticketsProductObj != null) {
            TicketVariant cacheticketsProduct = (TicketVariant) cache.get(ticketsProductObj);
            if (cacheticketsProduct != null) {
                realmObjectCopy.a(cacheticketsProduct);
            } else {
                realmObjectCopy.a(TicketsProductRealmProxy.copyOrUpdate(realm, ticketsProductObj, update, cache));
            }
        } else {
            // The cast picks the TicketVariant overload. A bare null would be ambiguous among
            // a(String), a(TicketVariant), a(PassengerType) and a(TicketGrouping) and would not
            // compile.
            realmObjectCopy.a((TicketVariant) null);
        }
        PassengerType ticketsPassengerTypeObj = realmObjectSource.G2();
        if (ticketsPassengerTypeObj != null) {
            PassengerType cacheticketsPassengerType = (PassengerType) cache.get(ticketsPassengerTypeObj);
            if (cacheticketsPassengerType != null) {
                realmObjectCopy.a(cacheticketsPassengerType);
            } else {
                realmObjectCopy.a(TicketsPassengerTypeRealmProxy.copyOrUpdate(realm, ticketsPassengerTypeObj, update, cache));
            }
        } else {
            realmObjectCopy.a((PassengerType) null);
        }
        TicketGrouping ticketsGroupingObj = realmObjectSource.F0();
        if (ticketsGroupingObj != null) {
            TicketGrouping cacheticketsGrouping = (TicketGrouping) cache.get(ticketsGroupingObj);
            if (cacheticketsGrouping != null) {
                realmObjectCopy.a(cacheticketsGrouping);
            } else {
                realmObjectCopy.a(TicketsGroupingRealmProxy.copyOrUpdate(realm, ticketsGroupingObj, update, cache));
            }
        } else {
            realmObjectCopy.a((TicketGrouping) null);
        }
        // validityDuration and purchasable are copied after the links. Their order relative to the
        // other fields does not affect the stored values.
        realmObjectCopy.m(realmObjectSource.K());
        realmObjectCopy.n(realmObjectSource.c2());
        return realmObjectCopy;
    }

    /**
     * When h1.b(this) is false, no column is read and a fixed string is returned.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        // Builds a string such as Ticket = [{serverTime:null},{id:7},...,{purchasable:true}] in
        // column order. Each nullable string getter runs twice when its value is non-null, once
        // for the test and once to append. Links print only a fixed label or null, never the
        // linked object's fields, so toString never walks into linked objects.
        StringBuilder stringBuilder = new StringBuilder("Ticket = [");
        stringBuilder.append("{serverTime:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passengerType:");
        stringBuilder.append(I());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passengerTypeLabel:");
        stringBuilder.append(f3() != null ? f3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupingId:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(t());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuRef:");
        stringBuilder.append(b2() != null ? b2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableFrom:");
        stringBuilder.append(c0() != null ? c0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableTo:");
        stringBuilder.append(L() != null ? L() : "null");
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
        stringBuilder.append("{ticketsProduct:");
        // The labels are the target class names, TicketsProduct and so on, not the Java types
        // TicketVariant, PassengerType and TicketGrouping that the getters return.
        stringBuilder.append(D() != null ? "TicketsProduct" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketsPassengerType:");
        stringBuilder.append(G2() != null ? "TicketsPassengerType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketsGrouping:");
        stringBuilder.append(F0() != null ? "TicketsGrouping" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validityDuration:");
        stringBuilder.append(K());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchasable:");
        stringBuilder.append(c2());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state the accessors use. copyOrUpdate and the link setters read other proxies'
     * state through this method, via proxy.W().
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares. The
     * index is folded to 32 bits by XORing its high half into its low half. For example, index
     * 2^32 + 3 gives 2^32 + 2, and its int cast is 2. With null path and table name, row 5 hashes
     * to 17*31*31 + 5 = 16342.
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
     * Two proxies are equal when they are the same object, or have exactly the same class, realm
     * path, table name and row index. The getClass test rejects subclasses of TicketRealmProxy. A
     * null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TicketRealmProxy.class != o.getClass()) return false;

        TicketRealmProxy aTicket = (TicketRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aTicket.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicket.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aTicket.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * When realmSchema.a("Ticket") is false, builds the Ticket schema with all 19 properties in
     * column order and returns it. Otherwise it returns realmSchema.c("Ticket") unchanged. The
     * final Property argument is true for the int, double and boolean fields and false for every
     * String field.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Ticket")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Ticket");
            realmObjectSchema.a(new Property("serverTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("passengerType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("passengerTypeLabel", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("groupingId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("skuRef", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("price", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("availableFrom", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("availableTo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            // Each linked class's schema is built first when missing, so realmSchema.c(name) can
            // supply it to the OBJECT property added on the next line.
            if (!realmSchema.a("TicketsProduct")) {
                TicketsProductRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsProduct", RealmFieldType.OBJECT, realmSchema.c("TicketsProduct")));
            if (!realmSchema.a("TicketsPassengerType")) {
                TicketsPassengerTypeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsPassengerType", RealmFieldType.OBJECT, realmSchema.c("TicketsPassengerType")));
            if (!realmSchema.a("TicketsGrouping")) {
                TicketsGroupingRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsGrouping", RealmFieldType.OBJECT, realmSchema.c("TicketsGrouping")));
            realmObjectSchema.a(new Property("validityDuration", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("purchasable", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.c("Ticket");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // When sharedRealm.d("class_Ticket") is false, creates the table and adds all 19 columns
        // in TicketColumnInfo order. Otherwise it returns the existing table without checking its
        // columns; validateTable does that checking.
        if (!sharedRealm.d("class_Ticket")) {
            Table table = sharedRealm.c("class_Ticket");
            // The third argument is true for every STRING column and false for the INTEGER, DOUBLE
            // and BOOLEAN ones. This is the same split that validateTable later expects from
            // table.k at each index.
            table.a(RealmFieldType.STRING, "serverTime", true);
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "passengerType", false);
            table.a(RealmFieldType.STRING, "passengerTypeLabel", true);
            table.a(RealmFieldType.INTEGER, "groupingId", false);
            table.a(RealmFieldType.INTEGER, "productId", false);
            table.a(RealmFieldType.STRING, "skuRef", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.DOUBLE, "price", false);
            table.a(RealmFieldType.STRING, "availableFrom", true);
            table.a(RealmFieldType.STRING, "availableTo", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            // Each target table is set up before the OBJECT column that refers to it.
            // TicketsProduct goes through initTable, while the passenger type and grouping tables
            // go through createTable.
            if (!sharedRealm.d("class_TicketsProduct")) {
                TicketsProductRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsProduct", sharedRealm.c("class_TicketsProduct"));
            if (!sharedRealm.d("class_TicketsPassengerType")) {
                TicketsPassengerTypeRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsPassengerType", sharedRealm.c("class_TicketsPassengerType"));
            if (!sharedRealm.d("class_TicketsGrouping")) {
                TicketsGroupingRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsGrouping", sharedRealm.c("class_TicketsGrouping"));
            table.a(RealmFieldType.INTEGER, "validityDuration", false);
            table.a(RealmFieldType.BOOLEAN, "purchasable", false);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_Ticket");
    }

    public static TicketColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Fails with RealmMigrationNeededException at the first mismatch, so a table with several
        // problems reports only the earliest one in the order checked here.
        if (!sharedRealm.d("class_Ticket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Ticket' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_Ticket");
        // Examples: 18 columns always throw. 21 columns throw unless allowExtraColumns is true, in
        // which case "expected 19 but was 21" is logged and validation goes on. Exactly 19 passes
        // without a message.
        final long columnCount = table.h();
        if (columnCount != 19L) {
            if (columnCount < 19L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the name and type of every column, extras included, so later lookups find fields
        // by name regardless of position. A column stored under another name counts as missing.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks, so it resolves indices for the 19 names even if a
        // later check rejects the table. It is returned only when every check passes.
        final TicketColumnInfo columnInfo = new TicketColumnInfo(sharedRealm.getPath(), table);

        // When table.k() is true, validation fails and the message names the column found at
        // table.j().
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // Each field goes through the same three checks in turn: present by name, stored with the
        // expected type, then table.k at its index. String fields must make table.k true, while
        // int, double and boolean fields must make it false, matching the flags initTable uses.
        if (!columnTypes.containsKey("serverTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'serverTime' in existing Realm file.");
        }
        if (!table.k(columnInfo.serverTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverTime' is required. Either set @Required to field 'serverTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("passengerType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passengerType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'passengerType' in existing Realm file.");
        }
        if (table.k(columnInfo.passengerTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerType' does support null values in the existing Realm file. Use corresponding boxed type for field 'passengerType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("passengerTypeLabel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerTypeLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passengerTypeLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'passengerTypeLabel' in existing Realm file.");
        }
        if (!table.k(columnInfo.passengerTypeLabelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerTypeLabel' is required. Either set @Required to field 'passengerTypeLabel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupingId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupingId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupingId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'groupingId' in existing Realm file.");
        }
        if (table.k(columnInfo.groupingIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupingId' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupingId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productId' in existing Realm file.");
        }
        if (table.k(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does support null values in the existing Realm file. Use corresponding boxed type for field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skuRef")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skuRef' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuRef") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'skuRef' in existing Realm file.");
        }
        if (!table.k(columnInfo.skuRefIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skuRef' is required. Either set @Required to field 'skuRef' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.k(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.k(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        if (table.k(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("availableFrom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableFrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'availableFrom' in existing Realm file.");
        }
        if (!table.k(columnInfo.availableFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'availableFrom' is required. Either set @Required to field 'availableFrom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("availableTo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'availableTo' in existing Realm file.");
        }
        if (!table.k(columnInfo.availableToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'availableTo' is required. Either set @Required to field 'availableTo' or migrate using RealmObjectSchema.setNullable().");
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
        // For link fields the third check differs. The column must be OBJECT, the target class
        // table must exist, and table.g(index).a(targetTable) must hold. On failure the message
        // shows table.g(index).i() next to the target table's i().
        if (!columnTypes.containsKey("ticketsProduct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsProduct' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketsProduct") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TicketsProduct' for field 'ticketsProduct'");
        }
        if (!sharedRealm.d("class_TicketsProduct")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TicketsProduct' for field 'ticketsProduct'");
        }
        Table ticketsProductTable = sharedRealm.c("class_TicketsProduct");
        if (!table.g(columnInfo.ticketsProductIndex).a(ticketsProductTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'ticketsProduct': '" + table.g(columnInfo.ticketsProductIndex).i() + "' expected - was '" + ticketsProductTable.i() + "'");
        }
        if (!columnTypes.containsKey("ticketsPassengerType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsPassengerType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketsPassengerType") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TicketsPassengerType' for field 'ticketsPassengerType'");
        }
        if (!sharedRealm.d("class_TicketsPassengerType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TicketsPassengerType' for field 'ticketsPassengerType'");
        }
        Table ticketsPassengerTypeTable = sharedRealm.c("class_TicketsPassengerType");
        if (!table.g(columnInfo.ticketsPassengerTypeIndex).a(ticketsPassengerTypeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'ticketsPassengerType': '" + table.g(columnInfo.ticketsPassengerTypeIndex).i() + "' expected - was '" + ticketsPassengerTypeTable.i() + "'");
        }
        if (!columnTypes.containsKey("ticketsGrouping")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsGrouping' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketsGrouping") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TicketsGrouping' for field 'ticketsGrouping'");
        }
        if (!sharedRealm.d("class_TicketsGrouping")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TicketsGrouping' for field 'ticketsGrouping'");
        }
        Table ticketsGroupingTable = sharedRealm.c("class_TicketsGrouping");
        if (!table.g(columnInfo.ticketsGroupingIndex).a(ticketsGroupingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'ticketsGrouping': '" + table.g(columnInfo.ticketsGroupingIndex).i() + "' expected - was '" + ticketsGroupingTable.i() + "'");
        }
        if (!columnTypes.containsKey("validityDuration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityDuration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("validityDuration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'validityDuration' in existing Realm file.");
        }
        if (table.k(columnInfo.validityDurationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityDuration' does support null values in the existing Realm file. Use corresponding boxed type for field 'validityDuration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("purchasable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'purchasable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("purchasable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'purchasable' in existing Realm file.");
        }
        if (table.k(columnInfo.purchasableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'purchasable' does support null values in the existing Realm file. Use corresponding boxed type for field 'purchasable' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this line means all 19 fields matched, and the returned column info carries the
        // indices that the accessors then use.
        return columnInfo;
    }

    /**
     * The same literal, "class_Ticket", is written out in initTable and validateTable. A change
     * here must be made in those methods as well, or they would address a different table.
     */
    public static String getTableName() {
        return "class_Ticket";
    }
}
