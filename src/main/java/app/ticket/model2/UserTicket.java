/*
 * Models a ticket the user owns as a Realm record filled from JSON, and derives display strings,
 * QR codes and a current id from it. getTicketType classifies the record from its catalogue entry
 * and its ticketGroup list. The helpers then branch on that type, reading the record's own fields
 * for single tickets and handing the record to SlotUtils, or walking the grouped Ticket entries,
 * for the other kinds. The type is recomputed on each call and never stored, and every override
 * reads or writes one field.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import app.ticket.model.QrCode;
import app.util.DateUtils;
import app.util.IsoDates;
import app.util.SlotUtils;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.u2;

import java.util.Date;

public class UserTicket extends RealmObject implements u2
{
    @SerializedName("subscriptions")
    private RealmList<Subscription> subscriptions;
    @SerializedName("activateFrom")
    private String activateFrom;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("serverTime")
    private String serverTime;
    @SerializedName("activatedAt")
    private String activatedAt;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("ticketsCatalogue")
    private TicketCatalogue ticketsCatalogue;
    @SerializedName("giftedFromUserId")
    private String giftedFromUserId;
    @SerializedName("promotionCode")
    private String promotionCode;
    @SerializedName("qrCodes")
    private RealmList<QrCode> qrCodes;
    @SerializedName("expiry")
    private String expiry;
    private app.route.model.Ticket route;
    @SerializedName("externalId")
    private String externalId;
    @SerializedName("ticketId")
    private int ticketId;
    @SerializedName("ticketGroupActivatedCount")
    private int ticketGroupActivatedCount;
    /**
     * A non-null, non-empty list here is what makes getTicketType report CARNET when no
     * subscription applies.
     */
    @SerializedName("ticketGroup")
    private RealmList<Ticket> ticketGroup;
    /**
     * originalPrice and price are boxed Double, so a key missing from the JSON leaves them null,
     * and Q2 and q pass that null on.
     */
    @SerializedName("originalPrice")
    private Double originalPrice;
    @SerializedName("id")
    private int id;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("originalExpiry")
    private String originalExpiry;
    @SerializedName("userId")
    private String userId;
    @SerializedName("price")
    private Double price;
    @SerializedName("paymentToken")
    private String paymentToken;
    @SerializedName("giftedFromDate")
    private String giftedFromDate;
    @SerializedName("tempId")
    private int tempId;
    @SerializedName("opcoId")
    private int opcoId;

    public TicketType getTicketType() {
        // The checks run in order and the first match wins. A subscription variant with three
        // group tickets gives SUBSCRIPTION, no catalogue entry with three group tickets gives
        // CARNET, and a null or empty group gives SINGLE. Each null guard short-circuits, so a
        // missing catalogue entry or product skips the subscription test instead of throwing.
        if (j1() != null && j1().getProduct() != null && j1().getProduct().hasSubscription()) {
            return TicketType.SUBSCRIPTION;
        } else if (T1() != null && !T1().isEmpty()) {
            return TicketType.CARNET;
        } else {
            return TicketType.SINGLE;
        }
    }

    @Override
    public void A(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    @Override
    public String A0() {
        return promotionCode;
    }

    @Override
    public void B(String giftedFromDate) {
        this.giftedFromDate = giftedFromDate;
    }

    @Override
    public void C0(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public int G0() {
        return tempId;
    }

    @Override
    public void I0(String giftedFromUserId) {
        this.giftedFromUserId = giftedFromUserId;
    }

    @Override
    public String J1() {
        return paymentToken;
    }

    @Override
    public void K(int ticketGroupActivatedCount) {
        this.ticketGroupActivatedCount = ticketGroupActivatedCount;
    }

    @Override
    public String M0() {
        return expiry;
    }

    @Override
    public app.route.model.Ticket N() {
        return route;
    }

    @Override
    public Double Q2() {
        return originalPrice;
    }

    @Override
    public RealmList<Ticket> T1() {
        return ticketGroup;
    }

    @Override
    public void U(String activateFrom) {
        this.activateFrom = activateFrom;
    }

    @Override
    public RealmList<Subscription> V0() {
        return subscriptions;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * A bare a(null) does not compile, since the String, route Ticket and TicketCatalogue versions
     * all accept it; cast null to the wanted type to pick the field.
     */
    @Override
    public void a(app.route.model.Ticket route) {
        this.route = route;
    }

    @Override
    public void a(TicketCatalogue ticketsCatalogue) {
        this.ticketsCatalogue = ticketsCatalogue;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public String a3() {
        return originalExpiry;
    }

    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public void b(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int d() {
        return opcoId;
    }

    @Override
    public void b(int opcoId) {
        this.opcoId = opcoId;
    }

    @Override
    public void c(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void d(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Override
    public String g0() {
        return groupId;
    }

    @Override
    public String h3() {
        return activateFrom;
    }

    @Override
    public int i() {
        return ticketId;
    }

    /**
     * i() returns ticketId but i(Double) sets price. Likewise q() returns price while q(String)
     * sets serverTime, and l0() returns the activated count while l0(String) sets userId.
     */
    @Override
    public void i(Double price) {
        this.price = price;
    }

    @Override
    public String j() {
        return userId;
    }

    @Override
    public void j(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void j0(String expiry) {
        this.expiry = expiry;
    }

    @Override
    public TicketCatalogue j1() {
        return ticketsCatalogue;
    }

    @Override
    public String j3() {
        return giftedFromDate;
    }

    @Override
    public void k(String activatedAt) {
        this.activatedAt = activatedAt;
    }

    @Override
    public int l0() {
        return ticketGroupActivatedCount;
    }

    @Override
    public void l0(String userId) {
        this.userId = userId;
    }

    @Override
    public String m() {
        return externalId;
    }

    @Override
    public String n() {
        return serverTime;
    }

    @Override
    public Double q() {
        return price;
    }

    @Override
    public void q(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public void r0(String originalExpiry) {
        this.originalExpiry = originalExpiry;
    }

    @Override
    public RealmList<QrCode> v() {
        return qrCodes;
    }

    @Override
    public String w1() {
        return giftedFromUserId;
    }

    @Override
    public String x() {
        return activatedAt;
    }

    @Override
    public void z(int tempId) {
        this.tempId = tempId;
    }

    @Override
    public void z(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int c() {
        return id;
    }

    public String getActivatedAtDisplay() {
        // Single tickets show their own activatedAt. Any other type reads the catalogue entry's
        // multi-activation flag, so a carnet reaching this branch must have a catalogue entry or
        // the call throws a NullPointerException.
        if (getTicketType().equals(TicketType.SINGLE)) {
            return DateUtils.toLondonTime(x());
        } else if (getCatalogueEntry().hasMultiActivation()) {
            return SlotUtils.getCurrentSlotLabel(this);
        } else {
            return SlotUtils.getEarliestDate(this);
        }
    }

    public String getExpiryDisplay() {
        // Single and subscription tickets convert the record's own expiry. A carnet converts
        // whatever SlotUtils.getLastEndTime returns for this record.
        if (getTicketType().equals(TicketType.SINGLE) || getTicketType().equals(TicketType.SUBSCRIPTION)) {
            return DateUtils.toLondonTime(M0());
        } else {
            return DateUtils.toLondonTime(SlotUtils.getLastEndTime(this));
        }
    }

    public RealmList<QrCode> getActiveQrCodes() {
        if (getTicketType() == TicketType.CARNET) {
            Date earliestExpiry = null;
            // This stays null, and is returned as null, when no ticket in the group meets either
            // branch.
            RealmList<QrCode> qrCodes = null;
            // Multi-activation carnets take an unactivated ticket's codes; otherwise the most recently activated ticket wins.
            for (Ticket ticket : getTicketGroups()) {
                // The group cannot be null or empty here, because CARNET requires a non-empty
                // ticketGroup. The multi-activation flag is read again from the catalogue entry
                // for each ticket.
                if (getCatalogueEntry().hasMultiActivation() && !ticket.hasActivatedAt()) {
                    qrCodes = ticket.getQrCodeList();
                } else if (ticket.hasActivatedAt()) {
                    // The activation time is first formatted by Ticket.getActivatedAtDisplay and
                    // then parsed back into a Date with IsoDates.parseIso before the comparison.
                    Date ticketExpires = IsoDates.parseIso(ticket.getActivatedAtDisplay());
                    // Suppose activations parse to 09:00 and then 11:00. The first one sets the
                    // Date and the codes, and 11:00 replaces both because 09:00 is before 11:00; a
                    // later 10:00 would not replace them.
                    if (earliestExpiry == null || earliestExpiry.before(ticketExpires)) {
                        qrCodes = ticket.getQrCodeList();
                        earliestExpiry = ticketExpires;
                    }
                }
            }
            return qrCodes;
        } else {
            return v();
        }
    }

    public RealmList<Ticket> getTicketGroups() {
        return T1();
    }

    public int getActivatedGroupCount() {
        return l0();
    }

    public int getTicketIdRaw() {
        return i();
    }

    public TicketCatalogue getCatalogueEntry() {
        return j1();
    }

    public int getCurrentTicketId() {
        if (getTicketType().equals(TicketType.SINGLE)) {
            // A single ticket reports the record's id field from c(), not ticketId. Other types
            // take the value SlotUtils.getFirstOpenSlot returns for this record.
            return c();
        } else {
            return SlotUtils.getFirstOpenSlot(this);
        }
    }

    public String getActivationDate() {
        return h3();
    }

    public String getGroupIdAlias() {
        return g0();
    }

    public String getGiftedFromDisplay() {
        return j3();
    }

    public enum TicketType {
        SUBSCRIPTION, SINGLE, CARNET;

        /**
         * values() builds a new array on each call, so it is cached once here. Indexes follow
         * declaration order (SUBSCRIPTION 0, SINGLE 1, CARNET 2), so reordering the constants
         * changes what a stored ordinal decodes to.
         */
        private static TicketType[] allValues = values();

        public static TicketType fromOrdinal(int n) {
            // Any n outside 0 to 2, including a negative one, throws
            // ArrayIndexOutOfBoundsException.
            return allValues[n];
        }
    }
}
