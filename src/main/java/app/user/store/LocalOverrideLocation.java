/*
 * Holds seven fields as a Realm object: a label, an override latitude and longitude, and
 * north-west and south-east latitudes and longitudes, each coordinate a boxed Double that can be
 * null. Every field has exactly one getter and one setter.
 */
package app.user.store;

import io.realm.RealmObject;
import io.realm.i0;

/** The Realm model of the "LocalOverrideLocation" class; its managed copies are h0 proxies. */
public class LocalOverrideLocation extends RealmObject implements i0 {
    private Double northWestLat;
    private Double overrideLat;
    private Double southEastLng;
    private String label;
    private Double northWestLng;
    private Double overrideLng;
    private Double southEastLat;

    /**
     * Setter and getter pairs: m and E0 for northWestLat, g and k2 for northWestLng, l and x1 for
     * southEastLat, f and O2 for southEastLng, c(Double) and I0 for overrideLat, k and w2 for
     * overrideLng.
     */
    @Override
    public Double E0() {
        return northWestLat;
    }

    @Override
    public Double I0() {
        return overrideLat;
    }

    @Override
    public Double O2() {
        return southEastLng;
    }

    /**
     * c is overloaded by parameter: c(String) writes label and c(Double) writes overrideLat.
     */
    @Override
    public void c(String value) {
        this.label = value;
    }

    @Override
    public String e() {
        return label;
    }

    @Override
    public void f(Double value) {
        this.southEastLng = value;
    }

    @Override
    public void g(Double value) {
        this.northWestLng = value;
    }

    @Override
    public void k(Double value) {
        this.overrideLng = value;
    }

    @Override
    public Double k2() {
        return northWestLng;
    }

    @Override
    public void l(Double value) {
        this.southEastLat = value;
    }

    @Override
    public void m(Double value) {
        this.northWestLat = value;
    }

    @Override
    public Double w2() {
        return overrideLng;
    }

    @Override
    public Double x1() {
        return southEastLat;
    }

    @Override
    public void c(Double value) {
        this.overrideLat = value;
    }
}
