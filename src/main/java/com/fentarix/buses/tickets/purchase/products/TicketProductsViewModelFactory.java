/*
 * Builds TicketProductsViewModel instances from eleven providers. The first ten are resolved into
 * constructor arguments in field order, starting with an Android Context. The ReactiveProvider
 * comes last and is injected afterwards as the event tracker. Like the categories factory, it
 * pulls a ZonePurchaseViewModel from a provider and passes it in as an ordinary dependency, so
 * whether the two screens share one depends on that provider's scoping. Each get resolves every
 * provider again.
 */
package com.fentarix.buses.tickets.purchase.products;

import android.content.Context;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import app.journey2.JourneyRepository;
import app.tickets.repo.TicketRepository;
import app.location.LocationRepository;
import dagger.internal.Factory;

public final class TicketProductsViewModelFactory implements Factory<TicketProductsViewModel> {
  /**
   * The Context is kept behind a provider and is only obtained in get.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Carries the TicketRepository.
   */
  private final javax.inject.Provider<TicketRepository> sessionProvider;

  /**
   * Carries the CartRepository.
   */
  private final javax.inject.Provider<CartRepository> requestProvider;

  /**
   * Carries the JourneyRepository, which the categories view model factory does not pass to its
   * view model.
   */
  private final javax.inject.Provider<JourneyRepository> storageProvider;

  /**
   * Yields a ZonePurchaseViewModel used as a constructor argument.
   */
  private final javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider;

  /**
   * Carries the LocationRepository.
   */
  private final javax.inject.Provider<LocationRepository> priceProvider;

  /**
   * Carries the SettingsResolver.
   */
  private final javax.inject.Provider<SettingsResolver> commonProvider;

  /**
   * Carries the AccountManager.
   */
  private final javax.inject.Provider<AccountManager> accountProvider;

  /**
   * Carries UserStateProvider; productProvider carries UserStateStreams.
   */
  private final javax.inject.Provider<UserStateProvider> cartProvider;

  private final javax.inject.Provider<UserStateStreams> productProvider;

  /**
   * Used only for event tracker injection, never in the constructor.
   */
  private final javax.inject.Provider<ReactiveProvider> resultProvider;

  public TicketProductsViewModelFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<JourneyRepository> storageProvider,
      javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider,
      javax.inject.Provider<LocationRepository> priceProvider,
      javax.inject.Provider<SettingsResolver> commonProvider,
      javax.inject.Provider<AccountManager> accountProvider,
      javax.inject.Provider<UserStateProvider> cartProvider,
      javax.inject.Provider<UserStateStreams> productProvider,
      javax.inject.Provider<ReactiveProvider> resultProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.requestProvider = requestProvider;
    this.storageProvider = storageProvider;
    this.purchaseProvider = purchaseProvider;
    this.priceProvider = priceProvider;
    this.commonProvider = commonProvider;
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.productProvider = productProvider;
    this.resultProvider = resultProvider;
  }

  /**
   * Equivalent to the constructor; it resolves nothing.
   */
  public static TicketProductsViewModelFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<JourneyRepository> storageProvider,
      javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider,
      javax.inject.Provider<LocationRepository> priceProvider,
      javax.inject.Provider<SettingsResolver> commonProvider,
      javax.inject.Provider<AccountManager> accountProvider,
      javax.inject.Provider<UserStateProvider> cartProvider,
      javax.inject.Provider<UserStateStreams> productProvider,
      javax.inject.Provider<ReactiveProvider> resultProvider) {
    return new TicketProductsViewModelFactory(
        contextProvider,
        sessionProvider,
        requestProvider,
        storageProvider,
        purchaseProvider,
        priceProvider,
        commonProvider,
        accountProvider,
        cartProvider,
        productProvider,
        resultProvider);
  }

  @Override
  public TicketProductsViewModel get() {
    // Ten positional arguments in field order; resultProvider is left out here.
    TicketProductsViewModel instance =
        new TicketProductsViewModel(
            contextProvider.get(),
            sessionProvider.get(),
            requestProvider.get(),
            storageProvider.get(),
            purchaseProvider.get(),
            priceProvider.get(),
            commonProvider.get(),
            accountProvider.get(),
            cartProvider.get(),
            productProvider.get());
    // The tracker is set after construction and is not available inside the constructor.
    BaseViewModelMembersInjector.injectEventTracker(instance, resultProvider.get());
    return instance;
  }
}
