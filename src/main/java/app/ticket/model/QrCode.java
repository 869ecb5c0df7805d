/*
 * Realm model for one QR entry parsed by Gson, pairing a TicketProduct read from the "qr" key with
 * validFrom and validTo strings.
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.v0;

public class QrCode extends RealmObject implements v0 {
    @SerializedName("qr")
    private TicketProduct qrCode;
    @SerializedName("validFrom")
    private String validFrom;
    @SerializedName("validTo")
    private String validTo;

    /**
     * The public getters read through e3, A and a0 rather than the fields, so they take the same
     * path as the overridden accessors.
     */
    public TicketProduct getQrCode() {
        return e3();
    }

    public String getValidFrom() {
        return A();
    }

    public String getValidTo() {
        return a0();
    }

    @Override
    public String A() {
        return validFrom;
    }

    @Override
    public void a(TicketProduct qr) {
        this.qrCode = qr;
    }

    @Override
    public String a0() {
        return validTo;
    }

    @Override
    public TicketProduct e3() {
        return qrCode;
    }

    @Override
    public void n(String validFrom) {
        this.validFrom = validFrom;
    }

    @Override
    public void p(String validTo) {
        this.validTo = validTo;
    }
}
