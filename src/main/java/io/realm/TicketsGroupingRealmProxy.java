/*
 * Backs a TicketGrouping model with a stored table row. Each field accessor reads or writes one
 * column of the "class_TicketsGrouping" table through the row held in proxyState, using column
 * indexes kept in the nested column-info class. The static methods set up and check that storage.
 * createTable and createRealmObjectSchema build a 14-column layout, first creating the
 * TicketsCategory and TicketZone definitions it links to when they are absent, and validateTable
 * checks an existing table against the same layout before returning the column indexes.
 * copyOrUpdate and copy move a plain object graph into a Realm, sharing one cache map so that a
 * source object met twice in one copy is copied only once. Identity for equals and hashCode is the
 * Realm path, the table name and the row index, never field contents.
 */
package io.realm;

import app.route.model.TicketCategory;
import app.route.model.TicketGrouping;
import app.route.model.ZoneGrouping;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

/**
 * Serves as both the model subclass and a RealmObjectProxy. W() hands out proxyState, which is how
 * copyOrUpdate and the link setter reach another proxy's Realm and row.
 */
public class TicketsGroupingRealmProxy extends TicketGrouping
        implements RealmObjectProxy, e2 {

    /**
     * Holds the column index of each of the 14 fields of one table. Every index is a public long
     * so the accessors read it directly on each call. validateTable builds an instance, and the
     * a(ColumnInfo) and clone() methods copy one.
     */
    static final class TicketsGroupingColumnInfo extends ColumnInfo
            implements Cloneable {

        public long groupingIdIndex;
        public long opcoIdIndex;
        public long categoryIdIndex;
        public long groupingZoneIdIndex;
        public long labelIndex;
        public long descriptionIndex;
        public long areaMapIndex;
        public long areaDescriptionIndex;
        public long iconIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        public long ticketsCategoryIndex;
        public long ticketZonesIndex;
        public long positionIndex;

        /**
         * Fills each index from a(path, table, ...) using the fixed class name "TicketsGrouping"
         * and a field name, and records the same name and index pair in indicesMap. The map is
         * sized for the 14 fields and passed to a(indicesMap) only after all entries are in. A new
         * field has to be added here, in a(ColumnInfo), in the static name list and in
         * validateTable to stay consistent.
         */
        TicketsGroupingColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.groupingIdIndex = a(path, table, "TicketsGrouping", "groupingId");
            indicesMap.put("groupingId", this.groupingIdIndex);

            this.opcoIdIndex = a(path, table, "TicketsGrouping", "opcoId");
            indicesMap.put("opcoId", this.opcoIdIndex);

            this.categoryIdIndex = a(path, table, "TicketsGrouping", "categoryId");
            indicesMap.put("categoryId", this.categoryIdIndex);

            this.groupingZoneIdIndex = a(path, table, "TicketsGrouping", "groupingZoneId");
            indicesMap.put("groupingZoneId", this.groupingZoneIdIndex);

            this.labelIndex = a(path, table, "TicketsGrouping", "label");
            indicesMap.put("label", this.labelIndex);

            this.descriptionIndex = a(path, table, "TicketsGrouping", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.areaMapIndex = a(path, table, "TicketsGrouping", "areaMap");
            indicesMap.put("areaMap", this.areaMapIndex);

            this.areaDescriptionIndex = a(path, table, "TicketsGrouping", "areaDescription");
            indicesMap.put("areaDescription", this.areaDescriptionIndex);

            this.iconIndex = a(path, table, "TicketsGrouping", "icon");
            indicesMap.put("icon", this.iconIndex);

            this.createdAtIndex = a(path, table, "TicketsGrouping", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.updatedAtIndex = a(path, table, "TicketsGrouping", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            this.ticketsCategoryIndex = a(path, table, "TicketsGrouping", "ticketsCategory");
            indicesMap.put("ticketsCategory", this.ticketsCategoryIndex);

            this.ticketZonesIndex = a(path, table, "TicketsGrouping", "ticketZones");
            indicesMap.put("ticketZones", this.ticketZonesIndex);

            this.positionIndex = a(path, table, "TicketsGrouping", "position");
            indicesMap.put("position", this.positionIndex);

            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final TicketsGroupingColumnInfo srcInfo = (TicketsGroupingColumnInfo) src;
            this.groupingIdIndex = srcInfo.groupingIdIndex;
            this.opcoIdIndex = srcInfo.opcoIdIndex;
            this.categoryIdIndex = srcInfo.categoryIdIndex;
            this.groupingZoneIdIndex = srcInfo.groupingZoneIdIndex;
            this.labelIndex = srcInfo.labelIndex;
            this.descriptionIndex = srcInfo.descriptionIndex;
            this.areaMapIndex = srcInfo.areaMapIndex;
            this.areaDescriptionIndex = srcInfo.areaDescriptionIndex;
            this.iconIndex = srcInfo.iconIndex;
            this.createdAtIndex = srcInfo.createdAtIndex;
            this.updatedAtIndex = srcInfo.updatedAtIndex;
            this.ticketsCategoryIndex = srcInfo.ticketsCategoryIndex;
            this.ticketZonesIndex = srcInfo.ticketZonesIndex;
            this.positionIndex = srcInfo.positionIndex;

            a(srcInfo.b());
        }

        @Override
        public final TicketsGroupingColumnInfo clone() {
            return (TicketsGroupingColumnInfo) super.clone();
        }

    }

    // Field names of the schema, in column order
    static {
        // These are the same 14 names, one for one, as the columns that createTable adds and the
        // properties that createRealmObjectSchema defines; keep all three in step.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("groupingId");
        fieldNames.add("opcoId");
        fieldNames.add("categoryId");
        fieldNames.add("groupingZoneId");
        fieldNames.add("label");
        fieldNames.add("description");
        fieldNames.add("areaMap");
        fieldNames.add("areaDescription");
        fieldNames.add("icon");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("ticketsCategory");
        fieldNames.add("ticketZones");
        fieldNames.add("position");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in initialize(). Every accessor takes its column index from here, so it has to
     * describe the same table that the row in proxyState belongs to.
     */
    private TicketsGroupingColumnInfo columnInfo;
    /**
     * Stays null until initialize() runs. Java runs the TicketGrouping constructor before this
     * class's constructor body, so any accessor reached from there would find it null, which is
     * why each accessor checks it first.
     */
    private ProxyState<TicketGrouping> proxyState;
    /**
     * Caches the list wrapper that u2() builds. It is null until the first u2() call and is then
     * reused on every later call.
     */
    private RealmList<ZoneGrouping> ticketZonesList;

    /**
     * Skips initialize() if an accessor already ran it during the superclass constructor, so the
     * state created then is kept rather than replaced. proxyState.g() is then called on whichever
     * state exists.
     */
    TicketsGroupingRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    private void initialize() {
        // Takes the column info and four further values from the context object that BaseRealm.h
        // supplies. The cast on the next line assumes that context was prepared with a
        // TicketsGroupingColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        columnInfo = (TicketsGroupingColumnInfo) context.c();

        // The new ProxyState is bound to this proxy and to TicketGrouping.class, then receives the
        // four context values in the order e, f, b, d.
        proxyState = new ProxyState<TicketGrouping>(TicketGrouping.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState W() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int k() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.groupingIdIndex);
    }

    @Override
    public void d(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                // Returns without writing and without throwing, so the caller gets no sign that
                // the value was dropped.
                return;
            }
            Row row = proxyState.d();
            row.getTable().b(columnInfo.groupingIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.groupingIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int d() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Uses the same read path and int narrowing as k(), applied to the opcoId column.
        return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    @Override
    public void b(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.opcoIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int b0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads categoryId. copy() pairs this getter with o(int), so getters and setters are
        // matched by column, not by name.
        return (int) proxyState.d().getLong(columnInfo.categoryIdIndex);
    }

    @Override
    public void o(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.getTable().b(columnInfo.categoryIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.categoryIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int J() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads groupingZoneId. copy() passes the result to u(int).
        return (int) proxyState.d().getLong(columnInfo.groupingZoneIdIndex);
    }

    @Override
    public void u(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.getTable().b(columnInfo.groupingZoneIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.groupingZoneIdIndex, value);
        }
    }

    @Override
    public String e() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // May return null, because the setter stores null with setNull instead of rejecting it.
        return proxyState.d().getString(columnInfo.labelIndex);
    }

    @Override
    public void c(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            // The null test has to come before the string write, because the two paths call
            // different methods for null and for text.
            if (value == null) {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.labelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.labelIndex);
            } else {
                proxyState.d().setString(columnInfo.labelIndex, value);
            }
        }
    }

    @Override
    public String g() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads description. toString calls it twice, once to test for null and once to append.
        return proxyState.d().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void e(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.d().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    public String P() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads areaMap; the column is the one that u(String) writes.
        return proxyState.d().getString(columnInfo.areaMapIndex);
    }

    @Override
    public void u(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.areaMapIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.areaMapIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.areaMapIndex);
            } else {
                proxyState.d().setString(columnInfo.areaMapIndex, value);
            }
        }
    }

    @Override
    public String M() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads areaDescription, which m(String) writes.
        return proxyState.d().getString(columnInfo.areaDescriptionIndex);
    }

    @Override
    public void m(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.areaDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.areaDescriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.areaDescriptionIndex);
            } else {
                proxyState.d().setString(columnInfo.areaDescriptionIndex, value);
            }
        }
    }

    @Override
    public String h() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads icon, which l(String) writes.
        return proxyState.d().getString(columnInfo.iconIndex);
    }

    @Override
    public void l(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.iconIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.iconIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.iconIndex);
            } else {
                proxyState.d().setString(columnInfo.iconIndex, value);
            }
        }
    }

    @Override
    public String a() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads createdAt. The column holds text, and nothing here parses it or checks its format.
        return proxyState.d().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void a(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.createdAtIndex, row.getIndex(), value, true);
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

    @Override
    public String b() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads updatedAt; toString prints "null" when this returns null.
        return proxyState.d().getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void b(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.updatedAtIndex, row.getIndex(), value, true);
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

    @Override
    public TicketCategory m3() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        if (proxyState.d().isNullLink(columnInfo.ticketsCategoryIndex)) {
            return null;
        }
        return proxyState.c().a(TicketCategory.class, proxyState.d().getLink(columnInfo.ticketsCategoryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void a(TicketCategory value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("ticketsCategory")) {
                return;
            }
            if (value != null && !h1.a(value)) {
                value = ((Realm) proxyState.c()).a(value);
            }
            Row row = proxyState.d();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketsCategoryIndex);
            } else {
                if (!h1.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Compares the two Realm objects by reference with !=, so two separate instances
                // open on the same file count as different here and the call throws.
                if (((RealmObjectProxy)value).W().c() != proxyState.c()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Only the target's row index is stored. The column was tied to the
                // TicketsCategory table when it was created, as validateTable checks.
                row.getTable().a(columnInfo.ticketsCategoryIndex, row.getIndex(), ((RealmObjectProxy) value).W().d().getIndex(), true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                // null clears the link through nullifyLink instead of writing an index.
                proxyState.d().nullifyLink(columnInfo.ticketsCategoryIndex);
            } else {
                // No conversion is tried on this path: a value that fails either h1 check throws,
                // and both failures give the same message.
                if (!h1.a(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                } else if (!h1.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).W().c() != proxyState.c()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.d().setLink(columnInfo.ticketsCategoryIndex, ((RealmObjectProxy) value).W().d().getIndex());
            }
        }
    }

    @Override
    public RealmList<ZoneGrouping> u2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();

        RealmList<ZoneGrouping> tempTicketGrouping = ticketZonesList;
        if (tempTicketGrouping != null) {
            return tempTicketGrouping;
        } else {
            Class classObj = ZoneGrouping.class;
            // The list is tied to the row present when it is first built, and the cached wrapper
            // is never rebuilt afterwards.
            LinkView realmLink = proxyState.d().getLinkList(columnInfo.ticketZonesIndex);
            ticketZonesList = new RealmList<ZoneGrouping>(classObj, realmLink, proxyState.c());
            return ticketZonesList;
        }

    }

    @Override
    @SuppressWarnings("cast")
    public int d0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        // Reads position with the same int narrowing as the other int getters.
        return (int) proxyState.d().getLong(columnInfo.positionIndex);
    }

    @Override
    public void h(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            row.getTable().b(columnInfo.positionIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.positionIndex, value);
        }
    }

    /**
     * Has three outcomes, checked in this order. It throws when the object's Realm differs from
     * realm in field a, which the message describes as a Realm instance on another thread. It
     * returns the object itself when its Realm has the same path as realm. Otherwise it returns a
     * cached copy or makes a new one. A plain object that is not a RealmObjectProxy skips both
     * checks and is always found in the cache or copied.
     */
    public static TicketGrouping copyOrUpdate(Realm realm, TicketGrouping object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).W().c() != null
                && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // Path equality, not instance identity, decides reuse here. An object from another
        // instance on the same file is therefore returned unchanged once the first check has let
        // it through.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).W().c() != null
                && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // A source object already copied in this run, for example one reached twice through zone
        // lists, maps to the same managed copy instead of getting a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
                ? (TicketGrouping) cachedRealmObject
                : copy(realm, object, update, cache);
    }

    /**
     * Creates the target row with realm.a(TicketGrouping.class, false, empty list) and puts it in
     * the cache before copying any field. A reference cycle that leads back to newObject therefore
     * finds this object instead of starting another copy. Scalars are copied through the setters,
     * then the category link, then the zone list, and position comes last.
     */
    public static TicketGrouping copy(Realm realm, TicketGrouping newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketGrouping) cachedRealmObject;
        }

        TicketGrouping realmObject = realm.a(TicketGrouping.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Add all non-"object reference" fields
        realmObject.d(newObject.k());
        realmObject.b(newObject.d());
        realmObject.o(newObject.b0());
        realmObject.u(newObject.J());
        realmObject.c(newObject.e());
        realmObject.e(newObject.g());
        realmObject.u(newObject.P());
        realmObject.m(newObject.M());
        realmObject.l(newObject.h());
        realmObject.a(newObject.a());
        realmObject.b(newObject.b());

        // Add object references
        TicketCategory ticketsCategoryObj = newObject.m3();
        if (ticketsCategoryObj != null) {
            TicketCategory cacheTicketsCategory = (TicketCategory) cache.get(ticketsCategoryObj);
            if (cacheTicketsCategory != null) {
                realmObject.a(cacheTicketsCategory);
            } else {
                realmObject.a(b2.b(realm, ticketsCategoryObj, update, cache));
            }
        } else {
            realmObject.a((TicketCategory) null);
        }
        // A null source list adds nothing. For example, with 3 zones where only the second is
        // cached, the first and third go through TicketZoneRealmProxy.copyOrUpdate, and all three
        // are appended in source order.
        RealmList<ZoneGrouping> ticketZonesList = newObject.u2();
        if (ticketZonesList != null) {
            RealmList<ZoneGrouping> ticketZonesRealmList = realmObject.u2();
            // size() is read on each pass, and the index walk keeps the source order in the target
            // list.
            for (int i = 0; i < ticketZonesList.size(); i++) {
                ZoneGrouping cachezoneGrouping = (ZoneGrouping) cache.get(ticketZonesList.get(i));
                if (cachezoneGrouping != null) {
                    ticketZonesRealmList.add(cachezoneGrouping);
                } else {
                    ticketZonesRealmList.add(TicketZoneRealmProxy.copyOrUpdate(realm, ticketZonesList.get(i), update, cache));
                }
            }
        }
        realmObject.h(newObject.d0());
        return realmObject;
    }

    /**
     * Checks, in this order: that the table exists, the column count, the table.k() check reported
     * as a removed primary key, then each field's presence, type and null setting, plus the target
     * table of the two reference fields. The first failure throws RealmMigrationNeededException
     * carrying the Realm path. On success it returns a column-info object built from the same
     * table.
     */
    public static TicketsGroupingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsGrouping")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsGrouping' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsGrouping");
        final long columnCount = table.h();
        // With 14 columns nothing happens here. With 13 the method always throws. With 15 it logs
        // through RealmLog.a if allowExtraColumns is true and throws otherwise, and validation
        // then goes on with the extra column left unchecked.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Maps each column name to its type for the presence and type checks. If two columns share
        // a name, the later column's type is kept.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks because the null-setting and link-target checks need the
        // column indexes it holds.
        final TicketsGroupingColumnInfo columnInfo = new TicketsGroupingColumnInfo(sharedRealm.getPath(), table);

        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        if (!columnTypes.containsKey("groupingId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupingId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The int fields must be INTEGER and are rejected when table.k(index) holds. The String
        // fields below are rejected in the opposite case, which matches the false and true flags
        // that createTable passes for the two kinds.
        if (columnTypes.get("groupingId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'groupingId' in existing Realm file.");
        }
        if (table.k(columnInfo.groupingIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupingId' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupingId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opcoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opcoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opcoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'opcoId' in existing Realm file.");
        }
        if (table.k(columnInfo.opcoIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opcoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'opcoId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'categoryId' in existing Realm file.");
        }
        if (table.k(columnInfo.categoryIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'categoryId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("groupingZoneId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupingZoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupingZoneId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'groupingZoneId' in existing Realm file.");
        }
        if (table.k(columnInfo.groupingZoneIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupingZoneId' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupingZoneId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.k(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("areaMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaMap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaMap") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaMap' in existing Realm file.");
        }
        if (!table.k(columnInfo.areaMapIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaMap' is required. Either set @Required to field 'areaMap' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("areaDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaDescription' in existing Realm file.");
        }
        if (!table.k(columnInfo.areaDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaDescription' is required. Either set @Required to field 'areaDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.k(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("ticketsCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketsCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The reference field must be an OBJECT column. Its target table must also exist and match
        // what table.g(index) reports for the column, and the error text names both tables.
        if (columnTypes.get("ticketsCategory") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TicketsCategory' for field 'ticketsCategory'");
        }
        if (!sharedRealm.d("class_TicketsCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TicketsCategory' for field 'ticketsCategory'");
        }
        Table ticketsCategoryTable = sharedRealm.c("class_TicketsCategory");
        if (!table.g(columnInfo.ticketsCategoryIndex).a(ticketsCategoryTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'ticketsCategory': '" + table.g(columnInfo.ticketsCategoryIndex).i() + "' expected - was '" + ticketsCategoryTable.i() + "'");
        }
        // ticketZones must be a LIST column that points at class_TicketZone, checked the same way
        // as the object link above.
        if (!columnTypes.containsKey("ticketZones")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketZones'");
        }
        if (columnTypes.get("ticketZones") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TicketZone' for field 'ticketZones'");
        }
        if (!sharedRealm.d("class_TicketZone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TicketZone' for field 'ticketZones'");
        }
        Table ticketZonesTable = sharedRealm.c("class_TicketZone");
        if (!table.g(columnInfo.ticketZonesIndex).a(ticketZonesTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'ticketZones': '" + table.g(columnInfo.ticketZonesIndex).i() + "' expected - was '" + ticketZonesTable.i() + "'");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.k(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed; the indexes returned are the ones the
        // accessors will use.
        return columnInfo;
    }

    /**
     * Returns the existing "TicketsGrouping" schema when realmSchema.a reports it. Otherwise it
     * adds the 14 properties in column order. The two reference properties need their target
     * schema, so TicketsCategory is created through b2.a, and TicketZone through
     * TicketZoneRealmProxy.createRealmObjectSchema, first whenever either is missing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsGrouping")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsGrouping");
            // The last flag is true for each int property and false for each String property, the
            // reverse of the flags createTable passes for the same columns.
            realmObjectSchema.a(new Property("groupingId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("categoryId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("groupingZoneId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("areaMap", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("areaDescription", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.a("TicketsCategory")) {
                b2.a(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketsCategory", RealmFieldType.OBJECT, realmSchema.c("TicketsCategory")));
            if (!realmSchema.a("TicketZone")) {
                TicketZoneRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("ticketZones", RealmFieldType.LIST, realmSchema.c("TicketZone")));
            realmObjectSchema.a(new Property("position", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsGrouping");
    }

    /**
     * Creates and fills the table only when sharedRealm.d reports it absent. An existing table is
     * returned as it is, with no column checks; those are left to validateTable.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsGrouping")) {
            Table table = sharedRealm.c("class_TicketsGrouping");
            table.a(RealmFieldType.INTEGER, "groupingId", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.INTEGER, "categoryId", false);
            table.a(RealmFieldType.INTEGER, "groupingZoneId", false);
            table.a(RealmFieldType.STRING, "label", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "areaMap", true);
            table.a(RealmFieldType.STRING, "areaDescription", true);
            table.a(RealmFieldType.STRING, "icon", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            // Link columns take the target Table itself, so the target table has to exist before
            // the link column can be added.
            if (!sharedRealm.d("class_TicketsCategory")) {
                b2.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "ticketsCategory", sharedRealm.c("class_TicketsCategory"));
            if (!sharedRealm.d("class_TicketZone")) {
                TicketZoneRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "ticketZones", sharedRealm.c("class_TicketZone"));
            table.a(RealmFieldType.INTEGER, "position", false);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsGrouping");
    }

    public static String getTableName() {
        // The same name is used by createTable and validateTable, and the "class_" prefix is part
        // of the stored name.
        return "class_TicketsGrouping";
    }

    @Override
    public String toString() {
        // Bails out before any getter runs, so a proxy that fails h1.b prints a fixed text instead
        // of reading its row.
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketsGrouping = [");
        stringBuilder.append("{").append("groupingId").append(":");
stringBuilder.append(k());
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("opcoId").append(":");
stringBuilder.append(d());
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("categoryId").append(":");
stringBuilder.append(b0());
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("groupingZoneId").append(":");
stringBuilder.append(J());
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("label").append(":");
stringBuilder.append(e() != null ? e() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("description").append(":");
stringBuilder.append(g() != null ? g() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("areaMap").append(":");
stringBuilder.append(P() != null ? P() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("areaDescription").append(":");
stringBuilder.append(M() != null ? M() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("icon").append(":");
stringBuilder.append(h() != null ? h() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("createdAt").append(":");
stringBuilder.append(a() != null ? a() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("updatedAt").append(":");
stringBuilder.append(b() != null ? b() : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ticketsCategory").append(":");
stringBuilder.append(m3() != null ? "TicketsCategory" : "null");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("ticketZones").append(":");
stringBuilder.append("RealmList<TicketZone>[").append(u2().size()).append("]");
stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("position").append(":");
stringBuilder.append(d0());
stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TicketsGroupingRealmProxy.class != o.getClass()) return false;

        TicketsGroupingRealmProxy aTicketsGrouping = (TicketsGroupingRealmProxy) o;

        String realmName = proxyState.c().getPath();
        String otherRealmName = aTicketsGrouping.proxyState.c().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicketsGrouping.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; the path and table name must match first, because the
        // same index in another table or file is a different object.
        if (proxyState.d().getIndex() != aTicketsGrouping.proxyState.d().getIndex()) return false;

        return true;
    }


}
