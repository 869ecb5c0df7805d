/*
 * Supplies the BusService API by passing a Retrofit from retrofitProvider to
 * NetworkModule.createBusApi. get() requests the Retrofit on every call and routes it through the
 * static provideBusService. That method throws a NullPointerException rather than return a null
 * service.
 */
package app.di.network;

import com.fentarix.data.bus.BusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BusServiceFactory implements Factory<BusService> {
    private final Provider<Retrofit> retrofitProvider;

    public BusServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BusServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new BusServiceFactory(retrofitProvider);
    }

    /**
     * Static, so code that already holds a Retrofit can get a BusService without building the
     * factory.
     */
    public static BusService provideBusService(Retrofit retrofit) {
        BusService service = NetworkModule.createBusApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public BusService get() {
        return provideBusService(retrofitProvider.get());
    }
}
