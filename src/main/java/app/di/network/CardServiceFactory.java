/*
 * Supplies the CheckoutApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.createCheckoutApi. get() requests the Retrofit anew on each call and sends it
 * through the static provideCardService. A null service from the module ends in a
 * NullPointerException.
 */
package app.di.network;

import app.checkout.CheckoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardServiceFactory implements Factory<CheckoutApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CardServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CardServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new CardServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller that already has a Retrofit can obtain a CheckoutApi without a factory
     * instance.
     */
    public static CheckoutApi provideCardService(Retrofit retrofit) {
        CheckoutApi service = NetworkModule.createCheckoutApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CheckoutApi get() {
        return provideCardService(retrofitProvider.get());
    }
}
