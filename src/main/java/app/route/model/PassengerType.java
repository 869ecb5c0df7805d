/*
 * Stores one passenger type record from JSON as a Realm object, keyed by passengerTypeId and
 * carrying an opcoId, SKU name, label, description and timestamps. Each accessor maps to a single
 * field, and Ticket links to one of these through its ticketsPassengerType field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.g2;

/**
 * Passenger Type model
 */
public class PassengerType extends RealmObject
        implements g2 {

    /**
     * Read by s() and written by f(int); it is 0 if the JSON has no passengerTypeId.
     */
    @SerializedName("passengerTypeId")
    private int passengerTypeId;
    @SerializedName("opcoId")
    private int opcoId;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;
    /**
     * Timestamps are kept as the raw JSON strings, and no date parsing happens here.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    @Override
    public String a() { return this.createdAt; }

    @Override
    public void a(String discountString) {
        this.createdAt = discountString;
    }

    @Override
    public String b() { return this.updatedAt; }

    @Override
    public void b(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    // Getters / Setters
    @Override
    public int s() { return this.passengerTypeId; }

    @Override
    public void f(int value) { this.passengerTypeId = value; }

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

    /**
     * Writes skuName, which u() returns.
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
    public String g() {
        return this.description;
    }

    @Override
    public void e(String value) {
        this.description = value;
    }
}
