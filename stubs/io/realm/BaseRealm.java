// Stand-in for Realm's io.realm.BaseRealm (in-memory Realm stand-in): an open Realm over the in-memory tables of its file,
// with the object context that a model proxy reads while it is being built.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm implements Closeable {

    /** What a proxy constructor picks up: its realm, row, column info and creation flags. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludedFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludedFields = excludedFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        public boolean b() {
            return acceptDefaultValue;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public List<String> d() {
            return excludedFields;
        }

        public BaseRealm e() {
            return realm;
        }

        public Row f() {
            return row;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludedFields() {
            return excludedFields;
        }
    }

    static final ThreadLocal<RealmObjectContext> h = ThreadLocal.withInitial(RealmObjectContext::new);
    static final ThreadLocal<RealmObjectContext> objectContext = h;

    /** The id of the thread that opened this instance. */
    final long a;
    final RealmConfiguration b;
    final SharedRealm c;
    final RealmSchema d;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private boolean inTransaction;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.a = Thread.currentThread().getId();
        this.b = configuration;
        this.c = z0.b(configuration);
        this.d = new RealmSchema(this);
    }

    public String getPath() {
        return b.getPath();
    }

    public RealmSchema getSchema() {
        return d;
    }

    /** checkIfValid */
    public void c() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (a != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void checkIfValid() {
        c();
    }

    /** beginTransaction */
    public void a() {
        c();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    /** commitTransaction */
    public void e() {
        c();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    void checkIfInTransaction() {
        c();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @Override
    public void close() {
        closed = true;
        inTransaction = false;
    }

    /** get: the object of a query result row; a dynamic class name is not supported here. */
    <E extends RealmModel> E a(Class<E> clazz, String dynamicClassName, long rowIndex) {
        if (clazz == null) {
            throw new UnsupportedOperationException("Dynamic objects of '" + dynamicClassName + "' are not supported");
        }
        return a(clazz, rowIndex, false, Collections.<String>emptyList());
    }

    /** get: the object at a row of the class's table (a proxy over the row, or the stored object). */
    <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludedFields) {
        Table table = tableFor(clazz);
        Class<?> proxyClass = proxyClassOf(clazz);
        if (proxyClass == null) {
            return clazz.cast(table.getObject(rowIndex));
        }
        RealmObjectContext context = h.get();
        context.set(this, table.i(rowIndex), columnInfoFor(clazz), acceptDefaultValue, excludedFields);
        try {
            Constructor<?> constructor = proxyClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return clazz.cast(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + proxyClass.getName(), e);
        } finally {
            context.clear();
        }
    }

    /** The row of an object of this Realm, or -1. */
    long rowOf(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).W().d().getIndex();
        }
        return tableFor(object.getClass()).indexOfObject(object);
    }

    private static Map<Class<?>, Class<?>> proxies;

    /**
     * The proxy class that the project holds for a model: a class of the io.realm package that
     * extends the model and implements RealmObjectProxy (the generated module lists them); null
     * where there is none, and the model is then stored as it is.
     */
    static synchronized Class<?> proxyClassOf(Class<?> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = clazz.getSuperclass();
        }
        if (proxies == null) {
            proxies = new HashMap<>();
            for (String name : packageClassNames()) {
                try {
                    Class<?> candidate = Class.forName("io.realm." + name, false, BaseRealm.class.getClassLoader());
                    if (RealmObjectProxy.class.isAssignableFrom(candidate) && !candidate.isInterface()
                            && RealmModel.class.isAssignableFrom(candidate.getSuperclass())) {
                        proxies.put(candidate.getSuperclass(), candidate);
                    }
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // not a loadable class of this package
                }
            }
        }
        return proxies.get(clazz);
    }

    /** The top-level class names of the io.realm package, from the class path's folders and jars. */
    private static java.util.Set<String> packageClassNames() {
        java.util.Set<String> names = new java.util.TreeSet<>();
        try {
            java.util.Enumeration<java.net.URL> roots = BaseRealm.class.getClassLoader().getResources("io/realm");
            while (roots.hasMoreElements()) {
                java.net.URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] files = new java.io.File(root.toURI()).list();
                    if (files != null) {
                        for (String file : files) addClassName(names, file);
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    java.net.JarURLConnection connection = (java.net.JarURLConnection) root.openConnection();
                    for (java.util.Enumeration<java.util.jar.JarEntry> e = connection.getJarFile().entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith("io/realm/") && entry.indexOf('/', 9) < 0) addClassName(names, entry.substring(9));
                    }
                }
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not list the Realm proxies", e);
        }
        return names;
    }

    private static void addClassName(java.util.Set<String> names, String file) {
        if (file.endsWith(".class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }

    /** A static method of the proxy class, found by its parameter and return types. */
    static Method proxyMethod(Class<?> proxyClass, Class<?> returnType, Class<?>... parameterTypes) {
        for (Method method : proxyClass.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())
                    && returnType.isAssignableFrom(method.getReturnType())
                    && java.util.Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalStateException(proxyClass.getName() + " has no static method for " + returnType.getSimpleName());
    }

    static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of a model class, made on first use: by the proxy's table setup, or one column per field. */
    Table tableFor(Class<?> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = clazz.getSuperclass();
        }
        Class<?> proxyClass = proxyClassOf(clazz);
        if (proxyClass != null) {
            String name = (String) invoke(proxyMethod(proxyClass, String.class));
            if (!c.d(name)) {
                invoke(proxyMethod(proxyClass, Table.class, SharedRealm.class), c);
            }
            return c.c(name);
        }
        String name = "class_" + clazz.getSimpleName();
        boolean created = !c.d(name);
        Table table = c.c(name);
        if (created) {
            table.forObjects(clazz);
        }
        return table;
    }

    /** The proxy's column info for a model class, checked against its table once per instance. */
    ColumnInfo columnInfoFor(Class<?> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            tableFor(clazz);
            info = (ColumnInfo) invoke(proxyMethod(proxyClassOf(clazz), ColumnInfo.class, SharedRealm.class, boolean.class), c, false);
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
