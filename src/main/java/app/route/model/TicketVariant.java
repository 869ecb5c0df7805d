/*
 * Represents a ticket product variant as a Realm object filled from JSON. It holds ids, label and
 * description, quantity, flags for rules, subscription and day-rollover expiry, a duration with
 * its type, a passenger count, travel-time and sequential-use text, expiry and icon. It links to
 * one VariantDuration, one TicketValidity and a list of ValidityPeriod entries, and Ticket reaches
 * it through its ticketsProduct link. Several getter and setter pairs do not share a letter: t()
 * reads productId while t(int) writes variantId, and B() reads validityId while B(int) writes
 * passengerCount. Callers must therefore pick accessors by field, not by name.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.i2;

/**
 * Ticket Variant model
 */

public class TicketVariant extends RealmObject
        implements i2 {

    /**
     * Read by t() and written by g(int).
     */
    @SerializedName("productId")
    private int productId;
    @SerializedName("opcoId")
    private int opcoId;
    /**
     * Read by S() and written by t(int). VariantDuration uses the same S/t pair.
     */
    @SerializedName("variantId")
    private int variantId;
    /**
     * Read by B() and written by r(int).
     */
    @SerializedName("validityId")
    private int validityId;
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;
    /**
     * Read by R() and set by s(int). The s(String) form sets durationType instead.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("hasRules")
    private boolean hasRules;
    @SerializedName("subscription")
    private boolean subscription;
    /**
     * Read by E2() and set by p(boolean). The no-argument p() returns duration instead.
     */
    @SerializedName("dayRolloverExpiry")
    private boolean dayRolloverExpiry;
    /**
     * This is an int here, while VariantDuration stores its duration as a long. It is read by p()
     * and set by n(int).
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("durationType")
    private String durationType;
    /**
     * Read by I1() and written by B(int).
     */
    @SerializedName("passengerCount")
    private int passengerCount;
    /**
     * Read by q0() and set by O(String).
     */
    @SerializedName("whenCanITravel")
    private String whenCanITravel;
    @SerializedName("sequential")
    private String sequential;
    /**
     * sequential and sequentialUse are separate strings: S0() and p0 reach sequential, while d3()
     * and T reach sequentialUse.
     */
    @SerializedName("sequentialUse")
    private String sequentialUse;
    @SerializedName("expiry")
    private String expiry;
    @SerializedName("icon")
    private String icon;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    // Realm Relationships
    @SerializedName("ticketsVariant")
    private VariantDuration ticketsVariant;
    @SerializedName("ticketsValidity")
    private TicketValidity ticketsValidity;
    /**
     * To-many list filled from a JSON array. U1() returns it as a raw RealmList, so elements must
     * be cast to ValidityPeriod.
     */
    @SerializedName("ticketsValidityPeriods")
    private RealmList<ValidityPeriod> ticketsValidityPeriods;

    // Reads the subscription flag through the Realm accessor
    public boolean hasSubscription() {
        // On a managed object, Realm's generated proxy overrides the accessor and the field itself
        // is not populated. Going through e1() instead of reading the field keeps this read
        // working there.
        return e1();
    }

    @Override
    public boolean e1() {
        return subscription;
    }

    @Override
    public String S0() {
        return sequential;
    }

    @Override
    public void p0(String sequential) {
        this.sequential = sequential;
    }

    @Override
    public void O(String variantName) {
        this.whenCanITravel = variantName;
    }

    @Override
    public int d() {
        return this.opcoId;
    }

    @Override
    public void b(int opcoId) {
        this.opcoId = opcoId;
    }

    @Override
    public void r(int finalCount) {
        this.validityId = finalCount;
    }

    // Realm Relationships
    @Override
    public VariantDuration o2() {
        return this.ticketsVariant;
    }

    @Override
    public void a(VariantDuration ticketsVariant) {
        this.ticketsVariant = ticketsVariant;
    }

    @Override
    public TicketValidity J2() {
        return this.ticketsValidity;
    }

    @Override
    public void a(TicketValidity version) {
        this.ticketsValidity = version;
    }

    @Override
    public RealmList U1() {
        return this.ticketsValidityPeriods;
    }

    @Override
    public int B() {
        return this.validityId;
    }

    /**
     * Writes passengerCount, the value I1() returns. In this class, validityId is set only through
     * r(int).
     */
    @Override
    public void B(int version) {
        this.passengerCount = version;
    }

    @Override
    public int t() {
        return this.productId;
    }

    @Override
    public int I1() {
        return this.passengerCount;
    }

    /**
     * Writes variantId, which is read back by S(). productId is set through g(int).
     */
    @Override
    public void t(int value) {
        this.variantId = value;
    }

    @Override
    public String d3() {
        return this.sequentialUse;
    }

    @Override
    public void T(String variantListUse) {
        this.sequentialUse = variantListUse;
    }

    @Override
    public int S() {
        return this.variantId;
    }

    @Override
    public int p() {
        return this.duration;
    }

    @Override
    public void s(int finalInt) {
        this.quantity = finalInt;
    }

    @Override
    public void n(int value) {
        this.duration = value;
    }

    @Override
    public String o() {
        return this.expiry;
    }

    @Override
    public void o(String version) {
        this.expiry = version;
    }

    @Override
    public void g(int finalCount) {
        this.productId = finalCount;
    }

    @Override
    public String e() {
        return this.label;
    }

    @Override
    public String Y() {
        return this.durationType;
    }

    @Override
    public void s(String variantListUse) {
        this.durationType = variantListUse;
    }

    @Override
    public boolean s1() {
        return this.hasRules;
    }

    @Override
    public void q(boolean hasRules) {
        this.hasRules = hasRules;
    }

    @Override
    public void p(boolean dayRolloverExpiry) {
        this.dayRolloverExpiry = dayRolloverExpiry;
    }

    @Override
    public boolean E2() {
        return this.dayRolloverExpiry;
    }

    @Override
    public void u(boolean subscription) {
        this.subscription = subscription;
    }

    @Override
    public void e(String description) {
        this.description = description;
    }

    @Override
    public int R() {
        return quantity;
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
    public String g() {
        return this.description;
    }

    @Override
    public String h() {
        return this.icon;
    }

    @Override
    public void l(String discountInt) {
        this.icon = discountInt;
    }

    @Override
    public void c(String variantName) {
        this.label = variantName;
    }

    @Override
    public String q0() {
        return this.whenCanITravel;
    }

    @Override
    public String b() {
        return this.updatedAt;
    }

    @Override
    public void b(String finalString) {
        this.updatedAt = finalString;
    }

}
