/*
 * Builds ActivateAccountViewModel instances for Dagger from four stored providers: every get call
 * constructs a new view model from an AccountManager, an ActivateAccountUseCase and a
 * ResendActivationUseCase, then injects a ReactiveProvider through the base view model's event
 * tracker setter. The static create method and the constructor are interchangeable ways to wire
 * the providers.
 */
package com.fentarix.buses.signin.login.activateaccount;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.account.ActivateAccountUseCase;
import com.fentarix.domain.account.ResendActivationUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class ActivateAccountViewModel_Factory implements Factory<ActivateAccountViewModel> {
  private final Provider<AccountManager> accountProvider;

  private final Provider<ActivateAccountUseCase> activationUseCaseProvider;

  /**
   * Supplies the ResendActivationUseCase, the third constructor argument in get.
   */
  private final Provider<ResendActivationUseCase> passwordUseCaseProvider;

  private final Provider<ReactiveProvider> inputValidatorProvider;

  public ActivateAccountViewModel_Factory(Provider<AccountManager> accountProvider,
      Provider<ActivateAccountUseCase> activationUseCaseProvider,
      Provider<ResendActivationUseCase> passwordUseCaseProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    this.accountProvider = accountProvider;
    this.activationUseCaseProvider = activationUseCaseProvider;
    this.passwordUseCaseProvider = passwordUseCaseProvider;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public ActivateAccountViewModel get() {
    // Providers are queried on every call, in argument order, before the event tracker is set, so
    // the constructor runs without it.
    ActivateAccountViewModel instance = new ActivateAccountViewModel(accountProvider.get(), activationUseCaseProvider.get(), passwordUseCaseProvider.get());
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  public static ActivateAccountViewModel_Factory create(Provider<AccountManager> accountProvider,
      Provider<ActivateAccountUseCase> activationUseCaseProvider,
      Provider<ResendActivationUseCase> passwordUseCaseProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    return new ActivateAccountViewModel_Factory(accountProvider, activationUseCaseProvider, passwordUseCaseProvider, inputValidatorProvider);
  }
}
