/*
 * Builds ForgottenPasswordViewModel instances for Dagger: each get call constructs a new view
 * model from a ForgottenPasswordUseCase, then injects a ReactiveProvider through the base view
 * model's event tracker setter. The constructor and the static create method wire the same two
 * providers.
 */
package com.fentarix.buses.signin.login.forgottenpassword;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.ForgottenPasswordUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class ForgottenPasswordViewModel_Factory implements Factory<ForgottenPasswordViewModel> {
  private final Provider<ForgottenPasswordUseCase> recoveryUseCaseProvider;

  private final Provider<ReactiveProvider> inputValidatorProvider;

  public ForgottenPasswordViewModel_Factory(Provider<ForgottenPasswordUseCase> recoveryUseCaseProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    this.recoveryUseCaseProvider = recoveryUseCaseProvider;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public ForgottenPasswordViewModel get() {
    // Both providers are asked again on every call; the use case is passed in before the event
    // tracker is set.
    ForgottenPasswordViewModel instance = new ForgottenPasswordViewModel(recoveryUseCaseProvider.get());
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  public static ForgottenPasswordViewModel_Factory create(
      Provider<ForgottenPasswordUseCase> recoveryUseCaseProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    // Argument order matches the constructor, with the use case provider first.
    return new ForgottenPasswordViewModel_Factory(recoveryUseCaseProvider, inputValidatorProvider);
  }
}
