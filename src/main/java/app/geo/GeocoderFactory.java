/*
 * Wraps an Android Geocoder from geocoderProvider in a new Geocoding object on each get(). The
 * factory holds nothing besides the provider.
 */
package app.geo;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoding> {
    private final Provider<Geocoder> geocoderProvider;

    public GeocoderFactory(Provider<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    public static GeocoderFactory create(Provider<Geocoder> geocoderProvider) {
        return new GeocoderFactory(geocoderProvider);
    }

    @Override
    public Geocoding get() {
        // Whether successive Geocoding objects share one Geocoder depends only on
        // geocoderProvider.
        return new Geocoding(geocoderProvider.get());
    }
}
