/*
 * Builds TicketCategoriesViewModel instances from ten providers. Nine of them are resolved into
 * constructor arguments in a fixed order. The tenth, a ReactiveProvider, is injected afterwards as
 * the event tracker through BaseViewModelMembersInjector. Two of the constructor arguments come
 * from factories in this package tree: the TicketCategoryListBuilder, which
 * TicketCategoriesFactory can supply, and a ZonePurchaseViewModel, which TicketPurchaseFactory can
 * supply. Every get call asks all ten providers again.
 */
package com.fentarix.buses.tickets.purchase.categories;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import app.tickets.repo.TicketRepository;
import app.location.LocationRepository;
import dagger.internal.Factory;

public final class TicketCategoriesViewModelFactory implements Factory<TicketCategoriesViewModel> {
  /**
   * Carries the TicketRepository, the first constructor argument.
   */
  private final javax.inject.Provider<TicketRepository> sessionProvider;

  /**
   * Despite its name, yields a TicketCategoryListBuilder, not a subcomponent.
   */
  private final javax.inject.Provider<TicketCategoryListBuilder> subcomponentProvider;

  /**
   * Yields a ZonePurchaseViewModel that the categories view model receives as a plain constructor
   * argument; whether it is shared with other screens depends on this provider's scope.
   */
  private final javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider;

  /**
   * Carries the SettingsResolver.
   */
  private final javax.inject.Provider<SettingsResolver> commonProvider;

  /**
   * Carries the CartRepository.
   */
  private final javax.inject.Provider<CartRepository> requestProvider;

  /**
   * Carries the LocationRepository.
   */
  private final javax.inject.Provider<LocationRepository> priceProvider;

  private final javax.inject.Provider<AccountManager> accountProvider;

  /**
   * Carries UserStateProvider, while productProvider below carries UserStateStreams; both go to
   * the constructor.
   */
  private final javax.inject.Provider<UserStateProvider> cartProvider;

  private final javax.inject.Provider<UserStateStreams> productProvider;

  /**
   * Not a constructor argument; it is only used as the event tracker after construction.
   */
  private final javax.inject.Provider<ReactiveProvider> resultProvider;

  public TicketCategoriesViewModelFactory(
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<TicketCategoryListBuilder> subcomponentProvider,
      javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider,
      javax.inject.Provider<SettingsResolver> commonProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<LocationRepository> priceProvider,
      javax.inject.Provider<AccountManager> accountProvider,
      javax.inject.Provider<UserStateProvider> cartProvider,
      javax.inject.Provider<UserStateStreams> productProvider,
      javax.inject.Provider<ReactiveProvider> resultProvider) {
    this.sessionProvider = sessionProvider;
    this.subcomponentProvider = subcomponentProvider;
    this.purchaseProvider = purchaseProvider;
    this.commonProvider = commonProvider;
    this.requestProvider = requestProvider;
    this.priceProvider = priceProvider;
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.productProvider = productProvider;
    this.resultProvider = resultProvider;
  }

  /**
   * Equivalent to the constructor; the providers are stored, not resolved.
   */
  public static TicketCategoriesViewModelFactory create(
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<TicketCategoryListBuilder> subcomponentProvider,
      javax.inject.Provider<ZonePurchaseViewModel> purchaseProvider,
      javax.inject.Provider<SettingsResolver> commonProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<LocationRepository> priceProvider,
      javax.inject.Provider<AccountManager> accountProvider,
      javax.inject.Provider<UserStateProvider> cartProvider,
      javax.inject.Provider<UserStateStreams> productProvider,
      javax.inject.Provider<ReactiveProvider> resultProvider) {
    return new TicketCategoriesViewModelFactory(
        sessionProvider,
        subcomponentProvider,
        purchaseProvider,
        commonProvider,
        requestProvider,
        priceProvider,
        accountProvider,
        cartProvider,
        productProvider,
        resultProvider);
  }

  @Override
  public TicketCategoriesViewModel get() {
    // The nine arguments follow field order, excluding resultProvider.
    TicketCategoriesViewModel instance =
        new TicketCategoriesViewModel(
            sessionProvider.get(),
            subcomponentProvider.get(),
            purchaseProvider.get(),
            commonProvider.get(),
            requestProvider.get(),
            priceProvider.get(),
            accountProvider.get(),
            cartProvider.get(),
            productProvider.get());
    // Injected only after the constructor finishes, so the constructor cannot see the tracker.
    BaseViewModelMembersInjector.injectEventTracker(instance, resultProvider.get());
    return instance;
  }
}
