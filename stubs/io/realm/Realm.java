// Stand-in for Realm's io.realm.Realm (in-memory Realm stand-in): opens a Realm by configuration; its data lives in memory
// for as long as the process runs, and an empty file at the Realm's path marks that it exists.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Takes the latest application's context: a test run makes a new application for each test. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return z0.a(configuration, Realm.class);
    }

    /** getInstance */
    public static Realm b(RealmConfiguration configuration) {
        return getInstance(configuration);
    }

    /** Deletes the data of the configuration's Realm; true when there was any. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return z0.c(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        c();
        return RealmQuery.a(this, clazz);
    }

    /** where */
    public <E extends RealmModel> RealmQuery<E> c(Class<E> clazz) {
        return where(clazz);
    }

    /** createObject */
    public <E extends RealmModel> E a(Class<E> clazz) {
        return a(clazz, true, Collections.<String>emptyList());
    }

    /** createObjectInternal */
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludedFields) {
        checkIfInTransaction();
        Table table = tableFor(clazz);
        if (proxyClassOf(clazz) == null) {
            try {
                Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                E object = constructor.newInstance();
                table.addObject(object);
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
            }
        }
        return a(clazz, table.addEmptyRow(), acceptDefaultValue, excludedFields);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludedFields) {
        return a(clazz, acceptDefaultValue, excludedFields);
    }

    /** copyToRealm: the managed copy of the object (the object itself where it is already in this Realm). */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E a(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfInTransaction();
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).W().c() == this) {
            return object;
        }
        Class<E> clazz = (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        Class<?> proxyClass = proxyClassOf(clazz);
        if (proxyClass == null) {
            Table table = tableFor(clazz);
            if (table.indexOfObject(object) < 0) {
                table.addObject(object);
            }
            return object;
        }
        Method copyOrUpdate = proxyMethod(proxyClass, clazz, Realm.class, clazz, boolean.class, Map.class);
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        return (E) invoke(copyOrUpdate, this, object, false, cache);
    }
}
