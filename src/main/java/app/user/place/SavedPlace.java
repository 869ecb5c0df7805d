/*
 * Stores one saved place as a RealmObject: name, key, address, coordinates, description, district,
 * radius, four dates, comment, rank, favourite flag and category, each behind a short-named getter
 * and setter that override y. The read methods wrap some of those getters under readable names.
 * The constructor starts every new place with rank 5 and favourite false. Setter names are
 * overloaded by argument type, so the type of the value passed decides which field is written.
 */
package app.user.place;

import io.realm.RealmObject;
import io.realm.y;

import java.util.Date;

public class SavedPlace extends RealmObject implements y {
    
    private String placeName;
    private String externalKey;
    private String address;
    private Double latitude;
    private Double longitude;
    private String description;
    private String district;
    private Double radius;
    private Date createdAt;
    private Date lastVisited;
    private Date startDate;
    private Date endDate;
    private String comment;
    private Integer rank;
    private Boolean favourite;
    private String category;

    public SavedPlace() {
        // Integer.valueOf selects the e(Integer) overload, which writes rank, so a new place
        // starts with rank 5, FAVOURITE's id; e(Double) with the same name would set longitude
        // instead.
        this.e(Integer.valueOf(PlaceType.FAVOURITE.getId()));
        // Boolean.valueOf selects a(Boolean), which sets favourite; a(Date) sets startDate.
        this.a(Boolean.valueOf(false));
    }

    public String readPlaceName() {
        return this.w();
    }

    public String readDescription() {
        return this.f1();
    }

    public String readAddress() {
        return this.a1();
    }

    public Date readLastVisited() {
        return this.a();
    }

    /**
     * h() returns an Integer that is unboxed here, so a null rank throws NullPointerException.
     */
    public int readRank() {
        return this.h();
    }

    /**
     * U() returns a Double that is unboxed here; the constructor never sets latitude, so this
     * throws NullPointerException until j(Double) has run.
     */
    public double readLatitude() {
        return this.U();
    }

    public String readDistrict() {
        return this.P2();
    }

    /**
     * Same unboxing as readLatitude: longitude stays null until e(Double) runs, and a null value
     * throws.
     */
    public double readLongitude() {
        return this.X();
    }

    public String readComment() {
        return this.f();
    }

    public Boolean readFavourite() {
        return this.V1();
    }

    @Override
    public String w() {
        return placeName;
    }

    @Override
    public void h(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public String i2() {
        return externalKey;
    }

    @Override
    public void Y(String externalKey) {
        this.externalKey = externalKey;
    }

    @Override
    public String a1() {
        return address;
    }

    @Override
    public void W0(String address) {
        this.address = address;
    }

    @Override
    public Double U() {
        return this.latitude;
    }

    @Override
    public void j(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double X() {
        return longitude;
    }

    @Override
    public void e(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String f1() {
        return description;
    }

    @Override
    public void L0(String description) {
        this.description = description;
    }

    @Override
    public String P2() {
        return district;
    }

    @Override
    public void m0(String district) {
        this.district = district;
    }

    @Override
    public Double l1() {
        return radius;
    }

    @Override
    public void b(Double radius) {
        this.radius = radius;
    }

    /**
     * b() with no argument returns createdAt, while b(Double) writes radius.
     */
    @Override
    public Date b() {
        return createdAt;
    }

    @Override
    public void c(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * a() returns lastVisited, but a(Date) writes startDate; the lastVisited setter is e(Date).
     */
    @Override
    public Date a() {
        return lastVisited;
    }

    @Override
    public void e(Date lastVisited) {
        this.lastVisited = lastVisited;
    }

    @Override
    public Date L2() {
        return startDate;
    }

    @Override
    public void a(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public Date c3() {
        return endDate;
    }

    @Override
    public void d(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public String f() {
        return comment;
    }

    /**
     * d(String) writes comment and d(Date) writes endDate, chosen by the argument's declared type.
     */
    @Override
    public void d(String comment) {
        this.comment = comment;
    }

    @Override
    public Integer h() {
        return rank;
    }

    @Override
    public void e(Integer rank) {
        this.rank = rank;
    }

    @Override
    public Boolean V1() {
        return favourite;
    }

    @Override
    public void a(Boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public String G() {
        return category;
    }

    @Override
    public void t(String category) {
        this.category = category;
    }
}
