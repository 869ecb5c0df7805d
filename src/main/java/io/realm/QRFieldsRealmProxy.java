/*
 * Binds a fifteen-column QRFields table to TicketProduct objects: each accessor reads or writes
 * one column of the row held by proxyState, using a column index stored in QRFieldsColumnInfo.
 * Both columnInfo and proxyState are filled lazily by initialize() from the RealmObjectContext
 * that BaseRealm.h.get() returns, and every accessor checks for a null proxyState first, so
 * callers need no set-up call. Five columns (field0, field1, field2, field10, field13) hold
 * integers exposed as int, and the other ten hold strings whose setters accept null. The static
 * helpers create the table and schema, check an existing table against the same fifteen names and
 * types, and copy a TicketProduct into a Realm through a cache of objects already copied.
 */
package io.realm;

import app.ticket.model.TicketProduct;
import io.realm.exceptions.RealmMigrationNeededException;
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

public class QRFieldsRealmProxy extends TicketProduct
        implements RealmObjectProxy, t0 {

    /**
     * Holds one column index per field, all resolved by name against a single table. The proxy's
     * accessors read only these fields, so an index that doesn't match the table makes the
     * matching getter and setter use whatever column sits at that index.
     */
    static final class QRFieldsColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        /**
         * Each fieldNIndex pairs with the column named fieldN; every accessor of the proxy picks
         * exactly one of these, for example x and X0 both use field0Index.
         */
        public long field0Index;
        public long field1Index;
        public long field2Index;
        public long field3Index;
        public long field4Index;
        public long field5Index;
        public long field6Index;
        public long field7Index;
        public long field8Index;
        public long field9Index;
        public long field10Index;
        public long field11Index;
        public long field12Index;
        public long field13Index;
        public long field14Index;

        /**
         * Resolves the names in the order field0 to field14, storing what a(path, table, QRFields,
         * name) returns both in the matching field and in indicesMap under that name, then passes
         * the full map to a(indicesMap). The map is sized for the fifteen entries. Adding a field
         * means a new index field, a new a(...) call with its map entry, and a matching line in
         * copyColumnInfoFrom, or the copied info will keep a stale value for it.
         */
        QRFieldsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.field0Index = a(path, table, "QRFields", "field0");
            indicesMap.put("field0", this.field0Index);
            this.field1Index = a(path, table, "QRFields", "field1");
            indicesMap.put("field1", this.field1Index);
            this.field2Index = a(path, table, "QRFields", "field2");
            indicesMap.put("field2", this.field2Index);
            this.field3Index = a(path, table, "QRFields", "field3");
            indicesMap.put("field3", this.field3Index);
            this.field4Index = a(path, table, "QRFields", "field4");
            indicesMap.put("field4", this.field4Index);
            this.field5Index = a(path, table, "QRFields", "field5");
            indicesMap.put("field5", this.field5Index);
            this.field6Index = a(path, table, "QRFields", "field6");
            indicesMap.put("field6", this.field6Index);
            this.field7Index = a(path, table, "QRFields", "field7");
            indicesMap.put("field7", this.field7Index);
            this.field8Index = a(path, table, "QRFields", "field8");
            indicesMap.put("field8", this.field8Index);
            this.field9Index = a(path, table, "QRFields", "field9");
            indicesMap.put("field9", this.field9Index);
            this.field10Index = a(path, table, "QRFields", "field10");
            indicesMap.put("field10", this.field10Index);
            this.field11Index = a(path, table, "QRFields", "field11");
            indicesMap.put("field11", this.field11Index);
            this.field12Index = a(path, table, "QRFields", "field12");
            indicesMap.put("field12", this.field12Index);
            this.field13Index = a(path, table, "QRFields", "field13");
            indicesMap.put("field13", this.field13Index);
            this.field14Index = a(path, table, "QRFields", "field14");
            indicesMap.put("field14", this.field14Index);

            a(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            // The cast throws ClassCastException when other is any other ColumnInfo subclass, so
            // only column info built for this model can be copied in.
            final QRFieldsColumnInfo otherInfo = (QRFieldsColumnInfo) other;
            this.field0Index = otherInfo.field0Index;
            this.field1Index = otherInfo.field1Index;
            this.field2Index = otherInfo.field2Index;
            this.field3Index = otherInfo.field3Index;
            this.field4Index = otherInfo.field4Index;
            this.field5Index = otherInfo.field5Index;
            this.field6Index = otherInfo.field6Index;
            this.field7Index = otherInfo.field7Index;
            this.field8Index = otherInfo.field8Index;
            this.field9Index = otherInfo.field9Index;
            this.field10Index = otherInfo.field10Index;
            this.field11Index = otherInfo.field11Index;
            this.field12Index = otherInfo.field12Index;
            this.field13Index = otherInfo.field13Index;
            this.field14Index = otherInfo.field14Index;

            // After the fifteen indices, the map from otherInfo.b() goes to a(...), the same call
            // the constructor makes with its own index map, so both paths end the same way.
            a(otherInfo.b());
        }

        @Override
        public final QRFieldsColumnInfo clone() {
            // Narrows the result of super.clone() so callers get a QRFieldsColumnInfo without a
            // cast of their own; the cast holds as long as super.clone() returns an object of the
            // runtime class.
            return (QRFieldsColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in initialize(), from the context's c(); every getter and setter reads its
     * indices, so it has to be set before any row access, which the null check on proxyState
     * ensures.
     */
    private QRFieldsColumnInfo columnInfo;
    /**
     * Set together with columnInfo in initialize(); a null value here is the signal each accessor
     * uses to run initialize() first.
     */
    private ProxyState<TicketProduct> proxyState;

    // Field names of the QRFields model; the list is built but not kept.
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("field0");
        fieldNames.add("field1");
        fieldNames.add("field2");
        fieldNames.add("field3");
        fieldNames.add("field4");
        fieldNames.add("field5");
        fieldNames.add("field6");
        fieldNames.add("field7");
        fieldNames.add("field8");
        fieldNames.add("field9");
        fieldNames.add("field10");
        fieldNames.add("field11");
        fieldNames.add("field12");
        fieldNames.add("field13");
        fieldNames.add("field14");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Runs initialize() unless proxyState is already set, then calls g() on the resulting state,
     * so a newly built proxy always leaves the constructor with both proxyState and columnInfo
     * filled.
     */
    QRFieldsRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.g();
    }

    /**
     * Returns the object unchanged when it is already a proxy whose Realm has the same path as
     * realm, returns the cached copy when cache already holds it, and otherwise delegates to copy
     * with the same flag and cache. The two instanceof blocks run in this order so that a proxy
     * from an instance with a different a field is rejected before the path comparison could
     * accept it.
     */
    public static TicketProduct copyOrUpdate(Realm realm, TicketProduct object,
                                                boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose proxyState.c() is null passes both checks and falls through to the
            // cache lookup like a plain object.
            if (proxy.W().c() != null) {
                if (proxy.W()
                        .c().a != realm.a) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.W().c() != null) {
                // Same path means the object already lives in this Realm, so no copy is made and
                // the caller gets its own reference back.
                if (proxy.W().c().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // A hit returns the proxy registered by an earlier copy, so copying the same source twice
        // with one cache yields one object rather than two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketProduct) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Pulls the column info and four further values from the context returned by
     * BaseRealm.h.get(); the four proxyState.a(...) calls take e(), f(), b() and d() in that
     * order. The cast of c() throws ClassCastException if the context holds column info for
     * another model.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        columnInfo = (QRFieldsColumnInfo) objectContext.c();

        this.proxyState = new ProxyState<TicketProduct>(TicketProduct.class, this);
        proxyState.a(objectContext.e());
        proxyState.a(objectContext.f());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
    }

    /**
     * Writes field10 as a long. When proxyState.e() is true the write goes through the row's table
     * with the column index, the row index and a true flag, and is skipped when proxyState.a() is
     * false; otherwise proxyState.c().c() runs first and the row's setLong stores the value. r1
     * reads the same column.
     */
    @Override
    public void A(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            // A false a() returns before the row is touched, so the value is dropped with no
            // exception; callers can't tell a skipped write from a done one.
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.field10Index, row.getIndex(), value, true);
        } else {
            // The call on proxyState.c() comes before each direct row write and each getter's read
            // throughout the class.
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.field10Index, value);
        }
    }

    /**
     * Reads field8 with getString after the call on proxyState.c(); Q0 writes this same column,
     * and toString prints a null result as the text null.
     */
    @Override
    public String B1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field8Index);
    }

    /**
     * Writes field1 through the same two paths as A, widening the int to the long the table
     * stores; i3 reads it back.
     */
    @Override
    public void C(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.field1Index, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.field1Index, value);
        }
    }

    /**
     * Writes field2 through the same two paths as A; z2 reads the column back and narrows it to
     * int.
     */
    @Override
    public void D(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.field2Index, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.field2Index, value);
        }
    }

    /**
     * Writes field9 as a string; p0 reads it back. A null value is never passed to a string
     * setter: it goes to the table's a(column, row, true) overload or to setNull, and only a
     * non-null value reaches the overload with a value or setString.
     */
    @Override
    public void D0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // The null check is repeated in both paths because each path has its own separate call
            // for clearing the column.
            if (value == null) {
                row.getTable().a(columnInfo.field9Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field9Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field9Index);
            } else {
                proxyState.d().setString(columnInfo.field9Index, value);
            }
        }
    }

    @Override
    public String G1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field3Index);
    }


    /**
     * Writes field3 with the same null handling as D0: null goes to the table's no-value overload
     * or setNull, any other string to the overload with a value or setString.
     */
    @Override
    public void I(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field3Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field3Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field3Index);
            } else {
                proxyState.d().setString(columnInfo.field3Index, value);
            }
        }
    }

    /**
     * Writes field13 through the same two paths as A; j0 reads it back as int.
     */
    @Override
    public void J(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.field13Index, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.field13Index, value);
        }
    }

    /**
     * Reads field4 as a string; M0 writes the same column.
     */
    @Override
    public String J0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field4Index);
    }

    /**
     * Writes field14, routing null to the no-value table call or setNull, as D0 does for field9;
     * d1 reads it back.
     */
    @Override
    public void K0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field14Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field14Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field14Index);
            } else {
                proxyState.d().setString(columnInfo.field14Index, value);
            }
        }
    }

    /**
     * Writes field7 with the same null split as D0; d2 reads the column.
     */
    @Override
    public void M(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field7Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field7Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field7Index);
            } else {
                proxyState.d().setString(columnInfo.field7Index, value);
            }
        }
    }

    /**
     * Writes field4 with the same null split as D0; J0 reads the column.
     */
    @Override
    public void M0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field4Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field4Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field4Index);
            } else {
                proxyState.d().setString(columnInfo.field4Index, value);
            }
        }
    }

    /**
     * Reads field12 as a string; i0 writes the same column.
     */
    @Override
    public String N2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field12Index);
    }

    /**
     * Writes field8 with the same null split as D0; B1 reads the column.
     */
    @Override
    public void Q0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field8Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field8Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field8Index);
            } else {
                proxyState.d().setString(columnInfo.field8Index, value);
            }
        }
    }

    /**
     * Reads field5 as a string; w0 writes the same column.
     */
    @Override
    public String R2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field5Index);
    }

    /**
     * Reads field0 as a long and narrows it to int, keeping only the low 32 bits: a stored
     * 4294967297 (2^32 plus 1) comes back as 1. Values written through x always fit, since they
     * start as int.
     */
    @Override
    public int X0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.field0Index);
    }

    /**
     * Reads field14 as a string; K0 writes the same column.
     */
    @Override
    public String d1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field14Index);
    }

    /**
     * Reads field7 as a string; M writes the same column.
     */
    @Override
    public String d2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field7Index);
    }

    /**
     * Writes field6 with the same null split as D0; q2 reads the column.
     */
    @Override
    public void h0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field6Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field6Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field6Index);
            } else {
                proxyState.d().setString(columnInfo.field6Index, value);
            }
        }
    }

    /**
     * Reads field11 as a string; z0 writes the same column.
     */
    @Override
    public String h2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field11Index);
    }

    /**
     * Writes field12 with the same null split as D0; N2 reads the column.
     */
    @Override
    public void i0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field12Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field12Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field12Index);
            } else {
                proxyState.d().setString(columnInfo.field12Index, value);
            }
        }
    }

    /**
     * Reads field1 and narrows the long to int, like X0 does for field0; C writes the column.
     */
    @Override
    public int i3() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.field1Index);
    }

    /**
     * Reads field13 and narrows the long to int; J writes the column.
     */
    @Override
    public int j0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.field13Index);
    }

    /**
     * Reads field9 as a string; D0 writes the same column.
     */
    @Override
    public String p0() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field9Index);
    }

    /**
     * Reads field6 as a string; h0 writes the same column.
     */
    @Override
    public String q2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.field6Index);
    }

    /**
     * Reads field10 and narrows the long to int; A writes the column.
     */
    @Override
    public int r1() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.field10Index);
    }

    /**
     * Writes field11 with the same null split as D0; h2 reads the column.
     */
    @Override
    public void z0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field11Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field11Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field11Index);
            } else {
                proxyState.d().setString(columnInfo.field11Index, value);
            }
        }
    }

    /**
     * Writes field5 with the same null split as D0; R2 reads the column.
     */
    @Override
    public void w0(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.field5Index, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.field5Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.field5Index);
            } else {
                proxyState.d().setString(columnInfo.field5Index, value);
            }
        }
    }

    /**
     * Writes field0, widening the int to long; since the narrowing in X0 undoes this widening, any
     * int round-trips, for example -7 is stored as -7L and read back as -7.
     */
    @Override
    public void x(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().b(columnInfo.field0Index, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.field0Index, value);
        }
    }

    /**
     * Reads field2 and narrows the long to int; D writes the column.
     */
    @Override
    public int z2() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.field2Index);
    }

    /**
     * Adds the fifteen columns only when sharedRealm.d reports the table name absent; otherwise it
     * just returns sharedRealm.c for the same name with no columns added. The third argument to
     * each table.a call is true for the ten string columns and false for the five integer ones,
     * the same split validateTable later requires from table.k(index). Column order here sets
     * field0 to field14 in sequence, but the column info resolves indices by name, so accessors
     * don't depend on this order.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_QRFields")) {
            Table table = sharedRealm.c("class_QRFields");
            table.a(RealmFieldType.INTEGER, "field0", false);
            table.a(RealmFieldType.INTEGER, "field1", false);
            table.a(RealmFieldType.INTEGER, "field2", false);
            table.a(RealmFieldType.STRING, "field3", true);
            table.a(RealmFieldType.STRING, "field4", true);
            table.a(RealmFieldType.STRING, "field5", true);
            table.a(RealmFieldType.STRING, "field6", true);
            table.a(RealmFieldType.STRING, "field7", true);
            table.a(RealmFieldType.STRING, "field8", true);
            table.a(RealmFieldType.STRING, "field9", true);
            table.a(RealmFieldType.INTEGER, "field10", false);
            table.a(RealmFieldType.STRING, "field11", true);
            table.a(RealmFieldType.STRING, "field12", true);
            table.a(RealmFieldType.INTEGER, "field13", false);
            table.a(RealmFieldType.STRING, "field14", true);
            table.b("");
            return table;
        }
        // An existing table is returned as is; its columns are not compared here, which is left to
        // validateTable.
        return sharedRealm.c("class_QRFields");
    }


    /**
     * This name is also written out literally in createTable and validateTable, so a rename has to
     * change all three places together.
     */
    public static String getTableName() {
        return "class_QRFields";
    }

    /**
     * Creates a new object through realm.a(TicketProduct.class, false, empty list) and copies
     * every field into it by pairing each setter with the matching getter of newObject. A cache
     * hit returns the earlier copy without creating a new row. The update flag plays no part in
     * this method.
     */
    public static TicketProduct copy(Realm realm, TicketProduct newObject,
                                        boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketProduct) cachedRealmObject;
        } else {
            TicketProduct realmObject = realm.a(TicketProduct.class, false, Collections.emptyList());
            // Registering the new object before its fields are set means that a second copy of the
            // same source through the same cache returns this object instead of creating another
            // one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Fields are copied from field0 to field14; a null string from newObject goes down
            // each setter's null branch, and each int is widened to the long the column holds.
            realmObject.x(newObject.X0());
            realmObject.C(newObject.i3());
            realmObject.D(newObject.z2());
            realmObject.I(newObject.G1());
            realmObject.M0(newObject.J0());
            realmObject.w0(newObject.R2());
            realmObject.h0(newObject.q2());
            realmObject.M(newObject.d2());
            realmObject.Q0(newObject.B1());
            realmObject.D0(newObject.p0());
            realmObject.A(newObject.r1());
            realmObject.z0(newObject.h2());
            realmObject.i0(newObject.N2());
            realmObject.J(newObject.j0());
            realmObject.K0(newObject.d1());
            return realmObject;
        }
    }

    /**
     * Checks an existing table against the model and returns column info for it, throwing
     * RealmMigrationNeededException on the first mismatch. The table must exist, must have at
     * least fifteen columns, and each of field0 to field14 must be present with the expected type
     * and the expected table.k(index) result.
     */
    public static QRFieldsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_QRFields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'QRFields' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_QRFields");
        // Fewer than fifteen columns always throws. More is accepted only with allowExtraColumns:
        // with 17 columns and the flag set, the count is logged as expected 15 but was 17 and
        // checking goes on, while without the flag the same count throws.
        final long columnCount = table.h();
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 15 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from the String and RealmFieldType that table.e(i) and table.f(i) return
        // for each column index; the presence and type checks below look field names up in it.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks because each nullability check passes one of its
        // indices to table.k.
        final QRFieldsColumnInfo columnInfo = new QRFieldsColumnInfo(sharedRealm.getPath(), table);

        // Any table for which table.k() is true is rejected, with the message naming the column
        // that table.j() points to.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
        // Each field goes through the same three steps in order: presence in the map, type, then
        // the table.k(index) result. Integer fields such as field0 must give false there, or the
        // check throws.
        if (!columnTypes.containsKey("field0")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field0' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field0") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'field0' in existing Realm file.");
        }
        if (table.k(columnInfo.field0Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field0' does support null values in the existing Realm file. Use corresponding boxed type for field 'field0' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field1") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'field1' in existing Realm file.");
        }
        if (table.k(columnInfo.field1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field1' does support null values in the existing Realm file. Use corresponding boxed type for field 'field1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field2") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'field2' in existing Realm file.");
        }
        if (table.k(columnInfo.field2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field2' does support null values in the existing Realm file. Use corresponding boxed type for field 'field2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field3' in existing Realm file.");
        }
        // String fields reverse the last step: a false table.k(index) throws, so each of the ten
        // string columns must give true, matching the true flag createTable passes for them.
        if (!table.k(columnInfo.field3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field3' is required. Either set @Required to field 'field3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field4")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field4") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field4' in existing Realm file.");
        }
        if (!table.k(columnInfo.field4Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field4' is required. Either set @Required to field 'field4' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field5")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field5' in existing Realm file.");
        }
        if (!table.k(columnInfo.field5Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field5' is required. Either set @Required to field 'field5' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field6")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field6' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field6") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field6' in existing Realm file.");
        }
        if (!table.k(columnInfo.field6Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field6' is required. Either set @Required to field 'field6' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field7")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field7' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field7") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field7' in existing Realm file.");
        }
        if (!table.k(columnInfo.field7Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field7' is required. Either set @Required to field 'field7' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field8")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field8' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field8") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field8' in existing Realm file.");
        }
        if (!table.k(columnInfo.field8Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field8' is required. Either set @Required to field 'field8' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field9")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field9' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field9") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field9' in existing Realm file.");
        }
        if (!table.k(columnInfo.field9Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field9' is required. Either set @Required to field 'field9' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field10")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field10' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field10") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'field10' in existing Realm file.");
        }
        if (table.k(columnInfo.field10Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field10' does support null values in the existing Realm file. Use corresponding boxed type for field 'field10' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field11")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field11' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field11") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field11' in existing Realm file.");
        }
        if (!table.k(columnInfo.field11Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field11' is required. Either set @Required to field 'field11' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field12")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field12' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field12") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field12' in existing Realm file.");
        }
        if (!table.k(columnInfo.field12Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field12' is required. Either set @Required to field 'field12' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field13")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field13' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field13") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'field13' in existing Realm file.");
        }
        if (table.k(columnInfo.field13Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field13' does support null values in the existing Realm file. Use corresponding boxed type for field 'field13' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("field14")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field14' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field14") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field14' in existing Realm file.");
        }
        if (!table.k(columnInfo.field14Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field14' is required. Either set @Required to field 'field14' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all fifteen fields pass; the returned info holds the indices resolved
        // above, even when extra columns were allowed.
        return columnInfo;
    }

    /**
     * Defines the QRFields schema with fifteen properties when schema.a reports it absent,
     * otherwise returns schema.c for the same name unchanged. The last Property argument is true
     * for the five integer fields and false for the ten string fields, the reverse of the flag
     * createTable passes when adding columns.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        if (!schema.a("QRFields")) {
            RealmObjectSchema realmObjectSchema = schema.b("QRFields");
            realmObjectSchema.a(new Property("field0", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("field1", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("field2", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("field3", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field4", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field5", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field6", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field7", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field8", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field9", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field10", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("field11", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field12", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("field13", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("field14", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return schema.c("QRFields");
    }

    /**
     * Returns the state object itself; copyOrUpdate calls this on other proxies to reach their
     * Realm.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the Realm path, the table name from
     * getTable().i() and the row index, so two proxies for the same row compare equal even as
     * distinct objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The exact-class test means a subclass instance never equals a QRFieldsRealmProxy, which
        // keeps equals symmetric.
        if (o == null || QRFieldsRealmProxy.class != o.getClass()) return false;

        QRFieldsRealmProxy otherProxy = (QRFieldsRealmProxy) o;

        String path = proxyState.c().getPath();
        String otherPath = otherProxy.proxyState.c().getPath();
        // Treats two null paths as equal and a single null as unequal instead of throwing; the
        // table name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = otherProxy.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != otherProxy.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values equals compares, so equal proxies always hash alike. A null
     * path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int: for row 5 the term is 5, and for 2^32 plus 3 the
        // high part 1 is XORed into the low part, giving 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns Invalid object whenever h1.b(this) is false; otherwise lists all fields in order,
     * for example QRFields = [{field0:1},{field1:2},...,{field14:null}], with null strings shown
     * as the text null.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QRFields = [");
        stringBuilder.append("{field0:");
        stringBuilder.append(X0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field1:");
        stringBuilder.append(i3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field2:");
        stringBuilder.append(z2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field3:");
        // Each string getter is called twice when its value is non-null, once for the test and
        // once to append, so the row is read twice per such field.
        stringBuilder.append(G1() != null ? G1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field4:");
        stringBuilder.append(J0() != null ? J0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field5:");
        stringBuilder.append(R2() != null ? R2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field6:");
        stringBuilder.append(q2() != null ? q2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field7:");
        stringBuilder.append(d2() != null ? d2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field8:");
        stringBuilder.append(B1() != null ? B1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field9:");
        stringBuilder.append(p0() != null ? p0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field10:");
        stringBuilder.append(r1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field11:");
        stringBuilder.append(h2() != null ? h2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field12:");
        stringBuilder.append(N2() != null ? N2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field13:");
        stringBuilder.append(j0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field14:");
        stringBuilder.append(d1() != null ? d1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
