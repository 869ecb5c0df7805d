package com.fentarix.domain.wallet;

import app.auth.state.StateStream;
import app.auth.state.UserStateProvider;
import app.tickets.repo.TicketRepository;
import com.fentarix.data.wallet.WalletApi;
import com.fentarix.domain.common.PreferencesStore;

/**
 * Builds the domain WalletRepository. It depends on the data-layer class of the same simple name,
 * hence the fully qualified type on storeProvider.
 */
public final class WalletManagerFactory implements dagger.internal.Factory<WalletRepository> {
    private final javax.inject.Provider<PreferencesStore> commonProvider;
    private final javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> storeProvider;
    private final javax.inject.Provider<WalletApi> dbProvider;
    private final javax.inject.Provider<TicketRepository> apiProvider;
    private final javax.inject.Provider<UserStateProvider> keyProvider;
    private final javax.inject.Provider<StateStream> cryptoProvider;

    public WalletManagerFactory(javax.inject.Provider<PreferencesStore> commonProvider, javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> storeProvider, javax.inject.Provider<WalletApi> dbProvider, javax.inject.Provider<TicketRepository> apiProvider, javax.inject.Provider<UserStateProvider> keyProvider, javax.inject.Provider<StateStream> cryptoProvider) {
        this.commonProvider = commonProvider;
        this.storeProvider = storeProvider;
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
        this.keyProvider = keyProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static WalletManagerFactory create(javax.inject.Provider<PreferencesStore> commonProvider,
                                              javax.inject.Provider<com.fentarix.data.wallet.WalletRepository> storeProvider,
                                              javax.inject.Provider<WalletApi> dbProvider,
                                              javax.inject.Provider<TicketRepository> apiProvider,
                                              javax.inject.Provider<UserStateProvider> keyProvider,
                                              javax.inject.Provider<StateStream> cryptoProvider){
        return new WalletManagerFactory(commonProvider,storeProvider,dbProvider,apiProvider,keyProvider,cryptoProvider);

    }
    @Override
    public WalletRepository get() {

        // Argument order must match the domain WalletRepository constructor: PreferencesStore,
        // data WalletRepository, WalletApi, TicketRepository, UserStateProvider, StateStream. The
        // field names do not reflect these types.
        return new WalletRepository(commonProvider.get(),storeProvider.get(),dbProvider.get(),apiProvider.get(),keyProvider.get(),cryptoProvider.get());
    }
}
