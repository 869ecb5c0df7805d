package com.fentarix.buses.travel.directions;

import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * Builds a JourneyRouteItemsMapper, fetching the StopRepository from resourcesProvider on each
 * get() call, so every call yields a new mapper.
 */
public final class DirectionsStateFactory implements d_2<JourneyRouteItemsMapper> {
  private final a_2<StopRepository> resourcesProvider;

  public DirectionsStateFactory(a_2<StopRepository> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static DirectionsStateFactory create(a_2<StopRepository> resourcesProvider) {
    return new DirectionsStateFactory(resourcesProvider);
  }

  @Override
  public JourneyRouteItemsMapper get() {
    return new JourneyRouteItemsMapper(resourcesProvider.get());
  }
}
