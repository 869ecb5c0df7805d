/*
 * Produces a TicketCategoryListBuilder from seven providers, each resolved once per get call and
 * passed to the builder's constructor in field order. The builder receives an Android Context, the
 * init-data preferences, the SVG bitmap repository, the journey tickets provider, the journey
 * repository, the cart repository and the ticket repository. TicketCategoriesViewModelFactory
 * receives such builders through its own provider, so each new categories view model can get a
 * fresh builder from here, depending on how that provider is scoped.
 */
package com.fentarix.buses.tickets.purchase.categories;

import android.content.Context;

import com.fentarix.domain.common.InitDataPreferences;

import app.cart2.CartRepository;
import app.journey2.JourneyRepository;
import app.tickets.repo.JourneyTicketsProvider;
import app.tickets.repo.TicketRepository;
import app.geo.SvgBitmapRepository;
import dagger.internal.Factory;

public final class TicketCategoriesFactory implements Factory<TicketCategoryListBuilder> {
  /**
   * The Context is stored as a provider and only resolved in get, so this object holds no Context
   * itself.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Carries InitDataPreferences despite its name.
   */
  private final javax.inject.Provider<InitDataPreferences> commonProvider;

  /**
   * Carries the SvgBitmapRepository.
   */
  private final javax.inject.Provider<SvgBitmapRepository> dataProvider;

  /**
   * Carries the JourneyTicketsProvider.
   */
  private final javax.inject.Provider<JourneyTicketsProvider> mapperProvider;

  /**
   * Carries the JourneyRepository.
   */
  private final javax.inject.Provider<JourneyRepository> configProvider;

  /**
   * Carries the CartRepository.
   */
  private final javax.inject.Provider<CartRepository> ticketProvider;

  /**
   * Carries the TicketRepository, the last constructor argument.
   */
  private final javax.inject.Provider<TicketRepository> sessionProvider;

  public TicketCategoriesFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<InitDataPreferences> commonProvider,
      javax.inject.Provider<SvgBitmapRepository> dataProvider,
      javax.inject.Provider<JourneyTicketsProvider> mapperProvider,
      javax.inject.Provider<JourneyRepository> configProvider,
      javax.inject.Provider<CartRepository> ticketProvider,
      javax.inject.Provider<TicketRepository> sessionProvider) {
    this.contextProvider = contextProvider;
    this.commonProvider = commonProvider;
    this.dataProvider = dataProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
    this.ticketProvider = ticketProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static TicketCategoriesFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<InitDataPreferences> commonProvider,
      javax.inject.Provider<SvgBitmapRepository> dataProvider,
      javax.inject.Provider<JourneyTicketsProvider> mapperProvider,
      javax.inject.Provider<JourneyRepository> configProvider,
      javax.inject.Provider<CartRepository> ticketProvider,
      javax.inject.Provider<TicketRepository> sessionProvider) {
    return new TicketCategoriesFactory(
        contextProvider,
        commonProvider,
        dataProvider,
        mapperProvider,
        configProvider,
        ticketProvider,
        sessionProvider);
  }

  /**
   * Each call builds a new list builder and resolves all seven providers again.
   */
  @Override
  public TicketCategoryListBuilder get() {
    return new TicketCategoryListBuilder(
        contextProvider.get(),
        commonProvider.get(),
        dataProvider.get(),
        mapperProvider.get(),
        configProvider.get(),
        ticketProvider.get(),
        sessionProvider.get());
  }
}
