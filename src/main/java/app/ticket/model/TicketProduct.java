/*
 * Realm model for one ticket product, read by Gson from the keys field0 through field14. These map
 * in declaration order onto the fields from sequence to notes. Every field is public and also has
 * a setter and getter from the implemented interface, with no checks or conversion in any of them.
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.t0;

public class TicketProduct extends RealmObject implements t0 {
    @SerializedName("field0")
    public int sequence;
    @SerializedName("field1")
    public int categoryId;
    @SerializedName("field2")
    public int productId;
    /**
     * title, subtitle and description are stored exactly as parsed. The price is only ever held as
     * the priceText string, so this class has no numeric price to compute with.
     */
    @SerializedName("field3")
    public String title;
    @SerializedName("field4")
    public String subtitle;
    @SerializedName("field5")
    public String description;
    @SerializedName("field6")
    public String imageUrl;
    @SerializedName("field7")
    public String termsUrl;
    @SerializedName("field8")
    public String iconUrl;
    @SerializedName("field9")
    public String priceText;
    @SerializedName("field10")
    public int maxQuantity;
    @SerializedName("field11")
    public String badge;
    @SerializedName("field12")
    public String details;
    @SerializedName("field13")
    public int sortOrder;
    @SerializedName("field14")
    public String notes;

    @Override
    public void A(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Getters by field: B1 iconUrl, G1 title, J0 subtitle, N2 details, R2 description, X0
     * sequence, d1 notes, d2 termsUrl, h2 badge, i3 categoryId, j0 sortOrder, p0 priceText, q2
     * imageUrl, r1 maxQuantity, z2 productId.
     */
    @Override
    public String B1() {
        return this.iconUrl;
    }

    /**
     * C and D both take an int, so swapping categoryId and productId still compiles; check the
     * letter against the setter list above.
     */
    @Override
    public void C(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void D(int productId) {
        this.productId = productId;
    }

    @Override
    public void D0(String priceText) {
        this.priceText = priceText;
    }

    @Override
    public String G1() {
        return this.title;
    }

    @Override
    public void I(String title) {
        this.title = title;
    }

    @Override
    public void J(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String J0() {
        return this.subtitle;
    }

    @Override
    public void K0(String notes) {
        this.notes = notes;
    }

    @Override
    public void M(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    @Override
    public void M0(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String N2() {
        return this.details;
    }

    @Override
    public void Q0(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String R2() {
        return this.description;
    }

    @Override
    public int X0() {
        return this.sequence;
    }

    @Override
    public String d1() {
        return this.notes;
    }

    @Override
    public String d2() {
        return this.termsUrl;
    }

    @Override
    public void h0(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String h2() {
        return this.badge;
    }

    @Override
    public void i0(String details) {
        this.details = details;
    }

    @Override
    public int i3() {
        return this.categoryId;
    }

    @Override
    public int j0() {
        return this.sortOrder;
    }

    @Override
    public String p0() {
        return this.priceText;
    }

    @Override
    public String q2() {
        return this.imageUrl;
    }

    @Override
    public int r1() {
        return this.maxQuantity;
    }

    @Override
    public void w0(String description) {
        this.description = description;
    }

    @Override
    public void x(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void z0(String badge) {
        this.badge = badge;
    }

    @Override
    public int z2() {
        return this.productId;
    }
}
