package app.di.network;

import com.fentarix.data.wallet.WalletApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class WalletServiceFactory implements d_2<WalletApi> {
    private final a_2<Retrofit> retrofitProvider;

    public WalletServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static WalletServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new WalletServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get WalletApi without building a
     * factory.
     */
    public static WalletApi provideWalletService(Retrofit retrofit) {
        WalletApi service = NetworkModule.provideWalletService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public WalletApi get() {
        // Each call goes back to NetworkModule, and no WalletApi is kept here.
        return provideWalletService(retrofitProvider.get());
    }
}
