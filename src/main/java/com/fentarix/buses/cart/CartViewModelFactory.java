/*
 * Builds a CartViewModel from twelve providers in two steps. Eleven resolved values go into the
 * constructor. The twelfth, a ReactiveProvider, is then set on the new instance through
 * BaseViewModelMembersInjector, which writes BaseViewModel's postExecutionThread field. Because
 * that field is set only after the constructor returns, code running inside the CartViewModel
 * constructor cannot rely on this factory having set it. Providers are stored untouched and
 * resolved only in get, so each call yields a fresh view model and queries every provider again.
 */
package com.fentarix.buses.cart;

import app.cart2.CartRepository;
import app.cart2.PromotionRepository;
import app.di.factories.init.DensityInitLoader;
import app.tickets.repo.TicketRepository;

import com.fentarix.buses.common.base.BaseApplication;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.cart.checkout.GooglePayCheckoutUseCase;
import com.fentarix.buses.cart.checkout.PayUseCase;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModelFactory implements Factory<CartViewModel> {
  private final Provider<CartRepository> cartRepository;

  private final Provider<SettingsResolver> userPreferences;

  private final Provider<AccountManager> accountManager;

  /**
   * Provider of the PayUseCase, the type that CartCheckoutFactory in this package tree produces.
   */
  private final Provider<PayUseCase> cartCheckout;

  /**
   * Provider of the GooglePayCheckoutUseCase, the type that CartPricingFactory produces.
   */
  private final Provider<GooglePayCheckoutUseCase> cartPricing;

  /**
   * Provider of the CartTicketLoader, the type that CartSummaryViewModelFactory produces.
   */
  private final Provider<CartTicketLoader> cartSummary;

  /**
   * Provider of the CartPaymentMethodProvider, the type that CartCoordinatorFactory produces.
   */
  private final Provider<CartPaymentMethodProvider> cartCoordinator;

  private final Provider<PromotionRepository> orderRepository;

  private final Provider<TicketRepository> walletRepository;

  private final Provider<DensityInitLoader> couponRepository;

  private final Provider<BaseApplication> application;

  /**
   * Not passed to the constructor. get hands its value to the members injector once the view model
   * exists.
   */
  private final Provider<ReactiveProvider> eventTracker;

  public CartViewModelFactory(
      Provider<CartRepository> cartRepository, Provider<SettingsResolver> userPreferences, Provider<AccountManager> accountManager, Provider<PayUseCase> cartCheckout, Provider<GooglePayCheckoutUseCase> cartPricing, Provider<CartTicketLoader> cartSummary, Provider<CartPaymentMethodProvider> cartCoordinator, Provider<PromotionRepository> orderRepository, Provider<TicketRepository> walletRepository, Provider<DensityInitLoader> couponRepository, Provider<BaseApplication> application, Provider<ReactiveProvider> eventTracker) {
    this.cartRepository = cartRepository;
    this.userPreferences = userPreferences;
    this.accountManager = accountManager;
    this.cartCheckout = cartCheckout;
    this.cartPricing = cartPricing;
    this.cartSummary = cartSummary;
    this.cartCoordinator = cartCoordinator;
    this.orderRepository = orderRepository;
    this.walletRepository = walletRepository;
    this.couponRepository = couponRepository;
    this.application = application;
    this.eventTracker = eventTracker;
  }

  public static CartViewModelFactory create(
      Provider<CartRepository> cartRepository, Provider<SettingsResolver> userPreferences, Provider<AccountManager> accountManager, Provider<PayUseCase> cartCheckout, Provider<GooglePayCheckoutUseCase> cartPricing, Provider<CartTicketLoader> cartSummary, Provider<CartPaymentMethodProvider> cartCoordinator, Provider<PromotionRepository> orderRepository, Provider<TicketRepository> walletRepository, Provider<DensityInitLoader> couponRepository, Provider<BaseApplication> application, Provider<ReactiveProvider> eventTracker) {
    return new CartViewModelFactory(cartRepository, userPreferences, accountManager, cartCheckout, cartPricing, cartSummary, cartCoordinator, orderRepository, walletRepository, couponRepository, application, eventTracker);
  }

  @Override
  public CartViewModel get() {
    CartViewModel instance = new CartViewModel(cartRepository.get(), userPreferences.get(), accountManager.get(), cartCheckout.get(), cartPricing.get(), cartSummary.get(), cartCoordinator.get(), orderRepository.get(), walletRepository.get(), couponRepository.get(), application.get());
    // Runs after construction and before returning, so a caller never receives a view model whose
    // postExecutionThread this factory has not yet set.
    BaseViewModelMembersInjector.injectEventTracker(instance, eventTracker.get());
    return instance;
  }
}
