/*
 * Supplies the InitApi by passing a Retrofit from retrofitProvider to NetworkModule.createInitApi.
 * get() requests the Retrofit on every call and goes through the static provideInitService, which
 * throws a NullPointerException if the module returns null.
 */
package app.di.network;

import com.fentarix.data.init.InitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InitServiceFactory implements Factory<InitApi> {
    private final Provider<Retrofit> retrofitProvider;

    public InitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static InitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new InitServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller with a Retrofit in hand can get the InitApi without a factory instance.
     */
    public static InitApi provideInitService(Retrofit retrofit) {
        InitApi service = NetworkModule.createInitApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public InitApi get() {
        return provideInitService(retrofitProvider.get());
    }
}
