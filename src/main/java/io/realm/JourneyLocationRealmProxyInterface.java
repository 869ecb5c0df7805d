/*
 * Declares eight getter-setter pairs: locationType, label, placeId and name as strings,
 * hasLocation as a boolean, lat and lng as doubles, and updatedAt as a long.
 */
package io.realm;

/** The accessors of RealmThreadLocalHolder that its Realm proxy overrides. */
public interface JourneyLocationRealmProxyInterface {
    String getLocationType();
    boolean getHasLocation();
    void setLocationType(String value);
    double getLng();
    void setLng(double value);
    void setLabel(String value);
    void setPlaceId(String value);
    void setName(String value);
    void setLat(double value);
    String getName();
    String getLabel();
    void setHasLocation(boolean value);
    String getPlaceId();
    double getLat();
    long getUpdatedAt();
    void setUpdatedAt(long value);
}
