/*
 * Builds a GooglePayCheckoutUseCase from payment methods, checkout and cart repository providers.
 * All three are resolved on each get call, and every call constructs a new instance. It shares its
 * dependency types with CartCheckoutFactory but takes no wallet repository.
 */
package com.fentarix.buses.cart.checkout;

import app.cart2.CartRepository;
import app.checkout2.CheckoutRepository;
import app.di.factories.settings.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPricingFactory implements Factory<GooglePayCheckoutUseCase> {
    private final Provider<PaymentMethodsRepository> paymentMethodsRepository;

    private final Provider<CheckoutRepository> checkoutRepository;

    private final Provider<CartRepository> cartRepository;

    public CartPricingFactory(
            Provider<PaymentMethodsRepository> paymentMethodsRepository, Provider<CheckoutRepository> checkoutRepository, Provider<CartRepository> cartRepository) {
        this.paymentMethodsRepository = paymentMethodsRepository;
        this.checkoutRepository = checkoutRepository;
        this.cartRepository = cartRepository;
    }

    /**
     * Plain static wrapper over the constructor. A null provider passed here is not caught until
     * get calls it.
     */
    public static CartPricingFactory create(
            Provider<PaymentMethodsRepository> paymentMethodsRepository, Provider<CheckoutRepository> checkoutRepository, Provider<CartRepository> cartRepository) {
        return new CartPricingFactory(paymentMethodsRepository, checkoutRepository, cartRepository);
    }

    @Override
    public GooglePayCheckoutUseCase get() {
        return new GooglePayCheckoutUseCase(paymentMethodsRepository.get(), checkoutRepository.get(), cartRepository.get());
    }
}
