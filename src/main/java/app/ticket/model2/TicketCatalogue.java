/*
 * Describes one catalogue entry as a Realm record filled from JSON: price, passenger type,
 * grouping, availability window, expiry, and nested records for the ticket variant and the
 * ticketer product. UserTicket reads it to classify a ticket, checking getProduct for a
 * subscription and hasMultiActivation to choose how a carnet is displayed and which QR codes are
 * active. Every other member reads or writes one field.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import app.route.model.TicketVariant;
import io.realm.RealmObject;
import io.realm.a2;

public class TicketCatalogue extends RealmObject implements a2
{

    @SerializedName("ticketerProductId")
    private int ticketerProductId;
    @SerializedName("groupingId")
    private int groupingId;
    @SerializedName("multiActivation")
    private boolean multiActivation;
    /**
     * Here expiry is an int, unlike the String expiry on Ticket and UserTicket; it is set by
     * y(int) and read by o().
     */
    @SerializedName("expiry")
    private int expiry;
    @SerializedName("availableFrom")
    private String availableFrom;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("opcoId")
    private int opcoId;

    @SerializedName("availableTo")
    private String availableTo;
    @SerializedName("productId")
    private int productId;
    @SerializedName("label")
    private String label;
    @SerializedName("ticketsTicketerProduct")
    private TicketerProduct ticketsTicketerProduct;
    @SerializedName("name")
    private String name;
    /**
     * Stored as a float, while UserTicket keeps price and originalPrice as Double.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("passengerTypeId")
    private int passengerTypeId;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("ticketsProduct")
    private TicketVariant ticketsProduct;

    @Override
    public String L() {
        return availableTo;
    }

    public TicketVariant getProduct() {
        return D();
    }

    public boolean hasMultiActivation() {
        return s0();
    }

    @Override
    public TicketVariant D() {
        return ticketsProduct;
    }

    @Override
    public TicketerProduct Y1() {
        return ticketsTicketerProduct;
    }

    /**
     * The a overloads are told apart only by parameter type: a(5) sets id, a(5f) sets price and a
     * String sets createdAt. A bare a(null) does not compile, because the String, TicketVariant
     * and TicketerProduct versions all accept it, so null needs a cast.
     */
    @Override
    public void a(float price) {
        this.price = price;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public void a(TicketVariant ticketsProduct) {
        this.ticketsProduct = ticketsProduct;
    }

    @Override
    public void a(TicketerProduct ticketsTicketerProduct) {
        this.ticketsTicketerProduct = ticketsTicketerProduct;
    }

    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void b(int opcoId) {
        this.opcoId = opcoId;
    }

    @Override
    public void b(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    /**
     * d(int) sets groupingId, while d() returns opcoId, which b(int) sets. A getter and a setter
     * with the same name in this class do not always touch the same field.
     */
    @Override
    public void d(int groupingId) {
        this.groupingId = groupingId;
    }


    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void f(int passengerTypeId) {
        this.passengerTypeId = passengerTypeId;
    }

    @Override
    public void g(int productId) {
        this.productId = productId;
    }

    @Override
    public void i(boolean multiActivation) {
        this.multiActivation = multiActivation;
    }

    @Override
    public void j(int ticketerProductId) {
        this.ticketerProductId = ticketerProductId;
    }

    /**
     * y(int) sets expiry and y(String) sets availableFrom, while y() returns ticketerProductId,
     * whose setter is j(int).
     */
    @Override
    public void y(int expiry) {
        this.expiry = expiry;
    }

    @Override
    public void y(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    @Override
    public void x(String availableTo) {
        this.availableTo = availableTo;
    }

    @Override
    public int k() {
        return groupingId;
    }

    @Override
    public int o() {
        return expiry;
    }

    @Override
    public float q() {
        return price;
    }

    @Override
    public int s() {
        return passengerTypeId;
    }

    @Override
    public boolean s0() {
        return multiActivation;
    }

    @Override
    public int t() {
        return productId;
    }


    @Override
    public String e() {
        return label;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public int c() {
        return id;
    }

    @Override
    public String a() {
        return createdAt;
    }


    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public String c0() {
        return availableFrom;
    }

    @Override
    public int d() {
        return opcoId;
    }

    @Override
    public int y() {
        return ticketerProductId;
    }
}
