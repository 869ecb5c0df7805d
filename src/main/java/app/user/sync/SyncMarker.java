/*
 * Realm model holding a long timestamp and an int count, written by a and q and read back by V and
 * C.
 */
package app.user.sync;

import io.realm.RealmObject;
import io.realm.e0;

public class SyncMarker extends RealmObject implements e0 {
    private long timestamp;
    private int count;

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int C() {
        return count;
    }

    @Override
    public void q(int count) {
        this.count = count;
    }

    @Override
    public long V() {
        return timestamp;
    }
}
