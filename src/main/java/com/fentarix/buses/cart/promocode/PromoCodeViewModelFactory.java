/*
 * Builds a PromoCodeViewModel from cart and promotion repository providers, then sets its
 * ReactiveProvider through BaseViewModelMembersInjector. This is the same two-step pattern
 * CartViewModelFactory uses. Each get call resolves all three providers and returns a new
 * instance.
 */
package com.fentarix.buses.cart.promocode;

import app.cart2.CartRepository;
import app.cart2.PromotionRepository;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeViewModelFactory implements Factory<PromoCodeViewModel> {
  private final Provider<CartRepository> cartRepository;

  private final Provider<PromotionRepository> promoCodeRepository;

  private final Provider<ReactiveProvider> eventTracker;

  public PromoCodeViewModelFactory(
      Provider<CartRepository> cartRepository, Provider<PromotionRepository> promoCodeRepository, Provider<ReactiveProvider> eventTracker) {
    this.cartRepository = cartRepository;
    this.promoCodeRepository = promoCodeRepository;
    this.eventTracker = eventTracker;
  }

  public static PromoCodeViewModelFactory create(
      Provider<CartRepository> cartRepository, Provider<PromotionRepository> promoCodeRepository, Provider<ReactiveProvider> eventTracker) {
    return new PromoCodeViewModelFactory(cartRepository, promoCodeRepository, eventTracker);
  }

  @Override
  public PromoCodeViewModel get() {
    PromoCodeViewModel instance = new PromoCodeViewModel(cartRepository.get(), promoCodeRepository.get());
    // Runs after the constructor, so the view model's postExecutionThread field is set by the time
    // get returns but not while its constructor is running.
    BaseViewModelMembersInjector.injectEventTracker(instance, eventTracker.get());
    return instance;
  }
}
