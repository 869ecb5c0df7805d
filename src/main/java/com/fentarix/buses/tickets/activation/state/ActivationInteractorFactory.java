/*
 * Builds a RemoteTicketActivator around a lazily resolved WalletRepository, creating a new
 * activator for every get() call.
 */
package com.fentarix.buses.tickets.activation.state;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.domain.wallet.WalletRepository;

public final class ActivationInteractorFactory implements Factory<RemoteTicketActivator> {
    private final Provider<WalletRepository> walletProvider;

    /**
     * Stores the provider as is. The Lazy wrapper is created anew in each get(), so every
     * activator caches its own repository handle.
     */
    public ActivationInteractorFactory(Provider<WalletRepository> walletProvider) {
        this.walletProvider = walletProvider;
    }

    public static ActivationInteractorFactory create(Provider<WalletRepository> walletProvider) {
        return new ActivationInteractorFactory(walletProvider);
    }

    @Override
    public RemoteTicketActivator get() {
        // The repository is handed over lazily and resolved at most once
        return new RemoteTicketActivator(DoubleCheck.lazy(walletProvider));
    }
}
