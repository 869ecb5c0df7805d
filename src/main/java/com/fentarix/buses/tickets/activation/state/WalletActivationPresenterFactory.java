/*
 * Dagger factory for TicketActivator that combines a TicketValidator, a StateStream and a
 * WalletRepository. Each get() resolves the three providers once and builds a new activator.
 */
package com.fentarix.buses.tickets.activation.state;

import app.auth.state.StateStream;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.domain.wallet.WalletRepository;

public final class WalletActivationPresenterFactory implements Factory<TicketActivator> {
    private final Provider<TicketValidator> helperProvider;
    private final Provider<StateStream> settingsProvider;
    private final Provider<WalletRepository> walletProvider;

    public WalletActivationPresenterFactory(Provider<TicketValidator> helperProvider,
                                            Provider<StateStream> settingsProvider,
                                            Provider<WalletRepository> walletProvider) {
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.walletProvider = walletProvider;
    }

    public static WalletActivationPresenterFactory create(Provider<TicketValidator> helperProvider,
                                                          Provider<StateStream> settingsProvider,
                                                          Provider<WalletRepository> walletProvider) {
        return new WalletActivationPresenterFactory(helperProvider, settingsProvider, walletProvider);
    }

    @Override
    public TicketActivator get() {
        // Order must follow the TicketActivator constructor: the validator, then the state stream,
        // then the wallet repository. The validator is the type that ActivationHelperFactory
        // produces.
        return new TicketActivator(helperProvider.get(), settingsProvider.get(), walletProvider.get());
    }
}
