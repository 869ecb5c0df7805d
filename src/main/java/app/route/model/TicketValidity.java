/*
 * Holds a ticket validity record from JSON as a Realm object: validityId, opcoId,
 * validityPeriodId, a dayRollover string, SKU name, label and timestamps. TicketVariant links to
 * one through ticketsValidity and keeps a validityId int of its own. Each accessor maps to one
 * field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.o2;

/**
 * Ticket Validity model
 */
public class TicketValidity extends RealmObject
        implements o2 {

    @SerializedName("validityId")
    private int validityId;
    @SerializedName("opcoId")
    private int opcoId;
    /**
     * Read by F() and set by i(int). ValidityPeriod uses the same F/i pair for its
     * validityPeriodId.
     */
    @SerializedName("validityPeriodId")
    private int validityPeriodId;
    /**
     * Kept as the raw JSON string, read by T2() and set by E0(String), with no parsing here.
     */
    @SerializedName("dayRollover")
    private String dayRollover;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("label")
    private String label;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    // Require Getters / Setters
    @Override
    public int B() {
        return validityId;
    }

    @Override
    public void r(int validityId) {
        this.validityId = validityId;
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
    public int F() {
        return validityPeriodId;
    }

    @Override
    public void i(int validityPeriodId) {
        this.validityPeriodId = validityPeriodId;
    }

    @Override
    public String T2() {
        return dayRollover;
    }

    @Override
    public void E0(String dayRollover) {
        this.dayRollover = dayRollover;
    }

    @Override
    public String u() {
        return this.skuName;
    }

    /**
     * i is overloaded: this String form sets skuName, while i(int) above sets validityPeriodId.
     */
    @Override
    public void i(String variantName) {
        this.skuName = variantName;
    }

    @Override
    public String e() {
        return this.label;
    }

    @Override
    public void c(String value) {
        this.label = value;
    }

    @Override
    public String a() {
        return this.createdAt;
    }

    @Override
    public void a(String dateTime) {
        this.createdAt = dateTime;
    }

    @Override
    public String b() {
        return this.updatedAt;
    }

    @Override
    public void b(String postDayRollover) {
        this.updatedAt = postDayRollover;
    }
}
