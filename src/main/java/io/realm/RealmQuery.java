/*
 * Builds a query over one model class of a Realm and runs it to a single object or a results list.
 * The constructor resolves the class's schema entry, its table and a TableQuery. The string
 * conditions add to that query and return this for chaining. Both b() and a() call e() first,
 * which throws once g is non-null.
 */
package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.async.a_2;
import io.realm.internal.Table;

public class RealmQuery<E extends RealmModel> {
    private String c;
    private Class<E> b;
    private BaseRealm a;
    private RealmObjectSchema e;
    private Table d;
    private TableQuery f;
    private a_2 g;

    static {
        Long.valueOf(0L);
    }

    private RealmQuery(Realm realm, Class<E> clazz) {
        this.a = realm;
        this.b = clazz;
        e = realm.d.b(clazz);
        d = e.b;
        f = d.d();
    }

    public static <E extends RealmModel> RealmQuery<E> a(Realm realm, Class<E> clazz) {
        return new RealmQuery<E>(realm, clazz);
    }

    private void e() {
       if (g != null) {
            throw new IllegalStateException("This RealmQuery is already used by a find* query, please create a new query");
        }
    }

    private long f() {
        return f.c();
    }

    private boolean g() {
        return c != null;
    }

    public E b() {
        e();

        long rowIndex = f();
        // A negative index means no match and gives null. Otherwise the realm's a(...) builds the
        // object from class b, c and the index.
        if (rowIndex >= 0) {
            return a.a(b, c, rowIndex);
        } else {
            return null;
        }
    }

    public a_2 c() {
        return g;
    }

    long d() {
        return f.a(a.c);
    }

    public RealmQuery<E> a(String fieldName, String value) {
        return a(fieldName, value, k_2.SENSITIVE);
    }

    public RealmQuery<E> a(String fieldName, String value, k_2 casing) {
        long[] columnIndices = e.a(fieldName, RealmFieldType.STRING);
        f.a(columnIndices, value, casing);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> a() {
        e();
        // When c is set, the results are keyed by c instead of class b. The raw cast only re-types
        // them to RealmResults<E>.
        return g() ? (RealmResults<E>) (RealmResults) RealmResults.a(a, f.d(), c)
                : RealmResults.a(a, f.d(), b);
    }
}
