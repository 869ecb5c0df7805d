/*
 * Stores one bus stop as a Realm object and exposes its seven fields through
 * NamedLocationInterface, each field read by one getter and written by one setter.
 */
package app.user.store;

import io.realm.RealmObject;
import io.realm.NamedLocationInterface;

/** The Realm model of the "BusStop" class; its managed copies are BusStopRealmProxy proxies. */
public class BusStop extends RealmObject implements NamedLocationInterface {
    private String tracsRouteId;
    /**
     * indicator is read by getSubtitle and written by setNote; tracsRouteId and objectId use the
     * matching getTitle/setTitle and getCount/setCount pairs.
     */
    private String indicator;
    private int objectId;
    /**
     * latitude is read by getRadius and written by setScale, while longitude is read by getScale
     * and written by setRadius.
     */
    private double latitude;
    private double longitude;
    /**
     * atcoCode is read by getNote and written by setDescription; name is read by getDescription
     * and written by setSubtitle.
     */
    private String atcoCode;
    private String name;

    @Override
    public String getTitle() {
        return tracsRouteId;
    }

    @Override
    public void setTitle(String value) {
        this.tracsRouteId = value;
    }

    @Override
    public String getSubtitle() {
        return indicator;
    }

    @Override
    public int getCount() {
        return objectId;
    }

    @Override
    public double getRadius() {
        return latitude;
    }

    @Override
    public double getScale() {
        return longitude;
    }

    @Override
    public void setRadius(double value) {
        this.longitude = value;
    }

    @Override
    public void setScale(double value) {
        this.latitude = value;
    }

    @Override
    public void setDescription(String value) {
        this.atcoCode = value;
    }

    @Override
    public void setCount(int value) {
        this.objectId = value;
    }

    @Override
    public void setNote(String value) {
        this.indicator = value;
    }

    @Override
    public String getNote() {
        return atcoCode;
    }

    @Override
    public void setSubtitle(String value) {
        this.name = value;
    }

    @Override
    public String getDescription() {
        return name;
    }
}
