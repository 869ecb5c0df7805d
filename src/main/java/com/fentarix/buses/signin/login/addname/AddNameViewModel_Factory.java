/*
 * Builds AddNameViewModel instances for Dagger: each get call creates a view model with the
 * no-argument constructor, then passes it a ReactiveProvider from the stored provider via the base
 * view model's event tracker injection.
 */
package com.fentarix.buses.signin.login.addname;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class AddNameViewModel_Factory implements Factory<AddNameViewModel> {
  private final Provider<ReactiveProvider> inputValidatorProvider;

  public AddNameViewModel_Factory(Provider<ReactiveProvider> inputValidatorProvider) {
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public AddNameViewModel get() {
    AddNameViewModel instance = new AddNameViewModel();
    // Set after construction, so the constructor cannot rely on it.
    BaseViewModelMembersInjector.injectEventTracker(instance, inputValidatorProvider.get());
    return instance;
  }

  public static AddNameViewModel_Factory create(Provider<ReactiveProvider> inputValidatorProvider) {
    return new AddNameViewModel_Factory(inputValidatorProvider);
  }
}
