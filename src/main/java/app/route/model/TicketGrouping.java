/*
 * Describes a grouping of tickets within a category as a Realm object, carrying ids, label,
 * description, area data, icon, position and timestamps. It links upward to one TicketCategory and
 * downward to a list of ZoneGrouping entries. Each ZoneGrouping holds ZoneRoute entries, so zone
 * and route data are reached by walking u2() and then each item's own list. The groupingZoneId int
 * sits beside that list, and each accessor reads or writes one field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.e2;

/**
 * Ticket Grouping model
 */
public class TicketGrouping extends RealmObject
        implements e2 {

    /**
     * Read by k() and written by d(int). Ticket stores its groupingId behind the same accessor
     * pair.
     */
    @SerializedName("groupingId")
    private int groupingId;
    @SerializedName("opcoId")
    private int opcoId;
    @SerializedName("categoryId")
    private int categoryId;
    /**
     * Read by J() and set by u(int). ZoneGrouping exposes its groupingZoneId through the same J/u
     * pair.
     */
    @SerializedName("groupingZoneId")
    private int groupingZoneId;
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;
    @SerializedName("areaMap")
    private String areaMap;
    @SerializedName("areaDescription")
    private String areaDescription;
    @SerializedName("icon")
    private String icon;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("position")
    private int position;

    // Realm Relationships
    @SerializedName("ticketsCategory")
    private TicketCategory ticketsCategory;
    /**
     * To-many Realm list filled from a JSON array. u2() returns it as a raw RealmList, so callers
     * get no element type and must cast items to ZoneGrouping.
     */
    @SerializedName("ticketsGroupingsZones")
    private RealmList<ZoneGrouping> ticketsGroupingsZones;

    @Override
    public int b0() {
        return this.categoryId;
    }

    @Override
    public void o(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String P() {
        return areaMap;
    }

    /**
     * u is overloaded: this String form sets areaMap, while u(int) below sets groupingZoneId.
     */
    @Override
    public void u(String areaMap) {
        this.areaMap = areaMap;
    }

    // RealmList -- Ticket Grouping Zones
    @Override
    public RealmList u2() {
        return ticketsGroupingsZones;
    }

    @Override
    public int J() {
        return this.groupingZoneId;
    }

    @Override
    public void u(int discountInt) {
        this.groupingZoneId = discountInt;
    }

    @Override
    public String a() {
        return this.createdAt;
    }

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
    public int k() { return this.groupingId; }

    @Override
    public void d(int value) { this.groupingId = value; }

    @Override
    public int d() {
        return this.opcoId;
    }

    @Override
    public void b(int opcoId) {
        this.opcoId = opcoId;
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

    @Override
    public String M() {
        return this.areaDescription;
    }

    @Override
    public void m(String value) {
        this.areaDescription = value;
    }

    @Override
    public String h() {
        return this.icon;
    }

    @Override
    public void l(String value) {
        this.icon = value;
    }

    @Override
    public int d0() {
        return this.position;
    }

    @Override
    public void h(int value) {
        this.position = value;
    }

    /**
     * Returns the linked category, or null when the JSON had no ticketsCategory object.
     */
    @Override
    public TicketCategory m3() {
        return this.ticketsCategory;
    }

    @Override
    public void a(TicketCategory ticketsCategory) {
        this.ticketsCategory = ticketsCategory;
    }
}
