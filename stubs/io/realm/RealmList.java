// Stand-in for Realm's io.realm.RealmList (in-memory Realm stand-in): a plain list, or in a managed object the rows of a list column.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final LinkView view;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.view = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E get(int location) {
        if (view == null) {
            return unmanaged.get(location);
        }
        realm.c();
        if (location < 0 || location >= view.size()) {
            throw new IndexOutOfBoundsException("Index: " + location + ", Size: " + view.size());
        }
        return (E) realm.a((Class) clazz, view.get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (view == null) {
            return unmanaged.size();
        }
        realm.c();
        return (int) view.size();
    }

    /** Appends; in a managed list an object not yet in the Realm is copied into it first. */
    @Override
    @SuppressWarnings("unchecked")
    public void add(int location, E object) {
        if (view == null) {
            unmanaged.add(location, object);
            modCount++;
            return;
        }
        // This stub only appends to a managed list; Realm also inserts at any index.
        if (location != size()) {
            throw new UnsupportedOperationException("Only appending to a managed RealmList is supported");
        }
        realm.checkIfInTransaction();
        RealmModel model = (RealmModel) object;
        long row = realm.rowOf(model);
        if (row < 0) {
            row = realm.rowOf(((Realm) realm).a(model));
        }
        view.add(row);
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        // Realm replaces elements in a managed list, but this stub throws.
        if (view != null) {
            throw new UnsupportedOperationException("Replacing in a managed RealmList is not supported");
        }
        return unmanaged.set(location, object);
    }

    @Override
    public E remove(int location) {
        // Realm removes elements from a managed list, but this stub throws.
        if (view != null) {
            throw new UnsupportedOperationException("Removing from a managed RealmList is not supported");
        }
        modCount++;
        return unmanaged.remove(location);
    }

    @Override
    public void clear() {
        if (view != null) {
            realm.checkIfInTransaction();
            view.clear();
        } else {
            unmanaged.clear();
        }
        modCount++;
    }
}
