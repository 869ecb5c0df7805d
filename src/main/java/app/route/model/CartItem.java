/*
 * Holds one cart line as a Realm-stored object that Gson fills from the JSON keys id, userId,
 * ticketId and quantity, plus links to a Promotion and a Ticket. Each accessor reads or writes
 * exactly one field and does no checking, so zero ids and null links pass through unchanged.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.j_2;

/**
 * Cart item model
 */
public class CartItem extends RealmObject
        implements j_2 {

    /**
     * Int fields stay 0 when the JSON leaves the key out, so a stored 0 cannot be told apart from
     * a missing value.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("ticketId")
    private int ticketId;
    @SerializedName("quantity")
    private int quantity;

    /**
     * Link to another Realm object, filled from a nested JSON object and null when the payload has
     * no promotion.
     */
    @SerializedName("promotion")
    private Promotion promotion;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("ticket")
    private Ticket ticket;

    @Override
    public Ticket N() {
        return ticket;
    }

    //----- Non-Logic Getters and Setters
    @Override
    public int R() {
        return quantity;
    }

    /**
     * Writes id, the value c() returns. The ticketId is set through c(int) and read by i(), so the
     * overload name does not tell which id changes.
     */
    @Override
    public void a(int finalCount) {
        this.id = finalCount;
    }

    @Override
    public void a(Ticket mTicket) {
        this.ticket = mTicket;
    }

    @Override
    public Promotion T0() {
        return promotion;
    }

    @Override
    public void a(Promotion oauthResponse) {
        this.promotion = oauthResponse;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String _createdAt) {
        this.createdAt = _createdAt;
    }

    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public void b(String _updatedAt) {
        this.updatedAt = _updatedAt;
    }

    @Override
    public int c() {
        return this.id;
    }

    @Override
    public void c(int finalCount) {
        this.ticketId = finalCount;
    }

    @Override
    public void e(int finalInt) {
        this.userId = finalInt;
    }

    @Override
    public int i() {
        return this.ticketId;
    }

    @Override
    public int j() {
        return this.userId;
    }

    /**
     * Sets quantity, read back by R(). There is no range check, so zero or negative counts are
     * stored as given.
     */
    @Override
    public void s(int finalCount) {
        this.quantity = finalCount;
    }

}
