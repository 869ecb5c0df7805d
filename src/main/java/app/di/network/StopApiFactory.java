/*
 * Provides the StopApi that NetworkModule.createStopApi builds from an injected Retrofit. Each
 * get() resolves the Retrofit source and goes through the static provideStopApi, which callers may
 * also use directly.
 */
package app.di.network;

import com.fentarix.data.stop.StopApi;

import dagger.internal.Preconditions;
import app.inject.Provider;
import retrofit2.Retrofit;

public final class StopApiFactory implements Provider<StopApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public StopApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static StopApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new StopApiFactory(retrofitProvider);
    }

    public static StopApi provideStopApi(Retrofit retrofit) {
        StopApi stopApi = NetworkModule.createStopApi(retrofit);
        // A null StopApi fails here with a NullPointerException and this message.
        Preconditions.checkNotNull(stopApi, "Cannot return null from a non-@Nullable @Provides method");
        return stopApi;
    }

    @Override
    public StopApi get() {
        return provideStopApi(retrofitProvider.get());
    }
}
