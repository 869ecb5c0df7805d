/*
 * Dagger factory that builds a JourneyRouteItemsMapper from a StopRepository, resolving the
 * repository on every get() and returning a new mapper each time.
 */
package com.fentarix.buses.travel.directions;

import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectionsStateFactory implements Factory<JourneyRouteItemsMapper> {
  /**
   * Despite its name, this holds the StopRepository that the mapper is built with.
   */
  private final Provider<StopRepository> resourcesProvider;

  public DirectionsStateFactory(Provider<StopRepository> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static DirectionsStateFactory create(Provider<StopRepository> resourcesProvider) {
    return new DirectionsStateFactory(resourcesProvider);
  }

  @Override
  public JourneyRouteItemsMapper get() {
    return new JourneyRouteItemsMapper(resourcesProvider.get());
  }
}
