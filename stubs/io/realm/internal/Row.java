// Stand-in for Realm's io.realm.internal.Row (in-memory Realm stand-in): one row of a Table, read and written by column index.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The library declares Row as an interface that its row classes implement; here it is a class that
 * reads and writes its Table's cells directly.
 */
public class Row {
    /** The placeholder row of an object whose query has not run yet. */
    public static final Row u = new Row(null, -1);

    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    public boolean isAttached() {
        return table != null && index >= 0 && index < table.size();
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public boolean isNullLink(long column) {
        return table.get(column, index) == null;
    }

    public void setNull(long column) {
        table.set(column, index, null);
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public void setString(long column, String value) {
        table.set(column, index, value);
    }

    public long getLong(long column) {
        Object value = table.get(column, index);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public void setLong(long column, long value) {
        table.set(column, index, value);
    }

    public double getDouble(long column) {
        Object value = table.get(column, index);
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    public void setDouble(long column, double value) {
        table.set(column, index, value);
    }

    public boolean getBoolean(long column) {
        Object value = table.get(column, index);
        return value != null && (Boolean) value;
    }

    public void setBoolean(long column, boolean value) {
        table.set(column, index, value);
    }

    public Date getDate(long column) {
        Date value = (Date) table.get(column, index);
        return value == null ? null : new Date(value.getTime());
    }

    public void setDate(long column, Date value) {
        table.set(column, index, value == null ? null : new Date(value.getTime()));
    }

    public byte[] getBinaryByteArray(long column) {
        byte[] value = (byte[]) table.get(column, index);
        return value == null ? null : value.clone();
    }

    public void setBinaryByteArray(long column, byte[] value) {
        table.set(column, index, value == null ? null : value.clone());
    }

    /** The row index in the link target table. */
    public long getLink(long column) {
        return (Long) table.get(column, index);
    }

    public void setLink(long column, long targetRow) {
        table.set(column, index, targetRow);
    }

    public void nullifyLink(long column) {
        table.set(column, index, null);
    }

    @SuppressWarnings("unchecked")
    public LinkView getLinkList(long column) {
        List<Long> rows = (List<Long>) table.get(column, index);
        if (rows == null) {
            rows = new ArrayList<>();
            table.set(column, index, rows);
        }
        return new LinkView(rows);
    }
}
