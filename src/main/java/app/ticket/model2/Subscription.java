/*
 * Stores one subscription of a user ticket as a Realm object filled from JSON by the
 * @SerializedName keys. It holds renewal and billing dates, status strings, a payment token and
 * the ids of the linked promotion and transaction. Each override only reads or writes one field,
 * with no parsing or checks, so dates stay as the raw strings received.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.q1;

public class Subscription extends RealmObject implements q1
{
    /**
     * The ids are boxed Integer, so a key missing from the JSON leaves them null rather than 0,
     * and code that unboxes them must handle that.
     */
    @SerializedName("promotionId")
    private Integer promotionId;
    @SerializedName("renewalDate")
    private String renewalDate;
    @SerializedName("transactionId")
    private Integer transactionId;
    /**
     * This is kept apart from renewalDate: it comes from its own JSON key and has its own
     * accessors, i1 and S0.
     */
    @SerializedName("renewalAt")
    private String renewalAt;
    @SerializedName("renewalStatus")
    private String renewalStatus;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("billingDate")
    private String billingDate;
    @SerializedName("subscriptionPaymentToken")
    private String subscriptionPaymentToken;
    @SerializedName("subscriptionStatus")
    private String subscriptionStatus;

    @Override
    public String B0() {
        return renewalStatus;
    }

    @Override
    public void D(String renewalStatus) {
        this.renewalStatus = renewalStatus;
    }

    @Override
    public String H2() {
        return subscriptionPaymentToken;
    }

    @Override
    public String O0() {
        return subscriptionStatus;
    }

    @Override
    public void R0(String billingDate) {
        this.billingDate = billingDate;
    }

    @Override
    public void S0(String renewalAt) {
        this.renewalAt = renewalAt;
    }

    @Override
    public Integer U0() {
        return promotionId;
    }

    /**
     * U0() returns promotionId, but U0(String) sets subscriptionPaymentToken, and the promotion id
     * is set through f(Integer). Two methods with one name here do not share a field.
     */
    @Override
    public void U0(String subscriptionPaymentToken) {
        this.subscriptionPaymentToken = subscriptionPaymentToken;
    }

    @Override
    public Integer Y0() {
        return id;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void c(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void f(Integer promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public Integer f2() {
        return transactionId;
    }

    @Override
    public void g(Integer id) {
        this.id = id;
    }

    @Override
    public String i1() {
        return renewalAt;
    }

    @Override
    public String m2() {
        return billingDate;
    }

    @Override
    public String r2() {
        return renewalDate;
    }

    @Override
    public void x0(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    @Override
    public void y0(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
