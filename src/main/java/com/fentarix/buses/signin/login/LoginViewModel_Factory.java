/*
 * Builds LoginViewModel instances for Dagger from four providers: each get call pulls an
 * AccountManager, a LoginUseCase and an InitDataPreferences for the constructor, then a
 * ReactiveProvider that is injected afterwards through the base view model's event tracker setter.
 */
package com.fentarix.buses.signin.login;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.account.LoginUseCase;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AccountManager> accountProvider;

  private final Provider<LoginUseCase> accountManagerProvider;

  private final Provider<InitDataPreferences> errorTrackerProvider;

  private final Provider<ReactiveProvider> inputValidatorProvider;

  public LoginViewModel_Factory(Provider<AccountManager> accountProvider,
      Provider<LoginUseCase> accountManagerProvider, Provider<InitDataPreferences> errorTrackerProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks every provider again and builds a new view model; whether the dependencies
    // themselves are shared depends on the providers' bindings.
    LoginViewModel instance = new LoginViewModel(accountProvider.get(), accountManagerProvider.get(), errorTrackerProvider.get());
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<AccountManager> accountProvider,
      Provider<LoginUseCase> accountManagerProvider, Provider<InitDataPreferences> errorTrackerProvider,
      Provider<ReactiveProvider> inputValidatorProvider) {
    // Same as calling the constructor; arguments keep the order accountProvider,
    // accountManagerProvider, errorTrackerProvider, inputValidatorProvider.
    return new LoginViewModel_Factory(accountProvider, accountManagerProvider, errorTrackerProvider, inputValidatorProvider);
  }
}
