package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the realm, row and listener state shared by a Realm proxy object.
 */
public final class ProxyState<E extends RealmModel> {

    private BaseRealm f;
    private Row e;
    private E a;

    private List<String> h;
    private boolean g;
    /**
     * Starts true and becomes false only in g(); the proxy setters take their table-direct branch
     * only while it is true.
     */
    private boolean d = true;
    /**
     * A copy-on-write list, so a callback can add or remove listeners while f() iterates without a
     * ConcurrentModificationException.
     */
    private final List<a1<E>> i = new CopyOnWriteArrayList<>();
    private boolean j = false;

    private Class<? extends RealmModel> c;

    @SuppressWarnings("unchecked")
    public ProxyState(E model) {
        this.a = model;
    }

    @SuppressWarnings("unchecked")
    public ProxyState(Class<? extends RealmModel> modelClass, E model) {
        this.c = modelClass;
        this.a = model;
    }

    // Looks the table up by its name when one is set, else by the model class.
    private Table i() {
        if (b != null) {
            return c().d.d(b);
        } else {
            return c().d.c(c);
        }
    }

    public void a(BaseRealm realm) {
        this.f = realm;
    }

    public List<String> b() {
        return h;
    }

    public BaseRealm c() {
        return f;
    }

    public Row d() {
        return e;
    }

    public void a(Row row) {
        this.e = row;
    }

    public boolean a() {
        return g;
    }

    public void a(boolean valid) {
        this.g = valid;
    }

    public boolean e() {
        return d;
    }

    /**
     * Notifies the listeners, but only when the table version changed since the last notification.
     */
    void f() {
        if (i.isEmpty()) {
            return;
        }
        boolean notify = true;
        Table table = e.getTable();
        // With no table there is no version to compare, so listeners are always notified.
        if (table != null) {
            long version = table.c();
            // k starts at -1, so the first call with a table notifies unless the table version is
            // -1; h() can set k in advance to skip it.
            if (this.k != version) {
                this.k = version;
            } else {
                notify = false;
            }
        }
        if (notify) {
            for (a1<E> callback : i) {
                callback.a(a);
            }
        }
    }

    /**
     * Also clears the field-name list, so b() returns null afterwards.
     */
    public void g() {
        d = false;
        h = null;
    }

    private String b;

    protected long k = -1L;

    public void h() {
        if (e.getTable() != null) {
            this.k = e.getTable().c();
        }
    }

    public void a(List<String> fieldNames) {
        this.h = fieldNames;
    }

    /**
     * A row index of 0 only marks the query as done; otherwise the row is resolved once,
     * or again while the current row is still the placeholder row.
     */
    public void a(long rowIndex) {
        if (rowIndex == 0L) {
            j = true;
        } else if (j && e != Row.u) {
            return;
        } else {
            j = true;
            long queryRowIndex = TableQuery.b(rowIndex, f.c);
            e = i().i(queryRowIndex);
        }
    }
}
