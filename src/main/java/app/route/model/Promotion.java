/*
 * Carries a promotion result from JSON as a Realm object that CartItem links to: a code, a
 * description, a discounted unit price and total, and an error string.
 */
package app.route.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.o0;

/**
 * Promotion model
 */

public class Promotion extends RealmObject implements
        o0 {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * This is a boxed Double, so y2() and z0() return null when the JSON has no discount, unlike
     * the primitive numbers in the other models.
     */
    @Expose
    @SerializedName("discountedPrice")
    private Double discountedPrice;
    @Expose
    @SerializedName("discountedTotal")
    private Double discountedTotal;
    @Expose
    @SerializedName("error")
    private String error;

    @Override
    public void h(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public void e(String variantName) {
        this.description = variantName;
    }

    @Override
    public void f0(String error) {
        this.error = error;
    }

    @Override
    public String U2() {
        return code;
    }

    @Override
    public void W(String code) {
        this.code = code;
    }

    @Override
    public void a(Double discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

    @Override
    public Double y2() {
        return discountedPrice;
    }
    @Override
    public Double z0() {
        return discountedTotal;
    }
    @Override
    public String x0() {
        return error;
    }
}
