/*
 * Wires six providers into a domain-layer WalletRepository: preferences, the data-layer
 * repository, the wallet API, a ticket repository, a user state provider and a state stream. The
 * providers are captured at construction and resolved only inside get(), with one lookup per
 * dependency on every call. Whoever supplies the providers therefore decides whether the
 * repository receives shared or fresh dependencies. create() and the public constructor are
 * interchangeable ways to build the factory.
 */
package com.fentarix.domain.wallet;

import app.auth.state.StateStream;
import app.auth.state.UserStateProvider;
import app.tickets.repo.TicketRepository;
import com.fentarix.data.wallet.WalletApi;
import com.fentarix.domain.common.PreferencesStore;

/**
 * Builds the domain WalletRepository. It depends on the data-layer class of the same simple name,
 * hence the fully qualified type on walletStoreProvider.
 */
public final class WalletManagerFactory implements dagger.internal.Factory<WalletRepository> {
    private final javax.inject.Provider<PreferencesStore> preferencesProvider;
    private final javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> walletStoreProvider;
    private final javax.inject.Provider<WalletApi> walletApiProvider;
    private final javax.inject.Provider<TicketRepository> ticketRepositoryProvider;
    private final javax.inject.Provider<UserStateProvider> userStateProvider;
    /**
     * Typed StateStream even though the field is named after ticket activation. It fills the sixth
     * and last constructor argument.
     */
    private final javax.inject.Provider<StateStream> ticketActivatorProvider;

    /**
     * Keeps references only; no provider is invoked until get(), so a null provider surfaces as
     * NullPointerException at that point.
     */
    public WalletManagerFactory(javax.inject.Provider<PreferencesStore> preferencesProvider, javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> walletStoreProvider, javax.inject.Provider<WalletApi> walletApiProvider, javax.inject.Provider<TicketRepository> ticketRepositoryProvider, javax.inject.Provider<UserStateProvider> userStateProvider, javax.inject.Provider<StateStream> ticketActivatorProvider) {
        this.preferencesProvider = preferencesProvider;
        this.walletStoreProvider = walletStoreProvider;
        this.walletApiProvider = walletApiProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.userStateProvider = userStateProvider;
        this.ticketActivatorProvider = ticketActivatorProvider;
    }

    public static WalletManagerFactory create(javax.inject.Provider<PreferencesStore> preferencesProvider,
                                              javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> walletStoreProvider,
                                              javax.inject.Provider<WalletApi> walletApiProvider,
                                              javax.inject.Provider<TicketRepository> ticketRepositoryProvider,
                                              javax.inject.Provider<UserStateProvider> userStateProvider,
                                              javax.inject.Provider<StateStream> ticketActivatorProvider){
        // Static entry point that forwards all six providers unchanged, in constructor order, to a
        // new factory.
        return new WalletManagerFactory(preferencesProvider,walletStoreProvider,walletApiProvider,ticketRepositoryProvider,userStateProvider,ticketActivatorProvider);

    }
    @Override
    public WalletRepository get() {

        // Argument order must match the domain WalletRepository constructor: PreferencesStore,
        // data WalletRepository, WalletApi, TicketRepository, UserStateProvider, StateStream.
        return new WalletRepository(preferencesProvider.get(),walletStoreProvider.get(),walletApiProvider.get(),ticketRepositoryProvider.get(),userStateProvider.get(),ticketActivatorProvider.get());
    }
}
