/*
 * Holds one validity period record from JSON as a Realm object: an id, opcoId, validityPeriodId,
 * recurring days, a date and time window and timestamps. TicketVariant keeps a list of these.
 * Dates, times and recurring days stay as the raw JSON strings, and nothing here parses or
 * compares them, so an empty or missing bound is returned as given.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.m2;

/**
 * Validity Period model
 */

public class ValidityPeriod extends RealmObject
        implements m2 {

    /**
     * Read by c() and written by a(int). It is separate from validityPeriodId, which F() and
     * i(int) reach.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("opcoId")
    private int opcoId;
    @SerializedName("validityPeriodId")
    private int validityPeriodId;
    @SerializedName("recurringDays")
    private String recurringDays;
    /**
     * Read by D1() and set by F(String). The no-argument F() returns validityPeriodId instead.
     */
    @SerializedName("dateFrom")
    private String dateFrom;
    /**
     * timeFrom is read by r() and set by f(String); timeTo is read by l() and set by g(String).
     */
    @SerializedName("timeFrom")
    private String timeFrom;
    /**
     * Read by M2() and set by R(String).
     */
    @SerializedName("dateTo")
    private String dateTo;
    @SerializedName("timeTo")
    private String timeTo;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    @Override
    public String Z2() {
        return this.recurringDays;
    }

    @Override
    public void B0(String value) {
        this.recurringDays = value;
    }

    @Override
    public int F() {
        return this.validityPeriodId;
    }

    @Override
    public void i(int value) {
        this.validityPeriodId = value;
    }

    @Override
    public String D1() {
        return this.dateFrom;
    }

    @Override
    public void F(String value) {
        this.dateFrom = value;
    }

    @Override
    public String a() {
        return this.createdAt;
    }

    @Override
    public void a(String version) {
        this.createdAt = version;
    }

    @Override
    public int d() {
        return this.opcoId;
    }

    @Override
    public void b(int finalNow) {
        this.opcoId = finalNow;
    }

    @Override
    public String b() {
        return this.updatedAt;
    }

    @Override
    public void b(String version) {
        this.updatedAt = version;
    }

    @Override
    public String M2() {
        return this.dateTo;
    }

    @Override
    public void R(String value) {
        this.dateTo = value;
    }

    @Override
    public String r() {
        return this.timeFrom;
    }

    @Override
    public void f(String value) {
        this.timeFrom = value;
    }

    @Override
    public String l() {
        return this.timeTo;
    }

    @Override
    public void g(String value) {
        this.timeTo = value;
    }

    @Override
    public int c() {
        return this.id;
    }

    @Override
    public void a(int serviceVariantPosition) {
        this.id = serviceVariantPosition;
    }
}
