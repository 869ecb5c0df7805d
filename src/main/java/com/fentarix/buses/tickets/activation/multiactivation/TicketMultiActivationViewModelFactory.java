/*
 * Builds TicketMultiActivationViewModel instances from three providers. The wallet repository and
 * the ticket activator go into the constructor. The ReactiveProvider is then handed to
 * BaseViewModelMembersInjector as the event tracker. Every call to get asks each provider again,
 * so whether dependencies are shared between view models depends on how those providers are
 * scoped.
 */
package com.fentarix.buses.tickets.activation.multiactivation;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.activation.state.TicketActivator;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

import dagger.internal.Factory;

public final class TicketMultiActivationViewModelFactory implements Factory<TicketMultiActivationViewModel> {
  /**
   * Supplies the first constructor argument; get asks it again on every call.
   */
  private final javax.inject.Provider<WalletRepository> walletProvider;

  /**
   * Supplies the TicketActivator, the second constructor argument, which the single-activation
   * view model does not take.
   */
  private final javax.inject.Provider<TicketActivator> activationProvider;

  /**
   * Not used by the constructor; its value is only passed to the event tracker injection after the
   * view model exists.
   */
  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public TicketMultiActivationViewModelFactory(
      javax.inject.Provider<WalletRepository> walletProvider,
      javax.inject.Provider<TicketActivator> activationProvider,
      javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.walletProvider = walletProvider;
    this.activationProvider = activationProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static path to the same object as the constructor; it only stores the providers and calls none
   * of them, so nothing is resolved until get.
   */
  public static TicketMultiActivationViewModelFactory create(
      javax.inject.Provider<WalletRepository> walletProvider,
      javax.inject.Provider<TicketActivator> activationProvider,
      javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new TicketMultiActivationViewModelFactory(
        walletProvider, activationProvider, commonProvider);
  }

  @Override
  public TicketMultiActivationViewModel get() {
    // Arguments are positional, in the order wallet repository then activator; swapping the
    // providers would not compile because their types differ.
    TicketMultiActivationViewModel instance =
        new TicketMultiActivationViewModel(
            walletProvider.get(), activationProvider.get());
    // The tracker is set after construction, so it is not yet supplied while the view model's
    // constructor runs.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
