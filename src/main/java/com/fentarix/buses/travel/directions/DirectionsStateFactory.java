package com.fentarix.buses.travel.directions;

import app.stop.mapping.StopRepository;
import app.inject.d_2;
import javax.inject.Provider;

/**
 * Builds a JourneyRouteItemsMapper, fetching the StopRepository from resourcesProvider on each
 * get() call, so every call yields a new mapper.
 */
public final class DirectionsStateFactory implements d_2<JourneyRouteItemsMapper> {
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
