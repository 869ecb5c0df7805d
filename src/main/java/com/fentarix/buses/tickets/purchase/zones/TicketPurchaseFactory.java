/*
 * Builds ZonePurchaseViewModel instances from ticket, journey, SVG bitmap and map data
 * repositories, resolving all four providers on each get. It injects no event tracker, unlike the
 * view model factories for the activation, categories and products screens. The categories and
 * products view model factories take a ZonePurchaseViewModel through a provider, which this
 * factory can supply.
 */
package com.fentarix.buses.tickets.purchase.zones;

import app.journey2.JourneyRepository;
import app.tickets.repo.TicketRepository;
import app.geo.MapDataRepository;
import app.geo.SvgBitmapRepository;
import dagger.internal.Factory;

public final class TicketPurchaseFactory implements Factory<ZonePurchaseViewModel> {
  private final javax.inject.Provider<TicketRepository> ticketProvider;

  private final javax.inject.Provider<JourneyRepository> journeyProvider;

  /**
   * Supplies the SvgBitmapRepository, which TicketCategoriesFactory also passes to the category
   * list builder.
   */
  private final javax.inject.Provider<SvgBitmapRepository> svgProvider;

  private final javax.inject.Provider<MapDataRepository> mapProvider;

  public TicketPurchaseFactory(
      javax.inject.Provider<TicketRepository> ticketProvider,
      javax.inject.Provider<JourneyRepository> journeyProvider,
      javax.inject.Provider<SvgBitmapRepository> svgProvider,
      javax.inject.Provider<MapDataRepository> mapProvider) {
    this.ticketProvider = ticketProvider;
    this.journeyProvider = journeyProvider;
    this.svgProvider = svgProvider;
    this.mapProvider = mapProvider;
  }

  /**
   * Equivalent to the constructor; the repositories are not resolved until get.
   */
  public static TicketPurchaseFactory create(
      javax.inject.Provider<TicketRepository> ticketProvider,
      javax.inject.Provider<JourneyRepository> journeyProvider,
      javax.inject.Provider<SvgBitmapRepository> svgProvider,
      javax.inject.Provider<MapDataRepository> mapProvider) {
    return new TicketPurchaseFactory(
        ticketProvider, journeyProvider, svgProvider, mapProvider);
  }

  /**
   * A new view model on every call; sharing between screens depends on how the provider wrapping
   * this factory is scoped.
   */
  @Override
  public ZonePurchaseViewModel get() {
    // Arguments in order: ticket, journey, SVG bitmap, then map data repository.
    return new ZonePurchaseViewModel(
        ticketProvider.get(),
        journeyProvider.get(),
        svgProvider.get(),
        mapProvider.get());
  }
}
