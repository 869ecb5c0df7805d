/*
 * Creates a TicketValidator from a WalletRepository, an AccountManager and an Android Context,
 * building a new validator on every get() call with no caching. The result is the TicketValidator
 * type that WalletActivationPresenterFactory requests through its helperProvider.
 */
package com.fentarix.buses.tickets.activation.state;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.wallet.WalletRepository;

public final class ActivationHelperFactory implements Factory<TicketValidator> {
    private final Provider<WalletRepository> walletProvider;
    private final Provider<AccountManager> accountProvider;
    private final Provider<Context> contextProvider;

    /**
     * Providers are stored unresolved; the Context is only requested when get() runs.
     */
    public ActivationHelperFactory(Provider<WalletRepository> walletProvider,
                                   Provider<AccountManager> accountProvider,
                                   Provider<Context> contextProvider) {
        this.walletProvider = walletProvider;
        this.accountProvider = accountProvider;
        this.contextProvider = contextProvider;
    }

    public static ActivationHelperFactory create(Provider<com.fentarix.domain.wallet.WalletRepository> walletProvider,
                                                 Provider<com.fentarix.domain.account.AccountManager> accountProvider,
                                                 Provider<Context> contextProvider) {
        return new ActivationHelperFactory(walletProvider, accountProvider, contextProvider);
    }


    @Override
    public TicketValidator get() {
        // The Context is passed as the third argument, after the wallet repository and the account
        // manager.
        return new TicketValidator(walletProvider.get(), accountProvider.get(), contextProvider.get());
    }
}
