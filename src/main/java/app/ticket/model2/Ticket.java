/*
 * Stores one ticket of a group as a Realm record filled from JSON, with its QR codes, external and
 * portal ids, and activation and expiry times as strings. Besides the plain accessors, it adds
 * display helpers that pass activatedAt and expiry through DateUtils.toLondonTime. It also adds
 * hasActivatedAt, which the carnet logic in UserTicket uses to tell activated tickets from
 * unactivated ones.
 */
package app.ticket.model2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.ticket.model.QrCode;
import app.util.DateUtils;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.u1;

public class Ticket extends RealmObject implements u1
{
    @SerializedName("qrCodes")
    private RealmList<QrCode> qrCodes;
    @SerializedName("ticketerPortalId")
    private int ticketerPortalId;
    @SerializedName("externalId")
    private String externalId;
    @SerializedName("activatedAt")
    private String activatedAt;
    @SerializedName("expiry")
    private String expiry;
    @SerializedName("ticketId")
    private int ticketId;
    @SerializedName("operatorId")
    private int operatorId;
    @SerializedName("originalExpiry")
    private String originalExpiry;

    public boolean hasActivatedAt() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one counts as not
        // activated.
        return !TextUtils.isEmpty(x());
    }

    public String getActivatedAtDisplay() {
        final String activatedAt = x();
        // A null activatedAt returns null without calling DateUtils, but an empty string still
        // goes through the conversion.
        return activatedAt == null ? null : DateUtils.toLondonTime(activatedAt);
    }

    @Override
    public void F(int operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public void O0(String originalExpiry) {
        this.originalExpiry = originalExpiry;
    }

    @Override
    public int P1() {
        return operatorId;
    }

    @Override
    public String W2() {
        return originalExpiry;
    }

    @Override
    public void c(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public int f0() {
        return ticketerPortalId;
    }

    @Override
    public int i() {
        return ticketId;
    }

    @Override
    public void j(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void k(String activatedAt) {
        this.activatedAt = activatedAt;
    }

    @Override
    public String m() {
        return externalId;
    }

    @Override
    public String o() {
        return expiry;
    }

    @Override
    public void o(String expiry) {
        this.expiry = expiry;
    }

    public String getExpiryDisplay() {
        // Unlike getActivatedAtDisplay, this passes expiry to DateUtils even when it is null.
        return DateUtils.toLondonTime(o());
    }

    @Override
    public void p(int ticketerPortalId) {
        this.ticketerPortalId = ticketerPortalId;
    }

    @Override
    public RealmList<QrCode> v() {
        return qrCodes;
    }

    public RealmList<QrCode> getQrCodeList() {
        return v();
    }

    @Override
    public String x() {
        return activatedAt;
    }

    /**
     * getTicketIdValue and getTicketIdNumber both return ticketId through i().
     */
    public int getTicketIdValue() {
        return i();
    }

    public int getTicketIdNumber() {
        return i();
    }
}
