/*
 * Represents one purchasable ticket as a Realm object built by Gson: ids for its product, grouping
 * and passenger type, a price, an availability window, a validity duration, a purchasable flag and
 * the server time. Besides the plain ids, it holds links to the TicketVariant, TicketGrouping and
 * PassengerType objects those ids name. The ids and the links are set and read separately, so they
 * can disagree if only one is updated. Each accessor reads or writes one field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.w1;

/**
 * Ticket model
 */

public class Ticket extends RealmObject implements
        w1 {

    /**
     * Read by c() and set by a(int).
     */
    @SerializedName("id")
    private int id;
    @SerializedName("productId")
    private int productId;
    @SerializedName("groupingId")
    private int groupingId;
    /**
     * The numeric passengerTypeId sits beside the passengerType string field. I() and G(int) reach
     * the int, while f3() and G0(String) reach the string.
     */
    @SerializedName("passengerTypeId")
    private int passengerTypeId;

    @SerializedName("passengerType")
    private String passengerType;
    @SerializedName("skuRef")
    private String skuRef;
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;
    /**
     * This is a primitive double, so a missing price reads as 0.0 through q().
     */
    @SerializedName("price")
    private double price;
    /**
     * availableFrom and availableTo are raw strings from the JSON, and nothing in this class
     * compares them with serverTime.
     */
    @SerializedName("availableFrom")
    private String availableFrom;
    @SerializedName("availableTo")
    private String availableTo;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    // Realm Relationships
    @SerializedName("ticketsProduct")
    private TicketVariant ticketsProduct;
    /**
     * These links are filled from nested JSON. ticketsProduct is read through D(), ticketsGrouping
     * through F0() and ticketsPassengerType through G2(); each is null when the payload omits it.
     */
    @SerializedName("ticketsGrouping")
    private TicketGrouping ticketsGrouping;
    @SerializedName("ticketsPassengerType")
    private PassengerType ticketsPassengerType;
    /**
     * Read by K() and written by m(int). It is a plain int with no unit attached in this class.
     */
    @SerializedName("validityDuration")
    private int validityDuration;
    /**
     * Read by c2() and set by n(boolean); it is false when the JSON omits the key.
     */
    @SerializedName("purchasable")
    private boolean purchasable;
    /**
     * Stored as the JSON gives it, with n() returning it and q(String) replacing it.
     */
    @SerializedName("serverTime")
    private String serverTime;

    @Override
    public String b2() {
        return this.skuRef;
    }

    @Override
    public void X0(String skuReference) {
        this.skuRef = skuReference;
    }

    @Override
    public TicketGrouping F0() {
        return ticketsGrouping;
    }

    @Override
    public PassengerType G2() {
        return ticketsPassengerType;
    }

    @Override
    public void a(TicketGrouping ticketsGrouping) {
        this.ticketsGrouping = ticketsGrouping;
    }

    @Override
    public void a(PassengerType objectPassenger) {
        this.ticketsPassengerType = objectPassenger;
    }

    @Override
    public int K() {
        return validityDuration;
    }
    @Override
    public void a(TicketVariant ticketsProduct) {
        this.ticketsProduct = ticketsProduct;
    }

    @Override
    public TicketVariant D() {
        return ticketsProduct;
    }

    @Override
    public String f() {
        return this.name;
    }

    @Override
    public void d(String value) {
        this.name = value;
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
    public double q() {
        return this.price;
    }

    /**
     * This is the double overload of a(...). Since a(int) sets id, a call like a(5) sets id while
     * a(5.0) sets price.
     */
    @Override
    public void a(double value) {
        this.price = value;
    }


    @Override
    public int k() {
        return this.groupingId;
    }

    @Override
    public void d(int groupingId) {
        this.groupingId = groupingId;
    }

    @Override
    public int I() {
        return passengerTypeId;
    }

    @Override
    public void G(int passengerType){
        this.passengerTypeId = passengerType;
    }

    @Override
    public String f3(){
        return passengerType;
    }

    @Override
    public void G0(String passengerType){
        this.passengerType = passengerType;
    }

    @Override
    public int t() {
        return productId;
    }

    @Override
    public void g(int productId) {
        this.productId = productId;
    }

    @Override
    public int c() {
        return id;
    }

    @Override
    public void a(int value) {
        this.id = value;
    }

    @Override
    public String c0() {
        return availableFrom;
    }

    @Override
    public void y(String variantSubscription) {
        this.availableFrom = variantSubscription;
    }

    @Override
    public String L() {
        return availableTo;
    }

    @Override
    public void x(String variantSubscription) {
        this.availableTo = variantSubscription;
    }

    @Override
    public void m(int dayRolloverDuration) {
        this.validityDuration = dayRolloverDuration;
    }

    @Override
    public boolean c2() {
        return purchasable;
    }

    @Override
    public void n(boolean b) {
        this.purchasable = b;
    }

    @Override
    public String b() {
        return this.updatedAt;
    }

    @Override
    public void b(String result) {
        this.updatedAt = result;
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
    public void q(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public String n() {
        return this.serverTime;
    }

}
