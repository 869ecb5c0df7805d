/*
 * Stores one place as a Realm object: a type, a name and label, a place id, latitude and
 * longitude, a has-location flag and an update time as a long. Each getter and setter implements
 * the proxy interface by reading or writing the matching field directly, with no checks or
 * conversion. An unmanaged instance therefore keeps its values only in these fields until Realm
 * copies it.
 */
package app.journey.data.local.db.model;

import io.realm.JourneyLocationRealmProxyInterface;
import io.realm.RealmObject;

/** A journey end point (the Realm class "JourneyLocation"); its managed copies are JourneyLocationRealmProxy objects. */
public class RealmThreadLocalHolder extends RealmObject implements JourneyLocationRealmProxyInterface {
    private String locationType;
    /**
     * The flag is stored on its own: setting lat or lng leaves it unchanged, and a zero lat and
     * lng pair does not clear it, so it stays as last set whatever the coordinates hold.
     */
    private boolean hasLocation;
    private double lng;
    private String label;
    private String placeId;
    private String name;
    private double lat;
    private long updatedAt;

    @Override
    public String getLocationType() {
        return locationType;
    }

    @Override
    public boolean getHasLocation() {
        return hasLocation;
    }

    @Override
    public void setLocationType(String value) {
        this.locationType = value;
    }

    @Override
    public double getLng() {
        return lng;
    }

    @Override
    public void setLng(double value) {
        this.lng = value;
    }

    @Override
    public void setLabel(String value) {
        this.label = value;
    }

    @Override
    public void setPlaceId(String value) {
        this.placeId = value;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public void setLat(double value) {
        this.lat = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setHasLocation(boolean value) {
        this.hasLocation = value;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setUpdatedAt(long value) {
        this.updatedAt = value;
    }
}
