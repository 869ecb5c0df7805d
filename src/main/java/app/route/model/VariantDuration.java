/*
 * Holds a variant duration record from JSON as a Realm object: variantId, opcoId, SKU name, label,
 * a numeric duration with its type string, and timestamps. TicketVariant links to one through its
 * ticketsVariant field. Each accessor maps to a single field with no conversion.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.q2;

/**
 * Variant Duration model
 */
public class VariantDuration extends RealmObject
        implements q2 {

    @SerializedName("variantId")
    private int variantId;
    @SerializedName("opcoId")
    private int opcoId;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("label")
    private String label;
    /**
     * This is a long here, read by p() and written by b(long). TicketVariant keeps its own
     * duration as an int.
     */
    @SerializedName("duration")
    private long duration;
    /**
     * Raw string, read by Y() and set by s(String), with no check on its content.
     */
    @SerializedName("durationType")
    private String durationType;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    // Getters / Setters
    @Override
    public int S() {
        return this.variantId;
    }

    @Override
    public void t(int value) {
        this.variantId = value;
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
    public String u() {
        return this.skuName;
    }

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
    public long p() {
        return this.duration;
    }

    /**
     * b is overloaded three ways: b(long) sets duration, b(int) sets opcoId and b(String) sets
     * updatedAt. A literal like b(5) picks the int form and sets opcoId, while b(5L) sets
     * duration.
     */
    @Override
    public void b(long value) {
        this.duration = value;
    }

    @Override
    public String Y() {
        return this.durationType;
    }

    @Override
    public void s(String value) {
        this.durationType = value;
    }

    @Override
    public String a() {
        return this.createdAt;
    }

    @Override
    public void a(String _createdAt) {
        this.createdAt = _createdAt;
    }

    @Override
    public String b() {
        return this.updatedAt;
    }

    @Override
    public void b(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
