/*
 * Supplies the WalletApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.createWalletApi. get() requests the Retrofit on each call and goes through the
 * static provideWalletService. A null WalletApi from the module is turned into a
 * NullPointerException.
 */
package app.di.network;

import com.fentarix.data.wallet.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletServiceFactory implements Factory<WalletApi> {
    private final Provider<Retrofit> retrofitProvider;

    public WalletServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static WalletServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new WalletServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller holding a Retrofit can obtain the WalletApi without creating the
     * factory.
     */
    public static WalletApi provideWalletService(Retrofit retrofit) {
        WalletApi service = NetworkModule.createWalletApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public WalletApi get() {
        return provideWalletService(retrofitProvider.get());
    }
}
