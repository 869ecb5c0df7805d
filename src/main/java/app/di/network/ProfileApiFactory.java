package app.di.network;

import app.customer.CustomerApi;

import app.inject.d_2;
import app.inject.f_2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileApiFactory implements d_2<CustomerApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ProfileApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new ProfileApiFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get CustomerApi without a factory.
     */
    public static CustomerApi provideProfileApi(Retrofit retrofit) {
        CustomerApi service = NetworkModule.createCustomerApi(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CustomerApi get() {
        // Each call goes back to NetworkModule, and no CustomerApi is kept here.
        return provideProfileApi(retrofitProvider.get());
    }
}
