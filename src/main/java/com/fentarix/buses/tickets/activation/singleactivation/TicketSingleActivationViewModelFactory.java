/*
 * Builds TicketSingleActivationViewModel instances. The wallet repository is the only constructor
 * argument, and the ReactiveProvider is injected afterwards as the event tracker. Unlike the
 * multi-activation variant, no TicketActivator is involved. Each get resolves both providers anew.
 */
package com.fentarix.buses.tickets.activation.singleactivation;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

import dagger.internal.Factory;

public final class TicketSingleActivationViewModelFactory implements Factory<TicketSingleActivationViewModel> {
  private final javax.inject.Provider<WalletRepository> walletProvider;

  /**
   * Only ever passed to BaseViewModelMembersInjector, never to the constructor.
   */
  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public TicketSingleActivationViewModelFactory(javax.inject.Provider<WalletRepository> walletProvider,
      javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.walletProvider = walletProvider;
    this.commonProvider = commonProvider;
  }

  public static TicketSingleActivationViewModelFactory create(
      javax.inject.Provider<WalletRepository> walletProvider,
      javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new TicketSingleActivationViewModelFactory(walletProvider, commonProvider);
  }

  @Override
  public TicketSingleActivationViewModel get() {
    // Constructed first, because the tracker can only be injected into an existing instance.
    TicketSingleActivationViewModel instance = new TicketSingleActivationViewModel(walletProvider.get());
    // Runs after the constructor returns, so the tracker is absent while the constructor runs.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
