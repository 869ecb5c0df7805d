package app.di.network;

import com.fentarix.data.init.InitApi;

import app.inject.d_2;
import app.inject.f_2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InitServiceFactory implements d_2<InitApi> {
    private final Provider<Retrofit> retrofitProvider;

    public InitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static InitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new InitServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get InitApi without a factory.
     */
    public static InitApi provideInitService(Retrofit retrofit) {
        InitApi service = NetworkModule.createInitApi(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public InitApi get() {
        // Each call goes back to NetworkModule, and no InitApi is kept here.
        return provideInitService(retrofitProvider.get());
    }
}
