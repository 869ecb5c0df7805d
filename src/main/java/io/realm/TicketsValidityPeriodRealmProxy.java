/*
 * Binds the ValidityPeriod model to a table named class_TicketsValidityPeriod that holds three int
 * columns (id, opcoId, validityPeriodId) and seven string columns that may hold null. Static
 * methods set the table up (createRealmObjectSchema, initTable), check an existing table against
 * the model (validateTable, which also yields the column indices), and copy plain objects into a
 * realm (copyOrUpdate, which defers to copy). Each field getter and setter first fills columnInfo
 * and proxyState through initProxy if proxyState is unset. It then reads or writes the bound row
 * at the index that columnInfo holds for that field, and setters choose between two write paths by
 * proxyState.e(). equals and hashCode identify a proxy by realm path, table name and row index,
 * not by field values.
 */
package io.realm;

import app.route.model.ValidityPeriod;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

public class TicketsValidityPeriodRealmProxy extends ValidityPeriod
        implements RealmObjectProxy, m2 {

        // Field names of the model in schema order
        static {
            // Field names are listed in the same order as the properties in
            // createRealmObjectSchema and the columns in initTable.
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("id");
            fieldNames.add("opcoId");
            fieldNames.add("validityPeriodId");
            fieldNames.add("recurringDays");
            fieldNames.add("dateFrom");
            fieldNames.add("timeFrom");
            fieldNames.add("dateTo");
            fieldNames.add("timeTo");
            fieldNames.add("createdAt");
            fieldNames.add("updatedAt");
            Collections.unmodifiableList(fieldNames);
        }
        
    // Column indices of the TicketsValidityPeriod table
    static final class TicketsValidityPeriodColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field holds the index of the column with the matching name; Java starts them at
         * zero until the constructor or a(ColumnInfo) assigns them.
         */
        public long idIndex;
        public long opcoIdIndex;
        public long validityPeriodIdIndex;
        public long recurringDaysIndex;
        public long dateFromIndex;
        public long timeFromIndex;
        public long dateToIndex;
        public long timeToIndex;
        public long createdAtIndex;
        public long updatedAtIndex;

        /**
         * Looks up each of the ten columns by name through the inherited a(path, table, className,
         * column), keeping each result both in its own field and in a name-to-index map.
         */
        TicketsValidityPeriodColumnInfo(String path, Table table) {
            // Capacity 10 matches the ten columns put below.
            final Map<String, Long> columnIndices = new HashMap<String, Long>(10);
            columnIndices.put("id", idIndex = a(path, table, "TicketsValidityPeriod", "id"));
            columnIndices.put("opcoId", opcoIdIndex = a(path, table, "TicketsValidityPeriod", "opcoId"));
            columnIndices.put("validityPeriodId", validityPeriodIdIndex = a(path, table, "TicketsValidityPeriod", "validityPeriodId"));
            columnIndices.put("recurringDays", recurringDaysIndex = a(path, table, "TicketsValidityPeriod", "recurringDays"));
            columnIndices.put("dateFrom", dateFromIndex = a(path, table, "TicketsValidityPeriod", "dateFrom"));
            columnIndices.put("timeFrom", timeFromIndex = a(path, table, "TicketsValidityPeriod", "timeFrom"));
            columnIndices.put("dateTo", dateToIndex = a(path, table, "TicketsValidityPeriod", "dateTo"));
            columnIndices.put("timeTo", timeToIndex = a(path, table, "TicketsValidityPeriod", "timeTo"));
            columnIndices.put("createdAt", createdAtIndex = a(path, table, "TicketsValidityPeriod", "createdAt"));
            columnIndices.put("updatedAt", updatedAtIndex = a(path, table, "TicketsValidityPeriod", "updatedAt"));

            // The map is handed to the inherited a(Map) only after all ten lookups, so it is
            // complete at that point.
            a(columnIndices);
        }

        /**
         * Copies all ten indices from another instance, then passes on the other's map from b();
         * the cast throws ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void a(ColumnInfo other) {
            final TicketsValidityPeriodColumnInfo otherInfo = (TicketsValidityPeriodColumnInfo) other;
            idIndex = otherInfo.idIndex;
            opcoIdIndex = otherInfo.opcoIdIndex;
            validityPeriodIdIndex = otherInfo.validityPeriodIdIndex;
            recurringDaysIndex = otherInfo.recurringDaysIndex;
            dateFromIndex = otherInfo.dateFromIndex;
            timeFromIndex = otherInfo.timeFromIndex;
            dateToIndex = otherInfo.dateToIndex;
            timeToIndex = otherInfo.timeToIndex;
            createdAtIndex = otherInfo.createdAtIndex;
            updatedAtIndex = otherInfo.updatedAtIndex;

            a(otherInfo.b());
        }

        /**
         * Narrows the inherited clone's return type so callers need no cast.
         */
        @Override
        public final TicketsValidityPeriodColumnInfo clone() {
            return (TicketsValidityPeriodColumnInfo) super.clone();
        }

    }
    /**
     * Column indices that every field accessor reads from; assigned by initProxy from the
     * context's column info.
     */
    private TicketsValidityPeriodColumnInfo columnInfo;
    /**
     * Binds this proxy to its row and realm, and every field accessor goes through it.
     */
    private ProxyState<ValidityPeriod> proxyState;
    

    /**
     * initProxy must run before proxyState.g(), which would otherwise be called on null.
     */
    TicketsValidityPeriodRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.g();
    }

    /**
     * Takes both fields from the context object returned by BaseRealm.h.get(); the context's c()
     * must be a TicketsValidityPeriodColumnInfo, or the cast throws ClassCastException.
     */
    private void initProxy() {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        columnInfo = (TicketsValidityPeriodColumnInfo) objectContext.c();
        // proxyState is given this instance so it can refer back to the proxy, and the four a(...)
        // calls that follow hand it the remaining context values in turn.
        proxyState = new ProxyState<ValidityPeriod>(ValidityPeriod.class, this);
        proxyState.a(objectContext.e());
        proxyState.a(objectContext.f());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
    }



    /**
     * Writes recurringDays. When proxyState.e() is true, nothing is written unless proxyState.a()
     * is also true, and the value goes straight into the row's table at this row's index with a
     * trailing true flag. Otherwise proxyState.c().c() runs first and the row's own setter is
     * used. A null value becomes a column null on both paths.
     */
    @Override
    public void B0(String value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.recurringDaysIndex, row.getIndex(), true);
                } else {
            row.getTable().a(columnInfo.recurringDaysIndex, row.getIndex(), value, true);
        }

            } else {
                // proxyState.c().c() runs before each access through proxyState.d() on this path
                // and in every getter.
                proxyState.c().c();
                if (value == null) {
                    proxyState.d().setNull(columnInfo.recurringDaysIndex);
                } else {
            proxyState.d().setString(columnInfo.recurringDaysIndex, value);
    	}

            }

         }
    /**
     * Reads dateFrom; the result can be null, which toString prints as the text null.
     */
    @Override
    public String D1() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.dateFromIndex);
    }
    /**
     * Reads validityPeriodId; the column holds a long that is narrowed to int here, so a value
     * written by i(int) comes back unchanged.
     */
    @Override
    public int F() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (int) proxyState.d().getLong(columnInfo.validityPeriodIdIndex);
    }
    /**
     * Reads dateTo, which can be null.
     */
    @Override
    public String M2() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.dateToIndex);
    }
    /**
     * Writes dateTo by the same two paths as B0.
     */
    @Override
    public void R(String value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.dateToIndex, row.getIndex(), true);
                } else {
            row.getTable().a(columnInfo.dateToIndex, row.getIndex(), value, true);
        }

            } else {
                proxyState.c().c();
                if (value == null) {
                    proxyState.d().setNull(columnInfo.dateToIndex);
                } else {
            proxyState.d().setString(columnInfo.dateToIndex, value);
    	}

            }

         }
    /**
     * Returns the state without calling initProxy; copyOrUpdate uses it to reach another proxy's
     * realm through W().c().
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }



    /**
     * Reads recurringDays, the value that B0 writes.
     */
    @Override
    public String Z2() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.recurringDaysIndex);
    }
    /**
     * Writes id. The int setters use the table's b(...) overload on the first path and setLong
     * otherwise, and they have no null case because the value is a primitive.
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
                proxyState.d().setLong(columnInfo.idIndex, value);
            }

         }
    /**
     * Writes opcoId by the same paths as a(int).
     */
    @Override
    public void b(int value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                row.getTable().b(columnInfo.opcoIdIndex, row.getIndex(), value, true);
            } else {
                                proxyState.c().c();
                proxyState.d().setLong(columnInfo.opcoIdIndex, value);
            }

         }
    /**
     * Reads id, narrowed from long to int as in F().
     */
    @Override
    public int c() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (int) proxyState.d().getLong(columnInfo.idIndex);
    }
    /**
     * Reads opcoId, narrowed from long to int as in F().
     */
    @Override
    public int d() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (int) proxyState.d().getLong(columnInfo.opcoIdIndex);
    }

    /**
     * Two proxies are equal when they share a realm path, a table name and a row index; field
     * values are never compared. For example, two proxies fetched separately for row 5 of this
     * table in the same file are equal, while two different rows holding identical values are not.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // This is an exact class test, so a ValidityPeriod that is not this proxy class is never
        // equal to one.
        if (TicketsValidityPeriodRealmProxy.class != o.getClass()) return false;

        TicketsValidityPeriodRealmProxy aTicketsValidityPeriod = (TicketsValidityPeriodRealmProxy)o;
        // These calls need proxyState on both sides, and an instance built through the constructor
        // always has it because initProxy runs there.
        String path = proxyState.c().getPath();
        String otherPath = aTicketsValidityPeriod.proxyState.c().getPath();
        // The comparison tolerates null: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aTicketsValidityPeriod.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aTicketsValidityPeriod.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three parts that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long index = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; index 5 gives
        // 5, and index 2^32 gives 1.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Writes timeFrom by the same two paths as B0.
     */
    @Override
    public void f(String value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), true);
                } else {
            row.getTable().a(columnInfo.timeFromIndex, row.getIndex(), value, true);
        }

            } else {
                proxyState.c().c();
                if (value == null) {
                    proxyState.d().setNull(columnInfo.timeFromIndex);
                } else {
            proxyState.d().setString(columnInfo.timeFromIndex, value);
    	}

            }

         }
    /**
     * Writes timeTo by the same two paths as B0.
     */
    @Override
    public void g(String value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.timeToIndex, row.getIndex(), true);
                } else {
            row.getTable().a(columnInfo.timeToIndex, row.getIndex(), value, true);
        }

            } else {
                proxyState.c().c();
                if (value == null) {
                    proxyState.d().setNull(columnInfo.timeToIndex);
                } else {
            proxyState.d().setString(columnInfo.timeToIndex, value);
    	}

            }

         }
    /**
     * Writes validityPeriodId by the same paths as a(int).
     */
    @Override
    public void i(int value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                row.getTable().b(columnInfo.validityPeriodIdIndex, row.getIndex(), value, true);
            } else {
                                proxyState.c().c();
                proxyState.d().setLong(columnInfo.validityPeriodIdIndex, value);
            }

         }
    /**
     * Reads timeTo, which can be null.
     */
    @Override
    public String l() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.timeToIndex);
    }
    /**
     * Reads timeFrom, which can be null.
     */
    @Override
    public String r() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.timeFromIndex);
    }



    @Override
    public String toString() {
        // Returns before any getter runs when h1.b(this) is false.
        if (!h1.b(this)) return "Invalid object";
        // Builds one {name:value} group per field in schema order, comma-separated inside
        // brackets, for example TicketsValidityPeriod = [{id:1},{opcoId:2},...,{updatedAt:null}].
        StringBuilder stringBuilder = new StringBuilder("TicketsValidityPeriod = [");
        stringBuilder.append("{id:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcoId:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validityPeriodId:");
        stringBuilder.append(F());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recurringDays:");
        // Each string getter runs twice, once for the null test and once for the value, and null
        // prints as the text null.
        stringBuilder.append(Z2() != null ? Z2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateFrom:");
        stringBuilder.append(D1() != null ? D1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeFrom:");
        stringBuilder.append(r() != null ? r() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTo:");
        stringBuilder.append(M2() != null ? M2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeTo:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Shares the name of the validityPeriodId getter F() but writes dateFrom, by the same two
     * paths as B0.
     */
    @Override
    public void F(String value) {
                   if (proxyState == null) {
                initProxy();
            }
            if (proxyState.e()) {
                             if (!proxyState.a()) return;
                Row row = proxyState.d();
                if (value == null) {
                    row.getTable().a(columnInfo.dateFromIndex, row.getIndex(), true);
                } else {
            row.getTable().a(columnInfo.dateFromIndex, row.getIndex(), value, true);
        }

            } else {
                proxyState.c().c();
                if (value == null) {
                    proxyState.d().setNull(columnInfo.dateFromIndex);
                } else {
            proxyState.d().setString(columnInfo.dateFromIndex, value);
    	}

            }

         }
    /**
     * Reads createdAt; a() with no argument is this getter, a(String) is its setter, and a(int)
     * writes id.
     */
    @Override
    public String a() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.createdAtIndex);
    }
    /**
     * Reads updatedAt; it pairs with b(String), while b(int) writes opcoId.
     */
    @Override
    public String b() {
           if (proxyState == null) {
               initProxy();
           }
           proxyState.c().c();
           return (java.lang.String) proxyState.d().getString(columnInfo.updatedAtIndex);
    }
    /**
     * Writes createdAt by the same two paths as B0.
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
    /**
     * Writes updatedAt by the same two paths as B0.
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

    /**
     * When realmSchema.a(...) is false for this class name, creates the entry through b(...) and
     * adds the ten properties in schema order; otherwise returns the entry that c(...) gives for
     * the same name.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TicketsValidityPeriod")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TicketsValidityPeriod");
                            // Int properties pass true as the last flag and string properties pass
                            // false, the inverse of the flag that initTable gives the same
                            // columns.
                            realmObjectSchema.a(new Property("id", io.realm.RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("opcoId", io.realm.RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("validityPeriodId", io.realm.RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("recurringDays", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("dateFrom", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("timeFrom", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("dateTo", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("timeTo", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("createdAt", io.realm.RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("updatedAt", io.realm.RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("TicketsValidityPeriod");
    }

    /**
     * Returns the object itself if it is already a proxy of a realm with this path, a cached copy
     * if the cache has one, and otherwise a new row from copy. Before any of that, it throws
     * IllegalArgumentException when the object is a proxy whose realm's a field differs from
     * realm.a.
     */
    public static ValidityPeriod copyOrUpdate(Realm realm, ValidityPeriod object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // The realm check runs before the path check, so a proxy whose realm has a differing a
            // value is rejected even if its path matches.
            if (realmObjectProxy.W().c() != null && realmObjectProxy.W().c().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");        }
        }
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to the copy made for it, so a source met twice in one
        // operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ValidityPeriod) cachedRealmObject;
        } else {
            // When nothing is cached, copy creates and fills a new row.
            return copy(realm, object, update, cache);        }
    }

    
    /**
     * When sharedRealm.d(...) is false for the table name, creates the table through c(...) and
     * adds ten columns in schema order; otherwise returns the existing table from c(...).
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_TicketsValidityPeriod")) {
            Table table = sharedRealm.c("class_TicketsValidityPeriod");
            // The third argument is false for the three INTEGER columns and true for the seven
            // STRING columns, which matches what validateTable demands of table.k(index) for each.
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "opcoId", false);
            table.a(RealmFieldType.INTEGER, "validityPeriodId", false);
            table.a(RealmFieldType.STRING, "recurringDays", true);
            table.a(RealmFieldType.STRING, "dateFrom", true);
            table.a(RealmFieldType.STRING, "timeFrom", true);
            table.a(RealmFieldType.STRING, "dateTo", true);
            table.a(RealmFieldType.STRING, "timeTo", true);
            table.a(RealmFieldType.STRING, "createdAt", true);
            table.a(RealmFieldType.STRING, "updatedAt", true);
            table.b("");
            return table;
        }
        return sharedRealm.c("class_TicketsValidityPeriod");
    }

    /**
     * Checks an existing table against the model and returns its column indices; any mismatch
     * throws RealmMigrationNeededException carrying the realm path, and allowExtraColumns relaxes
     * only the column-count check.
     */
    public static TicketsValidityPeriodColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.d("class_TicketsValidityPeriod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketsValidityPeriod' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_TicketsValidityPeriod");
        final long columnCount = table.h();
        // Fewer than ten columns always throws, while more than ten only logs when
        // allowExtraColumns is true. For example, 12 columns with the flag set log and go on, 12
        // without it throw, and 9 throw either way.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 10 but was %1$d", Long.valueOf(columnCount));
            }  else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
            // Records name to type for every column, extra ones included, so the checks below find
            // fields by name regardless of position.
            final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }


            // Built before the field checks because the nullability tests need each column's
            // index.
            final TicketsValidityPeriodColumnInfo columnInfo = new TicketsValidityPeriodColumnInfo(sharedRealm.getPath(), table);

        // Throws when table.k() is true, reporting the column at table.j() as a primary key.
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }
                // Each field is checked in schema order for presence, then type, then nullability;
                // the first failure throws, so later fields go unchecked.
                if (!columnTypes.containsKey("id")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
                }
                // Int columns fail when table.k(index) is true, while the string columns from
                // recurringDays on fail when it is false.
                if (table.k(columnInfo.idIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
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
                if (!columnTypes.containsKey("validityPeriodId")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'validityPeriodId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("validityPeriodId") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'validityPeriodId' in existing Realm file.");
                }
                if (table.k(columnInfo.validityPeriodIdIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'validityPeriodId' does support null values in the existing Realm file. Use corresponding boxed type for field 'validityPeriodId' or migrate using RealmObjectSchema.setNullable().");
                }
                if (!columnTypes.containsKey("recurringDays")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recurringDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("recurringDays") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recurringDays' in existing Realm file.");
                }
                if (!table.k(columnInfo.recurringDaysIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recurringDays' is required. Either set @Required to field 'recurringDays' or migrate using RealmObjectSchema.setNullable().");
                }
                if (!columnTypes.containsKey("dateFrom")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("dateFrom") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateFrom' in existing Realm file.");
                }
                if (!table.k(columnInfo.dateFromIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateFrom' is required. Either set @Required to field 'dateFrom' or migrate using RealmObjectSchema.setNullable().");
                }
                if (!columnTypes.containsKey("timeFrom")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("timeFrom") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeFrom' in existing Realm file.");
                }
                if (!table.k(columnInfo.timeFromIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeFrom' is required. Either set @Required to field 'timeFrom' or migrate using RealmObjectSchema.setNullable().");
                }
                if (!columnTypes.containsKey("dateTo")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("dateTo") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateTo' in existing Realm file.");
                }
                if (!table.k(columnInfo.dateToIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateTo' is required. Either set @Required to field 'dateTo' or migrate using RealmObjectSchema.setNullable().");
                }
                if (!columnTypes.containsKey("timeTo")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
                if (columnTypes.get("timeTo") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeTo' in existing Realm file.");
                }
                if (!table.k(columnInfo.timeToIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeTo' is required. Either set @Required to field 'timeTo' or migrate using RealmObjectSchema.setNullable().");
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
            // Reached only when all ten fields have passed every check.
            return columnInfo;
    }

    /**
     * Creates a managed row via realm.a with no excluded fields and records it in the cache. It
     * then copies all ten values from the source's getters into the new object's setters, which
     * write through the paths described at each setter.
     */
    public static ValidityPeriod copy(Realm realm, ValidityPeriod newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            RealmObjectProxy realmObjectProxy = cache.get(newObject);
            if (realmObjectProxy != null) {
                return (ValidityPeriod) realmObjectProxy;
            }
            ValidityPeriod realmObject = realm.a(ValidityPeriod.class, false, Collections.<String>emptyList());
            // The copy is cached before its values are set, so the mapping already exists while
            // the copy proceeds.
            cache.put(newObject, (RealmObjectProxy) realmObject);
                    // Getters and setters pair by field, not by name: c() feeds a(int) for id, d()
                    // feeds b(int) for opcoId, and a() feeds a(String) for createdAt.
                    realmObject.a(newObject.c());
        realmObject.b(newObject.d());
        realmObject.i(newObject.F());
        realmObject.B0(newObject.Z2());
        realmObject.F(newObject.D1());
        realmObject.f(newObject.r());
        realmObject.R(newObject.M2());
        realmObject.g(newObject.l());
        realmObject.a(newObject.a());
        realmObject.b(newObject.b());
            return realmObject;
    }

    
    /**
     * Returns the same name, with its class_ prefix, that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_TicketsValidityPeriod";
    }
        
    
}
