/*
 * Realm proxy for a ContactSettings object stored in the "SupportDataResponse" table, which has
 * exactly three link-list fields: emailSubjects to EmailSubject, holidays to Holiday and
 * phoneHours to PhoneHour. Static methods create the schema and the table, creating each linked
 * class first when it is absent. They also validate an existing table against that layout and copy
 * an object with its three lists into a Realm through a shared cache. Each instance takes its
 * column info and proxy state from the context returned by BaseRealm.h.get(), and the getters M1,
 * n0 and W1 each build a RealmList over one column on first call and cache it. Equality and
 * hashing go by realm path, table name and row index.
 */
package io.realm;

import app.sync.model.ContactSettings;
import app.sync.model.HolidayRecord;
import app.sync.model.PhoneHoursRecord;
import app.sync.model.SubjectRecord;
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

public class SupportDataResponseRealmProxy extends ContactSettings
    implements RealmObjectProxy, s1 {

    /**
     * Holds one long per list field: b for emailSubjects, c for holidays and d for phoneHours. The
     * getters pass them to getLinkList and validateTable passes them to table.g, so the pairing of
     * letter to field must match in all of these places.
     */
    static final class SupportDataResponseColumnInfo extends ColumnInfo
        implements Cloneable {

        public long b;
        public long c;
        public long d;

        /**
         * Each field's value is stored both in its own member and under its name in a three-entry
         * map, in the order emailSubjects, holidays, phoneHours. The map is then passed to a(Map).
         */
        SupportDataResponseColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.b = this.a(path, table, "SupportDataResponse", "emailSubjects");
            indicesMap.put("emailSubjects", this.b);
            this.c = this.a(path, table, "SupportDataResponse", "holidays");
            indicesMap.put("holidays", this.c);
            this.d = this.a(path, table, "SupportDataResponse", "phoneHours");
            indicesMap.put("phoneHours", this.d);

            this.a(indicesMap);
        }

        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void a(ColumnInfo src) {
            // The cast throws ClassCastException for any other ColumnInfo subclass. All three
            // members are copied before the value from src.b() is passed to a.
            final SupportDataResponseColumnInfo srcInfo = (SupportDataResponseColumnInfo) src;
            final SupportDataResponseColumnInfo dstInfo = this;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;

            this.a(srcInfo.b());
        }

        @Override
        public final SupportDataResponseColumnInfo clone() {
            // Narrows super.clone() to this type so callers need no cast.
            return (SupportDataResponseColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in q3, from context.c().
     */
    private SupportDataResponseColumnInfo columnInfo;
    /**
     * Null until q3 runs; the constructor and every list getter run q3 while it is still null.
     */
    private ProxyState<ContactSettings> proxyState;
    /**
     * f, g and h cache the RealmLists for emailSubjects, holidays and phoneHours. Each is null
     * until its getter's first call and after that stays the same instance.
     */
    private RealmList<SubjectRecord> f;
    private RealmList<HolidayRecord> g;
    private RealmList<PhoneHoursRecord> h;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("emailSubjects");
        fieldNames.add("holidays");
        fieldNames.add("phoneHours");
        Collections.unmodifiableList(fieldNames);
    }

    SupportDataResponseRealmProxy() {
        // Since each getter also runs q3 when proxyState is null, this check keeps q3 from running
        // twice if a getter got there first. proxyState.g() needs the state to exist.
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.g();
    }

    @SuppressWarnings("cast")
    private void q3() {
        // Its c() must be a SupportDataResponseColumnInfo, or the cast throws ClassCastException.
        // The values from e(), f(), b() and d() are then copied into the new proxy state.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (SupportDataResponseColumnInfo)context.c();
        this.proxyState = new ProxyState<ContactSettings>(ContactSettings.class, this);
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
    public RealmList<SubjectRecord> M1() {
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.c().c();
        // use the cached value if available
        if (this.f != null) {
            return this.f;
        } else {
            // Runs only on the first call: wraps the link list at column b (emailSubjects) of this
            // row and keeps it in f.
            final LinkView linkView = this.proxyState.d().getLinkList(this.columnInfo.b);
            this.f = new RealmList<SubjectRecord>(SubjectRecord.class, linkView,
                this.proxyState.c());
            return this.f;
        }
    }

    @Override
    public RealmList<HolidayRecord> n0() {
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.c().c();
        // use the cached value if available
        if (this.g != null) {
            return this.g;
        } else {
            // Runs only on the first call: wraps the link list at column c (holidays) and keeps it
            // in g, separate from the other two caches.
            final LinkView linkView = this.proxyState.d().getLinkList(this.columnInfo.c);
            this.g = new RealmList<HolidayRecord>(HolidayRecord.class, linkView,
                this.proxyState.c());
            return this.g;
        }
    }

    @Override
    public RealmList<PhoneHoursRecord> W1() {
        if (this.proxyState == null) {
            q3();
        }
        this.proxyState.c().c();
        // use the cached value if available
        if (this.h != null) {
            return this.h;
        } else {
            // Runs only on the first call: wraps the link list at column d (phoneHours) and keeps
            // it in h.
            final LinkView linkView = this.proxyState.d().getLinkList(this.columnInfo.d);
            this.h = new RealmList<PhoneHoursRecord>(PhoneHoursRecord.class, linkView,
                this.proxyState.c());
            return this.h;
        }
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // Returns the existing schema when present. Otherwise each list property is added only
        // after the class it points to exists, creating that class first when absent, in the order
        // EmailSubject (through v.a), Holiday, PhoneHour. The properties end up in that same
        // order.
        if (!realmSchema.a("SupportDataResponse")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.b("SupportDataResponse");
            if (!realmSchema.a("EmailSubject")) {
                v.a(realmSchema);
            }
            realmObjectSchema.a(new Property("emailSubjects", RealmFieldType.LIST, realmSchema.c("EmailSubject")));
            if (!realmSchema.a("Holiday")) {
                HolidayRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("holidays", RealmFieldType.LIST, realmSchema.c("Holiday")));
            if (!realmSchema.a("PhoneHour")) {
                PhoneHourRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("phoneHours", RealmFieldType.LIST, realmSchema.c("PhoneHour")));
            return realmObjectSchema;
        }
        return realmSchema.c("SupportDataResponse");
    }

    public static Table a(SharedRealm sharedRealm) {
        // Table-level counterpart: each linked table is created when missing, just before the list
        // column that links to it is added, so every column gets an existing target. An existing
        // class_SupportDataResponse table is returned with no columns added.
        if (!sharedRealm.d("class_SupportDataResponse")) {
            final Table table = sharedRealm.c("class_SupportDataResponse");
            if (!sharedRealm.d("class_EmailSubject")) {
                v.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "emailSubjects", sharedRealm.c("class_EmailSubject"));
            if (!sharedRealm.d("class_Holiday")) {
                HolidayRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "holidays", sharedRealm.c("class_Holiday"));
            if (!sharedRealm.d("class_PhoneHour")) {
                PhoneHourRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "phoneHours", sharedRealm.c("class_PhoneHour"));
            table.b("");
            return table;
        }
        return sharedRealm.c("class_SupportDataResponse");
    }

    public static SupportDataResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in order, and the first failure throws RealmMigrationNeededException: table
        // present, column count, primary key, then the fields in turn. For emailSubjects, holidays
        // and phoneHours, each column's presence, LIST type, target class and target table are
        // checked. Column info is returned only when all of them pass.
        if (!sharedRealm.d("class_SupportDataResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SupportDataResponse' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.c("class_SupportDataResponse");
        final long columnCount = table.h();
        // Exactly three columns are expected. Fewer always throws; more throws unless
        // allowExtraColumns is set, which only logs the count. With 4 columns and
        // allowExtraColumns false, the message ends "expected 3 but was 4"; with it true, 4 is
        // logged and all four columns go into columnTypes.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type, extra columns included, so each field is found by
        // name rather than by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks, since the target-table checks read its b, c and d.
        final SupportDataResponseColumnInfo columnInfo = new SupportDataResponseColumnInfo(
                sharedRealm.getPath(), table);

        // Primary Key check.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // A missing or mistyped emailSubjects column throws here, before holidays or phoneHours
        // are looked at.
        if (!columnTypes.containsKey("emailSubjects")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'emailSubjects'");
        }
        if (columnTypes.get("emailSubjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'EmailSubject' for field 'emailSubjects'");
        }
        if (!sharedRealm.d("class_EmailSubject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_EmailSubject' for field 'emailSubjects'");
        }
        final Table emailSubjectTable = sharedRealm.c("class_EmailSubject");
        // A LIST type alone does not fix the target class, so the table behind column b is
        // compared with class_EmailSubject. The holidays and phoneHours checks below repeat this
        // with c and d.
        if (!table.g(columnInfo.b).a(emailSubjectTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'emailSubjects': '" + table.g(columnInfo.b).i() + "' expected - was '" + emailSubjectTable.i() + "'");
        }

        if (!columnTypes.containsKey("holidays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'holidays'");
        }
        if (columnTypes.get("holidays") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Holiday' for field 'holidays'");
        }
        if (!sharedRealm.d("class_Holiday")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Holiday' for field 'holidays'");
        }
        final Table holidayTable = sharedRealm.c("class_Holiday");
        if (!table.g(columnInfo.c).a(holidayTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'holidays': '" + table.g(columnInfo.c).i() + "' expected - was '" + holidayTable.i() + "'");
        }

        if (!columnTypes.containsKey("phoneHours")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneHours'");
        }
        if (columnTypes.get("phoneHours") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PhoneHour' for field 'phoneHours'");
        }
        if (!sharedRealm.d("class_PhoneHour")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PhoneHour' for field 'phoneHours'");
        }
        final Table phoneHourTable = sharedRealm.c("class_PhoneHour");
        if (!table.g(columnInfo.d).a(phoneHourTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'phoneHours': '" + table.g(columnInfo.d).i() + "' expected - was '" + phoneHourTable.i() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_SupportDataResponse";
    }

    @SuppressWarnings("cast")
    public static ContactSettings copyOrUpdate(Realm realm, ContactSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose realm's a differs from realm.a is rejected, as the message says, for
        // belonging to another thread's Realm. This runs before the same-path shortcut, so such an
        // object is never returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() != null && ((RealmObjectProxy) object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already in a Realm at the same path is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        ContactSettings realmObject = null;
        // A source already copied during this operation is answered from cache instead of being
        // copied again.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactSettings) cachedRealmObject;
        } else {
            realmObject = a(realm, object, update, cache);
        }
        return realmObject;
    }

    public static ContactSettings a(Realm realm, ContactSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Creates a new SupportDataResponse object in realm and fills its three lists from
        // newObject in the order emailSubjects, holidays, phoneHours, all through the same cache.
        // update is passed on unchanged to each element copy.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContactSettings) cachedRealmObject;
        }

        final ContactSettings realmObject = realm.a(ContactSettings.class, false, Collections.emptyList());
        // Put into cache before any element is copied, so a nested copy that leads back to
        // newObject gets this object instead of starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final ContactSettings realmObjectSource = newObject;
        final ContactSettings realmObjectCopy = realmObject;

        final RealmList<SubjectRecord> emailSubjectsList = realmObjectSource.M1();
        // A null list on the source is skipped and the copy's list is left as created; the other
        // two lists are still copied.
        if (emailSubjectsList != null) {
            final RealmList<SubjectRecord> emailSubjectsRealmList = realmObjectCopy.M1();
            for (int i = 0; i < emailSubjectsList.size(); i++) {
                final SubjectRecord emailSubjectsItem = emailSubjectsList.get(i);
                // Each element copied earlier in this operation is added as its existing copy; the
                // rest go through v.b. One entry is added per source index, so order and repeats
                // are kept: a source list [A, B, A] adds three entries.
                final SubjectRecord emailSubject = (SubjectRecord) cache.get(emailSubjectsItem);
                if (emailSubject != null) {
                    emailSubjectsRealmList.add(emailSubject);
                } else {
                    emailSubjectsRealmList.add(v.b(realm, emailSubjectsList.get(i), update, cache));
                }
            }
        }

        final RealmList<HolidayRecord> holidaysList = realmObjectSource.n0();
        if (holidaysList != null) {
            final RealmList<HolidayRecord> holidaysRealmList = realmObjectCopy.n0();
            for (int i = 0; i < holidaysList.size(); i++) {
                final HolidayRecord holidaysItem = holidaysList.get(i);
                // Applies the same reuse rule as above, with HolidayRealmProxy.copyOrUpdate for
                // elements not yet in cache.
                final HolidayRecord holiday = (HolidayRecord) cache.get(holidaysItem);
                if (holiday != null) {
                    holidaysRealmList.add(holiday);
                } else {
                    holidaysRealmList.add(HolidayRealmProxy.copyOrUpdate(realm, holidaysList.get(i), update, cache));
                }
            }
        }

        final RealmList<PhoneHoursRecord> phoneHoursList = realmObjectSource.W1();
        if (phoneHoursList != null) {
            final RealmList<PhoneHoursRecord> phoneHoursRealmList = realmObjectCopy.W1();
            for (int i = 0; i < phoneHoursList.size(); i++) {
                final PhoneHoursRecord phoneHoursItem = phoneHoursList.get(i);
                // Applies the same reuse rule, with PhoneHourRealmProxy.copyOrUpdate for elements
                // not yet in cache.
                final PhoneHoursRecord phoneHour = (PhoneHoursRecord) cache.get(phoneHoursItem);
                if (phoneHour != null) {
                    phoneHoursRealmList.add(phoneHour);
                } else {
                    phoneHoursRealmList.add(PhoneHourRealmProxy.copyOrUpdate(realm, phoneHoursList.get(i), update, cache));
                }
            }
        }

        return realmObject;


    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact class SupportDataResponseRealmProxy can be equal; a plain ContactSettings
        // never is.
        if (o == null || o.getClass() != SupportDataResponseRealmProxy.class) return false;

        SupportDataResponseRealmProxy aSupportDataResponse = (SupportDataResponseRealmProxy)o;

        // Two proxies are equal when they have the same realm path, the same table name and the
        // same row index, each compared null-safely, so two null paths count as equal.
        final String path = this.proxyState.c().getPath();
        final String otherPath = aSupportDataResponse.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = this.proxyState.d().getTable().i();
        final String otherTableName = aSupportDataResponse.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        //noinspection RedundantIfStatement
        if (this.proxyState.d().getIndex() != aSupportDataResponse.proxyState.d().getIndex()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        final String path = this.proxyState.c().getPath();
        final String tableName = this.proxyState.d().getTable().i();
        final long rowIndex = this.proxyState.d().getIndex();

        // Hashes the three values that equals compares, so equal proxies share a hash. The row
        // index is folded to int by XOR of its halves: index 7 gives 7, and index 2^32 + 7 gives 7
        // ^ 1 = 6.
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // Returns the fixed text when h1.b(this) is false. Otherwise each list shows only its
        // size: sizes 2, 0 and 5 give SupportDataResponse =
        // [{emailSubjects:RealmList<EmailSubject>[2]},{holidays:RealmList<Holiday>[0]},{phoneHours:RealmList<PhoneHour>[5]}].
        if (!h1.b(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("SupportDataResponse = [");
        stringBuilder.append("{emailSubjects:");
        stringBuilder.append("RealmList<EmailSubject>[").append(M1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{holidays:");
        stringBuilder.append("RealmList<Holiday>[").append(n0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneHours:");
        stringBuilder.append("RealmList<PhoneHour>[").append(W1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
