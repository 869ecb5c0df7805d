/*
 * Provides the FusedLocationProviderClient binding by feeding the provider's Context to
 * ApplicationModule.provideFusedLocationClient and rejecting null.
 */
package app.di.component;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for locationClient.
 */
public final class LocationClientFactory implements Factory<FusedLocationProviderClient> {
  /**
   * Held as a provider rather than a Context, so the Context is obtained lazily at each get call.
   */
  private final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideLocationClient(contextProvider.get());
  }

  /**
   * Static creation entry; equivalent to calling the constructor with the same provider.
   */
  public static LocationClientFactory create(Provider<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideLocationClient(Context context) {
    FusedLocationProviderClient locationClient = ApplicationModule.provideFusedLocationClient(context);
    // A null client throws NullPointerException with this message.
    Preconditions.checkNotNull(locationClient, "Cannot return null from a non-@Nullable @Provides method");
    return locationClient;
  }
}
