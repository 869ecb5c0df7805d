/*
 * Produces a CartSyncUseCase from five providers, each asked once per get call. The field names do
 * not follow the types they carry: domainProvider gives the PreferencesStore, sessionProvider the
 * TicketRepository, requestProvider the CartRepository, priceProvider the UserStateStreams and
 * cacheProvider the DensityInitLoader. The constructor and create keep the same parameter order,
 * and get passes the values on in that order as well.
 */
package com.fentarix.buses.tickets.purchase.base;

import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import app.di.factories.init.DensityInitLoader;
import app.tickets.repo.TicketRepository;
import com.fentarix.domain.common.PreferencesStore;
import dagger.internal.Factory;

public final class TicketPurchaseBaseFactory implements Factory<CartSyncUseCase> {
  private final javax.inject.Provider<PreferencesStore> domainProvider;

  private final javax.inject.Provider<TicketRepository> sessionProvider;

  private final javax.inject.Provider<CartRepository> requestProvider;

  private final javax.inject.Provider<UserStateStreams> priceProvider;

  private final javax.inject.Provider<DensityInitLoader> cacheProvider;

  public TicketPurchaseBaseFactory(
      javax.inject.Provider<PreferencesStore> domainProvider,
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<UserStateStreams> priceProvider,
      javax.inject.Provider<DensityInitLoader> cacheProvider) {
    this.domainProvider = domainProvider;
    this.sessionProvider = sessionProvider;
    this.requestProvider = requestProvider;
    this.priceProvider = priceProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Equivalent to the constructor; it stores the providers without resolving any of them.
   */
  public static TicketPurchaseBaseFactory create(
      javax.inject.Provider<PreferencesStore> domainProvider,
      javax.inject.Provider<TicketRepository> sessionProvider,
      javax.inject.Provider<CartRepository> requestProvider,
      javax.inject.Provider<UserStateStreams> priceProvider,
      javax.inject.Provider<DensityInitLoader> cacheProvider) {
    return new TicketPurchaseBaseFactory(
        domainProvider, sessionProvider, requestProvider, priceProvider, cacheProvider);
  }

  /**
   * Creates a new use case on every call. Sharing of the underlying repositories depends entirely
   * on how the injected providers are scoped.
   */
  @Override
  public CartSyncUseCase get() {
    // Positional order: preferences, ticket repository, cart repository, user state streams,
    // density init loader. The types are distinct, so a misordering fails to compile rather than
    // silently mixing dependencies.
    return new CartSyncUseCase(
        domainProvider.get(),
        sessionProvider.get(),
        requestProvider.get(),
        priceProvider.get(),
        cacheProvider.get());
  }
}
