// Stand-in for Realm's io.realm.internal.Table (in-memory Realm stand-in): columns and rows kept in memory. A table made
// with forObjects holds plain model objects instead, one column per field, read and written through reflection.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Table {

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table target;
        final Field field;

        Column(String name, RealmFieldType type, boolean nullable, Table target, Field field) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
            this.field = field;
        }
    }

    private final String name;
    private final List<Column> columns = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private List<Object> objects;
    private long primaryKey = -1;
    private long version;

    Table(String name) {
        this.name = name;
    }

    /** Turns an empty table into one that stores objects of the class, one column per instance field. */
    public void forObjects(Class<?> clazz) {
        // The library's tables have no such mode. Here the cells are the fields of the added
        // objects themselves, so a write through a row changes the object the caller added, and a
        // later change to that field shows in the row.
        objects = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> t = field.getType();
                columns.add(new Column(field.getName(), typeOf(t), !t.isPrimitive(), null, field));
            }
        }
    }

    /** The column type for a Java field or property type. */
    public static RealmFieldType typeOf(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) return RealmFieldType.BOOLEAN;
        // float and Float fields become DOUBLE columns here, while the library gives them their
        // own FLOAT column type.
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return RealmFieldType.DOUBLE;
        if (t.isPrimitive() || Number.class.isAssignableFrom(t)) return RealmFieldType.INTEGER;
        if (t == String.class) return RealmFieldType.STRING;
        if (t == Date.class) return RealmFieldType.DATE;
        if (t == byte[].class) return RealmFieldType.BINARY;
        if (RealmList.class.isAssignableFrom(t) || List.class.isAssignableFrom(t)) return RealmFieldType.LIST;
        if (RealmModel.class.isAssignableFrom(t)) return RealmFieldType.OBJECT;
        throw new IllegalArgumentException("Unsupported field type " + t.getName());
    }

    public long size() {
        return objects != null ? objects.size() : rows.size();
    }

    /** Adds an empty row and returns its index. */
    public long addEmptyRow() {
        rows.add(new Object[columns.size()]);
        version++;
        return rows.size() - 1;
    }

    /** Adds an object to an object table and returns its row index. */
    public long addObject(Object object) {
        objects.add(object);
        version++;
        return objects.size() - 1;
    }

    public Object getObject(long row) {
        return objects.get((int) row);
    }

    /** The row of the object in an object table, or -1. */
    public long indexOfObject(Object object) {
        if (objects == null) return -1;
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) == object) return i;
        }
        return -1;
    }

    Object get(long column, long row) {
        Column c = columns.get((int) column);
        if (objects != null) {
            try {
                return c.field.get(objects.get((int) row));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return rows.get((int) row)[(int) column];
    }

    void set(long column, long row, Object value) {
        Column c = columns.get((int) column);
        if (value == null && !c.nullable && c.type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + c.name + "' to null.");
        }
        if (objects != null) {
            try {
                c.field.set(objects.get((int) row), value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        } else {
            rows.get((int) row)[(int) column] = value;
        }
        version++;
    }

    /** addColumn */
    public long a(RealmFieldType type, String name, boolean nullable) {
        return addColumn(type, name, nullable, null);
    }

    /** addColumnLink */
    public long a(RealmFieldType type, String name, Table target) {
        return addColumn(type, name, true, target);
    }

    private long addColumn(RealmFieldType type, String name, boolean nullable, Table target) {
        if (objects != null) {
            throw new IllegalStateException("Columns of " + this.name + " come from its class");
        }
        if (a(name) >= 0) {
            throw new IllegalArgumentException("Column '" + name + "' already exists in " + this.name);
        }
        columns.add(new Column(name, type, nullable, target, null));
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, Arrays.copyOf(rows.get(i), columns.size()));
        }
        version++;
        return columns.size() - 1;
    }

    /** Removes a column; the later columns move down by one. */
    public void removeColumn(long column) {
        columns.remove((int) column);
        for (int i = 0; i < rows.size(); i++) {
            Object[] old = rows.get(i);
            Object[] row = new Object[old.length - 1];
            System.arraycopy(old, 0, row, 0, (int) column);
            System.arraycopy(old, (int) column + 1, row, (int) column, row.length - (int) column);
            rows.set(i, row);
        }
        if (primaryKey == column) primaryKey = -1;
        else if (primaryKey > column) primaryKey--;
        version++;
    }

    /** getColumnIndex: -1 when there is no such column. */
    public long a(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) return i;
        }
        return -1;
    }

    /** setNull */
    public void a(long column, long row, boolean isDefault) {
        set(column, row, null);
    }

    /** setString */
    public void a(long column, long row, String value, boolean isDefault) {
        set(column, row, value);
    }

    /** setDouble */
    public void a(long column, long row, double value, boolean isDefault) {
        set(column, row, value);
    }

    /** setBoolean */
    public void a(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    /** setDate */
    public void a(long column, long row, Date value, boolean isDefault) {
        set(column, row, value == null ? null : new Date(value.getTime()));
    }

    /** setBinaryByteArray */
    public void a(long column, long row, byte[] value, boolean isDefault) {
        set(column, row, value == null ? null : value.clone());
    }

    /** setLink: the row index in the target table. */
    public void a(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    /** setLong */
    public void b(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    /** setPrimaryKey: an empty name means none. */
    public void b(String columnName) {
        primaryKey = columnName == null || columnName.isEmpty() ? -1 : a(columnName);
    }

    /** The version, raised by every change. */
    public long c() {
        return version;
    }

    /** where */
    public TableQuery d() {
        return new TableQuery(this);
    }

    /** getColumnName */
    public String e(long column) {
        return columns.get((int) column).name;
    }

    /** getColumnType */
    public RealmFieldType f(long column) {
        return columns.get((int) column).type;
    }

    /** getLinkTarget */
    public Table g(long column) {
        return columns.get((int) column).target;
    }

    /** getColumnCount */
    public long h() {
        return columns.size();
    }

    /** getName */
    public String i() {
        return name;
    }

    /** getUncheckedRow */
    public Row i(long row) {
        return new Row(this, row);
    }

    /** getPrimaryKey */
    public long j() {
        return primaryKey;
    }

    /** hasPrimaryKey */
    public boolean k() {
        return primaryKey >= 0;
    }

    /** isColumnNullable */
    public boolean k(long column) {
        return columns.get((int) column).nullable;
    }

    /** hasSameSchema: the same table of the same file. */
    public boolean a(Table other) {
        // Only the names are compared, so two tables with the same name match even when they
        // belong to different paths or have different columns; the library compares the tables'
        // column specs.
        return other != null && name.equals(other.name);
    }
}
