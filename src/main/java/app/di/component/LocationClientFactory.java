package app.di.component;

import android.content.Context;

import com.google.android.gms.location.b_2;

import inject.internal.Factory;
import inject.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for locationClient.
 */
public final class LocationClientFactory implements Factory<b_2> {
  /**
   * Nothing is cached here. Each get() asks this provider for a Context again.
   */
  private final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public b_2 get() {
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(Provider<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static b_2 provideLocationClient(Context context) {
    b_2 locationClient = ApplicationModule.provideFusedLocationClient(context);
    // A null from provideFusedLocationClient fails immediately with this message, not later at the
    // first use of the client.
    Preconditions.checkNotNull(locationClient, "Cannot return null from a non-@Nullable @Provides method");
    return locationClient;
  }
}
