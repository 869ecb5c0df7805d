/*
 * Supplies the CustomerApi by giving a Retrofit from retrofitProvider to
 * NetworkModule.createCustomerApi. get() requests the Retrofit on each call and goes through the
 * static provideProfileApi. A null CustomerApi from the module is turned into a
 * NullPointerException.
 */
package app.di.network;

import app.customer.CustomerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiFactory implements Factory<CustomerApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ProfileApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new ProfileApiFactory(retrofitProvider);
    }

    /**
     * Static, so code with a Retrofit at hand can build the CustomerApi without the factory.
     */
    public static CustomerApi provideProfileApi(Retrofit retrofit) {
        CustomerApi service = NetworkModule.createCustomerApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CustomerApi get() {
        return provideProfileApi(retrofitProvider.get());
    }
}
