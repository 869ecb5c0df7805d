/*
 * Builds ChoosePasswordViewModel instances for Dagger: every get call constructs a new view model
 * with no arguments, then injects a ReactiveProvider from the stored provider through the base
 * view model's event tracker setter.
 */
package com.fentarix.buses.signin.login.choosepassword;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class ChoosePasswordViewModel_Factory implements Factory<ChoosePasswordViewModel> {
  private final Provider<ReactiveProvider> inputValidatorProvider;

  public ChoosePasswordViewModel_Factory(Provider<ReactiveProvider> inputValidatorProvider) {
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public ChoosePasswordViewModel get() {
    ChoosePasswordViewModel instance = new ChoosePasswordViewModel();
    // Runs after the constructor, so the constructor cannot use this value.
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  public static ChoosePasswordViewModel_Factory create(Provider<ReactiveProvider> inputValidatorProvider) {
    return new ChoosePasswordViewModel_Factory(inputValidatorProvider);
  }
}
