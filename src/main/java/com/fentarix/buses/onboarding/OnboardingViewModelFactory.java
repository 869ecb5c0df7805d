/*
 * Dagger factory that builds a new OnboardingViewModel on each get() call. It passes a
 * PreferencesStore from its provider to the constructor, then sets the base class's event tracker
 * from a ReactiveProvider. Neither provider is called before get().
 */
package com.fentarix.buses.onboarding;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;

import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {

  private final Provider<PreferencesStore> sessionManagerProvider;
  private final Provider<ReactiveProvider> messageBusProvider;

  public OnboardingViewModelFactory(Provider<PreferencesStore> sessionManagerProvider, Provider<ReactiveProvider> messageBusProvider) {

    this.sessionManagerProvider = sessionManagerProvider;
    this.messageBusProvider = messageBusProvider;
  }

  public static OnboardingViewModelFactory create(Provider<PreferencesStore> sessionManagerProvider, Provider<ReactiveProvider> messageBusProvider) {
    return new OnboardingViewModelFactory(sessionManagerProvider, messageBusProvider);
  }

  @Override
  public OnboardingViewModel get() {
    OnboardingViewModel instance = new OnboardingViewModel(sessionManagerProvider.get());
      // The tracker is assigned only after the constructor returns, so the constructor cannot use
      // it.
      BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
    return instance;
  }
}
