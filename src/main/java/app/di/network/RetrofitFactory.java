/*
 * Builds the Retrofit instance by delegating to NetworkModule.provideRetrofit with an
 * EnvironmentStore, an OkHttpClient and a Moshi, each drawn from an injected source. The client
 * and Moshi sources take the same types that HttpClientFactory and MoshiFactory produce. Retrofit
 * is the type that the API factories in this package consume.
 */
package app.di.network;

import app.build.di.EnvironmentStore;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import app.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
    private final javax.inject.Provider<EnvironmentStore> configProvider;
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<Moshi> moshiProvider;

    public RetrofitFactory(javax.inject.Provider<EnvironmentStore> configProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<Moshi> moshiProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static RetrofitFactory create(javax.inject.Provider<EnvironmentStore> configProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<Moshi> moshiProvider) {
        return new RetrofitFactory(configProvider, clientProvider, moshiProvider);
    }

    public static Retrofit provideRetrofit(EnvironmentStore config, OkHttpClient client, Moshi moshi) {
        Retrofit retrofit = NetworkModule.provideRetrofit(config, client, moshi);
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The sources are read left to right: environment, then client, then Moshi. Each source is
        // read on every get(), so any caching is left to the sources.
        return provideRetrofit(configProvider.get(), clientProvider.get(), moshiProvider.get());
    }
}
