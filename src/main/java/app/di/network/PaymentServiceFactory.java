package app.di.network;

import app.cart.CartApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class PaymentServiceFactory implements d_2<CartApi> {
    private final a_2<Retrofit> retrofitProvider;

    public PaymentServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new PaymentServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get CartApi without a factory.
     */
    public static CartApi providePaymentService(Retrofit retrofit) {
        CartApi service = NetworkModule.providePaymentService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CartApi get() {
        // Each call goes back to NetworkModule, and no CartApi is kept here.
        return providePaymentService(retrofitProvider.get());
    }
}
