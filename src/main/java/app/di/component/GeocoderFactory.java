/*
 * Builds the Geocoder binding: get pulls a Context from the provider and hands it to
 * ApplicationModule.provideGeocoder.
 */
package app.di.component;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for geocoder.
 */
public final class GeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  public GeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Runs on every injection request, so each request reruns provideGeocoder with a freshly
    // fetched Context.
    return provideGeocoder(contextProvider.get());
  }

  public static GeocoderFactory create(Provider<Context> contextProvider) {
    return new GeocoderFactory(contextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    Geocoder geocoder = ApplicationModule.provideGeocoder(context);
    // Null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(geocoder, "Cannot return null from a non-@Nullable @Provides method");
    return geocoder;
  }
}
