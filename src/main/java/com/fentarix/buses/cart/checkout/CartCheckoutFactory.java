/*
 * Builds a PayUseCase from four providers: payment methods, checkout, cart and wallet
 * repositories. The providers are stored as given and resolved only inside get. Each call asks all
 * four again and constructs a new use case, so this factory caches nothing. CartPricingFactory
 * takes the same first three repository types; only this factory also takes a WalletRepository.
 */
package com.fentarix.buses.cart.checkout;

import app.cart2.CartRepository;
import app.checkout2.CheckoutRepository;
import app.di.factories.settings.PaymentMethodsRepository;

import com.fentarix.domain.wallet.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartCheckoutFactory implements Factory<PayUseCase> {
  private final Provider<PaymentMethodsRepository> paymentMethodsRepository;

  private final Provider<CheckoutRepository> checkoutRepository;

  private final Provider<CartRepository> cartRepository;

  private final Provider<WalletRepository> walletRepository;

  public CartCheckoutFactory(
      Provider<PaymentMethodsRepository> paymentMethodsRepository, Provider<CheckoutRepository> checkoutRepository, Provider<CartRepository> cartRepository, Provider<WalletRepository> walletRepository) {
    this.paymentMethodsRepository = paymentMethodsRepository;
    this.checkoutRepository = checkoutRepository;
    this.cartRepository = cartRepository;
    this.walletRepository = walletRepository;
  }

  /**
   * Same arguments in the same order as the constructor, with no null checks. Problems with a
   * provider surface only when get resolves it.
   */
  public static CartCheckoutFactory create(
      Provider<PaymentMethodsRepository> paymentMethodsRepository, Provider<CheckoutRepository> checkoutRepository, Provider<CartRepository> cartRepository, Provider<WalletRepository> walletRepository) {
    return new CartCheckoutFactory(paymentMethodsRepository, checkoutRepository, cartRepository, walletRepository);
  }

  @Override
  public PayUseCase get() {
    return new PayUseCase(paymentMethodsRepository.get(), checkoutRepository.get(), cartRepository.get(), walletRepository.get());
  }
}
