package com.fentarix.buses.signin.login.forgottenpassword;

import app.inject.d_2;
import e.a.a_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.ForgottenPasswordUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class ForgottenPasswordViewModel_Factory implements d_2<ForgottenPasswordViewModel> {
  private final a_2<ForgottenPasswordUseCase> recoveryUseCaseProvider;

  private final a_2<ReactiveProvider> inputValidatorProvider;

  public ForgottenPasswordViewModel_Factory(a_2<ForgottenPasswordUseCase> recoveryUseCaseProvider,
      a_2<ReactiveProvider> inputValidatorProvider) {
    this.recoveryUseCaseProvider = recoveryUseCaseProvider;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public ForgottenPasswordViewModel get() {
    // Only the recovery use case goes to the constructor; a new view model is built on every call.
    ForgottenPasswordViewModel instance = new ForgottenPasswordViewModel(recoveryUseCaseProvider.get());
    // The ReactiveProvider is set as the event tracker after construction, so the constructor
    // cannot use it.
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  /**
   * Only stores both arguments; neither is read until get() runs.
   */
  public static ForgottenPasswordViewModel_Factory create(
      a_2<ForgottenPasswordUseCase> recoveryUseCaseProvider,
      a_2<ReactiveProvider> inputValidatorProvider) {
    return new ForgottenPasswordViewModel_Factory(recoveryUseCaseProvider, inputValidatorProvider);
  }
}
