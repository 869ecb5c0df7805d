// Stand-in for Realm's io.realm.internal.LinkView (in-memory Realm stand-in): the row indices of one list column cell.
package io.realm.internal;

import java.util.List;

public final class LinkView {
    private final List<Long> rows;

    LinkView(List<Long> rows) {
        this.rows = rows;
    }

    public void add(long rowIndex) {
        rows.add(rowIndex);
    }

    /** The target row index at that position. */
    public long get(long position) {
        return rows.get((int) position);
    }

    public long size() {
        return rows.size();
    }

    public void clear() {
        rows.clear();
    }
}
