/*
 * Builds CreateAccountViewModel instances for Dagger: each get call constructs a new view model
 * with no constructor arguments, then hands it a ReactiveProvider from the stored provider through
 * the base view model's event tracker injection.
 */
package com.fentarix.buses.signin.login;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<ReactiveProvider> commonProvider;

  public CreateAccountViewModel_Factory(Provider<ReactiveProvider> commonProvider) {
    this.commonProvider = commonProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    CreateAccountViewModel instance = new CreateAccountViewModel();
    // Runs after construction, so the constructor cannot see this value.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }

  public static CreateAccountViewModel_Factory create(Provider<ReactiveProvider> commonProvider) {
    return new CreateAccountViewModel_Factory(commonProvider);
  }
}
