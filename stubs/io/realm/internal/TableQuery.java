// Stand-in for Realm's io.realm.internal.TableQuery (in-memory Realm stand-in): string equality filters over a Table's rows.
package io.realm.internal;

import io.realm.k_2;

import java.util.ArrayList;
import java.util.List;

public class TableQuery {
    private final Table table;
    private final List<Object[]> conditions = new ArrayList<>();

    TableQuery(Table table) {
        this.table = table;
    }

    /** equalTo on a string column; the column path has one index per link step, only direct columns are read. */
    public void a(long[] columnIndices, String value, k_2 casing) {
        conditions.add(new Object[]{columnIndices[columnIndices.length - 1], value, casing});
    }

    private boolean matches(long row) {
        for (Object[] condition : conditions) {
            Object cell = table.get((Long) condition[0], row);
            String value = (String) condition[1];
            boolean sensitive = ((k_2) condition[2]).getValue();
            if (cell == null || value == null) {
                if (cell != value) return false;
            } else if (sensitive ? !cell.equals(value) : !((String) cell).equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    /** find: the first matching row, or -1. */
    public long c() {
        for (long row = 0; row < table.size(); row++) {
            if (matches(row)) return row;
        }
        return -1;
    }

    /** findAll: every matching row. */
    public long[] d() {
        List<Long> found = new ArrayList<>();
        for (long row = 0; row < table.size(); row++) {
            if (matches(row)) found.add(row);
        }
        long[] result = new long[found.size()];
        for (int i = 0; i < result.length; i++) result[i] = found.get(i);
        return result;
    }

    /** handoverQuery: the first match as a handover value, its row index plus one, or 0 for none. */
    public long a(SharedRealm sharedRealm) {
        return c() + 1;
    }

    /** importHandoverRow: the row index of a handover value. */
    public static long b(long handover, SharedRealm sharedRealm) {
        return handover - 1;
    }
}
