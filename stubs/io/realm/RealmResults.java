// Stand-in for Realm's io.realm.RealmResults (in-memory Realm stand-in): the objects of a query's matching rows, taken when it ran.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.Collections;

public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final long[] rows;
    private final Class<E> clazz;
    private final String className;

    private RealmResults(BaseRealm realm, long[] rows, Class<E> clazz, String className) {
        this.realm = realm;
        this.rows = rows;
        this.clazz = clazz;
        this.className = className;
    }

    /** createFromTableQuery for a model class. */
    static <E extends RealmModel> RealmResults<E> a(BaseRealm realm, long[] rows, Class<E> clazz) {
        return new RealmResults<>(realm, rows, clazz, null);
    }

    /** createFromTableQuery for a class name: the rows themselves. */
    static RealmResults<Row> a(BaseRealm realm, long[] rows, String className) {
        return new RealmResults<>(realm, rows, null, className);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E get(int location) {
        realm.c();
        if (clazz == null) {
            return (E) realm.d.d(className).i(rows[location]);
        }
        return (E) realm.a((Class) clazz, rows[location], false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return rows.length;
    }
}
