package app.util;

import app.ticket.model2.Ticket;
import app.ticket.model2.UserTicket;
import app.util.time.NetworkClock;

import java.util.Date;
import java.util.List;

/**
 * Reads the ordered ticket list of a UserTicket to find the first unactivated slot, the earliest
 * activation, the current slot label and an end time. First and last list positions decide the
 * fallbacks, and an empty list makes the last two methods throw on get(-1).
 */
public class SlotUtils {
    public static int getFirstOpenSlot(final UserTicket currentSession) {
        List<Ticket> tickets = currentSession.getTicketGroups();
        for (Ticket ticket : tickets) {
            if (!ticket.hasActivatedAt()) {
                return ticket.getTicketIdNumber();
            }
        }
        // Returns -1 when every ticket is activated or the list is empty.
        return -1;
    }

    public static String getEarliestDate(UserTicket currentSession) {
        Date first = null;
        List<Ticket> tickets = currentSession.getTicketGroups();
        for (Ticket ticket : tickets) {
            if (ticket.hasActivatedAt()) {
                Date myDate = IsoDates.parseIso(ticket.getActivatedAtDisplay());
                // first is replaced whenever myDate is before it, so the earliest activation is
                // kept. An unparsable date counts as the current time.
                if (first == null || myDate.before(first)) {
                    first = myDate;
                }
            }
        }
        return (first == null ? "" : IsoDates.formatIso(first));
    }

    public static String getCurrentSlotLabel(UserTicket currentSession) {
        List<Ticket> tickets = currentSession.getTicketGroups();
        Ticket currentSlot = findCurrentSlot(tickets);
        String activated = currentSlot.getActivatedAtDisplay();
        return activated == null ? "" : activated;
    }

    private static Ticket findCurrentSlot(List<Ticket> tickets) {
        // The loop stops before the last index, so the last ticket is never tested and serves as
        // the fallback. With three tickets, only indices 0 and 1 are checked for an activation and
        // an expiry later than network time; otherwise index 2 is returned.
        for (int loop = 0, last = tickets.size()-1; loop < last; ++loop) {
            Ticket slot = tickets.get(loop);
            if (slot.hasActivatedAt() && IsoDates.parseIso(slot.getExpiryDisplay()).compareTo(NetworkClock.getNetworkTime()) > 0) {
                return slot;
            }
        }
        return tickets.get(tickets.size()-1);
    }

    public static String getLastEndTime(UserTicket currentSession) {
        List<Ticket> tickets = currentSession.getTicketGroups();
        for (Ticket ticket : tickets) {
            // Returns the expiry of the first unactivated ticket, or the last ticket's expiry once
            // all are activated.
            if (!ticket.hasActivatedAt()) {
                return ticket.getExpiryDisplay();
            }
        }
        return tickets.get(tickets.size()-1).getExpiryDisplay();
    }
}
