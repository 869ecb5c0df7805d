/*
 * Holds a ticket category record from JSON as a Realm object: id, opcoId, name, label,
 * description, area map, area description, icon, position and timestamps. TicketGrouping links to
 * one through its ticketsCategory field and also carries a categoryId int of its own. Every
 * accessor touches one field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.c2;

/**
 * TicketCategory model
 */

public class TicketCategory extends RealmObject
        implements c2 {

    /**
     * Read by b0() and written by o(int). TicketGrouping uses the same accessor names for its
     * categoryId.
     */
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("opcoId")
    private int opcoId;
    @SerializedName("name")
    private String name;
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
    /**
     * Read by d0() and set by h(int); it is 0 when the JSON omits it.
     */
    @SerializedName("position")
    private int position;

    //--- Getters and Setters
    @Override
    public int b0() {
        return categoryId;
    }

    @Override
    public void o(int finalCount) {
        this.categoryId = finalCount;
    }

    @Override
    public int d() {
        return opcoId;
    }

    @Override
    public void b(int finalInt) {
        this.opcoId = finalInt;
    }

    @Override
    public String e() {
        return label;
    }

    @Override
    public void c(String finalCategoryName) {
        this.label = finalCategoryName;
    }

    @Override
    public int d0() {
        return position;
    }

    /**
     * Sets name, which is read back by f(). The no-argument d() reads opcoId instead.
     */
    @Override
    public void d(String finalCity) {
        this.name = finalCity;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public void e(String finalRegion) {
        this.description = finalRegion;
    }

    @Override
    public String P() {
        return areaMap;
    }

    /**
     * Sets areaDescription, which M() reads. areaMap is set through u(String) and read by P().
     */
    @Override
    public void m(String finalCountry) {
        this.areaDescription = finalCountry;
    }

    @Override
    public String h() {
        return icon;
    }

    @Override
    public void u(String finalCategoryId) {
        this.areaMap = finalCategoryId;
    }

    /**
     * Sets icon, which h() reads.
     */
    @Override
    public void l(String finalDate) {
        this.icon = finalDate;
    }

    @Override
    public String M() {
        return areaDescription;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String finalCategoryId) {
        this.createdAt = finalCategoryId;
    }

    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public void b(String finalDate) {
        this.updatedAt = finalDate;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public void h(int finalCount) {
        this.position = finalCount;
    }
}
