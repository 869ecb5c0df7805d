/*
 * Supplies a PlacesClient: get fetches a Context and delegates to
 * ApplicationModule.providePlacesClient, whose result must not be null.
 */
package app.di.component;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for placesClient.
 */
public final class PlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> contextProvider;

  public PlacesClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // No caching here: repeated get calls each invoke the module method again.
    return providePlacesClient(contextProvider.get());
  }

  public static PlacesClientFactory create(Provider<Context> contextProvider) {
    return new PlacesClientFactory(contextProvider);
  }

  public static PlacesClient providePlacesClient(Context context) {
    PlacesClient client = ApplicationModule.providePlacesClient(context);
    // A null client from the module throws NullPointerException with this message instead of
    // reaching the injection site.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
