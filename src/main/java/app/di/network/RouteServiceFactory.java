/*
 * Supplies the HealthApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.createFetchUrlApi. get() requests the Retrofit on every call and sends it through
 * the static provideRouteService. That method throws a NullPointerException rather than return
 * null.
 */
package app.di.network;

import app.network.HealthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RouteServiceFactory implements Factory<HealthApi> {
    private final Provider<Retrofit> retrofitProvider;

    public RouteServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RouteServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new RouteServiceFactory(retrofitProvider);
    }

    /**
     * Static, so code that already holds a Retrofit can get a HealthApi without creating the
     * factory.
     */
    public static HealthApi provideRouteService(Retrofit retrofit) {
        HealthApi service = NetworkModule.createFetchUrlApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public HealthApi get() {
        return provideRouteService(retrofitProvider.get());
    }
}
