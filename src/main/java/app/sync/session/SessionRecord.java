package app.sync.session;

import app.ticket.model2.UserTicket;

import io.realm.RealmObject;
import io.realm.b_2;

import java.util.Calendar;

/**
 * Stored as a Realm session entry pairing a UserTicket with a label, a sort order and a creation
 * timestamp. The constructor stamps the time, and the other fields are set through the interface
 * setters.
 */
public class SessionRecord extends RealmObject implements b_2 {
    private int sortOrder;
    private String label;
    private UserTicket session;
    private long timestamp;

    public SessionRecord() {
        // Stores the device time in milliseconds at construction, through the same a(long) setter
        // callers use.
        a(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Reads through C1() rather than the field, so an override of C1() also changes this result.
     */
    public UserTicket getSessionValue() {
        return C1();
    }

    @Override
    public int C() {
        return sortOrder;
    }

    @Override
    public long V() {
        return timestamp;
    }

    @Override
    public void a(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public UserTicket C1() {
        return session;
    }

    /**
     * Overload of a(long) that stores the ticket, not the timestamp.
     */
    @Override
    public void a(final UserTicket codeValue) {
        this.session = codeValue;
    }

    @Override
    public void k(final String codeName) {
        this.label = codeName;
    }

    @Override
    public void q(final int codeCount) {
        this.sortOrder = codeCount;
    }

    @Override
    public String x() {
        return label;
    }

}
