/*
 * Dagger factory for TicketActivationViewModel. The view model is constructed from a
 * WalletRepository, a TicketActivator, an AccountManager and a TicketActivationStateBuilder, then
 * receives its event tracker from the ReactiveProvider. The TicketActivator and
 * TicketActivationStateBuilder types are the ones WalletActivationPresenterFactory and
 * EmptyActivationFactory produce. Each get() resolves every provider once and returns a fresh view
 * model.
 */
package com.fentarix.buses.tickets.activation;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder;
import com.fentarix.buses.tickets.activation.state.TicketActivator;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

public final class TicketActivationViewModelFactory implements Factory<TicketActivationViewModel> {
    private final Provider<com.fentarix.domain.wallet.WalletRepository> walletProvider;
    /**
     * Supplies the TicketActivator, which is passed as the second constructor argument.
     */
    private final Provider<TicketActivator> presenterProvider;
    private final Provider<com.fentarix.domain.account.AccountManager> accountProvider;
    /**
     * Supplies the TicketActivationStateBuilder, which is passed last to the constructor.
     */
    private final Provider<TicketActivationStateBuilder> qrCodeProvider;
    private final Provider<com.fentarix.domain.common.rx.ReactiveProvider> trackerProvider;

    public TicketActivationViewModelFactory(Provider<WalletRepository> walletProvider,
                                            Provider<TicketActivator> presenterProvider,
                                            Provider<AccountManager> accountProvider,
                                            Provider<TicketActivationStateBuilder> qrCodeProvider,
                                            Provider<ReactiveProvider> trackerProvider) {
        this.walletProvider = walletProvider;
        this.presenterProvider = presenterProvider;
        this.accountProvider = accountProvider;
        this.qrCodeProvider = qrCodeProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TicketActivationViewModelFactory create(Provider<WalletRepository> walletProvider,
                                                          Provider<TicketActivator> presenterProvider,
                                                          Provider<AccountManager> accountProvider,
                                                          Provider<TicketActivationStateBuilder> qrCodeProvider,
                                                          Provider<ReactiveProvider> trackerProvider) {
        return new TicketActivationViewModelFactory(walletProvider, presenterProvider, accountProvider,
                qrCodeProvider, trackerProvider);
    }

    @Override
    public TicketActivationViewModel get() {
        // Argument order is wallet, activator, account, then state builder, matching the view
        // model constructor. Because all four types differ, a swapped pair fails to compile, but
        // the order must still be kept when parameters are added.
        TicketActivationViewModel instance = new TicketActivationViewModel(walletProvider.get(), presenterProvider.get(), accountProvider.get(), qrCodeProvider.get());
        // Tracker injection follows construction, so the tracker is unset while the constructor
        // runs.
        BaseViewModelMembersInjector.injectEventTracker(instance, trackerProvider.get());
        return instance;
    }
}
