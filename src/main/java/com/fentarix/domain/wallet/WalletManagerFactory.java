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
public final class WalletManagerFactory implements c.c.d_2<WalletRepository> {
    private final e.a.a_2<PreferencesStore> commonProvider;
    private final e.a.a_2<com.fentarix.data.wallet.WalletRepository> storeProvider;
    private final e.a.a_2<WalletApi> dbProvider;
    private final e.a.a_2<TicketRepository> apiProvider;
    private final e.a.a_2<UserStateProvider> keyProvider;
    private final e.a.a_2<StateStream> cryptoProvider;

    public WalletManagerFactory(e.a.a_2<PreferencesStore> commonProvider, e.a.a_2<com.fentarix.data.wallet.WalletRepository> storeProvider, e.a.a_2<WalletApi> dbProvider, e.a.a_2<TicketRepository> apiProvider, e.a.a_2<UserStateProvider> keyProvider, e.a.a_2<StateStream> cryptoProvider) {
        this.commonProvider = commonProvider;
        this.storeProvider = storeProvider;
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
        this.keyProvider = keyProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static WalletManagerFactory create(e.a.a_2<PreferencesStore> commonProvider,
                                              e.a.a_2<com.fentarix.data.wallet.WalletRepository> storeProvider,
                                              e.a.a_2<WalletApi> dbProvider,
                                              e.a.a_2<TicketRepository> apiProvider,
                                              e.a.a_2<UserStateProvider> keyProvider,
                                              e.a.a_2<StateStream> cryptoProvider){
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
