/*
 * Supplies the CartApi by passing a Retrofit from retrofitProvider to NetworkModule.createCartApi.
 * get() fetches the Retrofit every time and routes it through the static providePaymentService,
 * which throws a NullPointerException instead of returning null.
 */
package app.di.network;

import app.cart.CartApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentServiceFactory implements Factory<CartApi> {
    private final Provider<Retrofit> retrofitProvider;

    public PaymentServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new PaymentServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller that already holds a Retrofit can get a CartApi without a factory
     * instance.
     */
    public static CartApi providePaymentService(Retrofit retrofit) {
        CartApi service = NetworkModule.createCartApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CartApi get() {
        return providePaymentService(retrofitProvider.get());
    }
}
