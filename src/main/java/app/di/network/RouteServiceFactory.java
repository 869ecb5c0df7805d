package app.di.network;

import app.network.HealthApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class RouteServiceFactory implements d_2<HealthApi> {
    private final a_2<Retrofit> retrofitProvider;

    public RouteServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RouteServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new RouteServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get HealthApi without a factory.
     */
    public static HealthApi provideRouteService(Retrofit retrofit) {
        HealthApi service = NetworkModule.provideRouteService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public HealthApi get() {
        // Each call goes back to NetworkModule, and no HealthApi is kept here.
        return provideRouteService(retrofitProvider.get());
    }
}
