package app.geo;

import android.location.Geocoder;

import app.inject.d_2;

import e.a.a_2;

/**
 * Each get() builds a new Geocoding around whatever Geocoder the provider returns at that moment.
 */
public final class GeocoderFactory implements d_2<Geocoding> {
    private final a_2<Geocoder> geocoderProvider;

    public GeocoderFactory(a_2<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    public static GeocoderFactory create(a_2<Geocoder> geocoderProvider) {
        return new GeocoderFactory(geocoderProvider);
    }

    @Override
    public Geocoding get() {
        return new Geocoding(geocoderProvider.get());
    }
}
