/*
 * Supplies a PaymentApi from an injected Retrofit source. get() resolves that source on each call
 * and passes the result to the static provideServiceRepository, which also serves callers that
 * already hold a Retrofit.
 */
package app.di.network;

import app.payment.PaymentApi;

import dagger.internal.Preconditions;
import app.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceRepositoryFactory implements Provider<PaymentApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceRepositoryFactory(retrofitProvider);
    }

    /**
     * Returns the PaymentApi built by NetworkModule.createProductMethodsApi from the given Retrofit. A
     * null result throws at once.
     */
    public static PaymentApi provideServiceRepository(Retrofit retrofit) {
        PaymentApi paymentApi = NetworkModule.createProductMethodsApi(retrofit);
        Preconditions.checkNotNull(paymentApi, "Cannot return null from a non-@Nullable @Provides method");
        return paymentApi;
    }

    @Override
    public PaymentApi get() {
        // The Retrofit source is asked once per call, so whether every PaymentApi shares one
        // Retrofit depends on how that source is scoped.
        return provideServiceRepository(retrofitProvider.get());
    }
}
