/*
 * Builds a new ChangeEmailViewModel on each get() call. The constructor receives a
 * ChangeMyInformationUseCase from the first provider, and the event tracker is then set from a
 * ReactiveProvider taken from the second provider.
 */
package com.fentarix.buses.profile.myaccount.changeemail;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.ChangeMyInformationUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class ChangeEmailViewModelFactory implements Factory<ChangeEmailViewModel> {
  private final javax.inject.Provider<ChangeMyInformationUseCase> accountProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public ChangeEmailViewModelFactory(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.accountProvider = accountProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static ChangeEmailViewModelFactory create(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new ChangeEmailViewModelFactory(accountProvider, commonProvider);
  }

  @Override
  public ChangeEmailViewModel get() {
    ChangeEmailViewModel instance = new ChangeEmailViewModel(accountProvider.get());
    // The tracker is assigned after the constructor returns, so the view model's constructor
    // cannot use it.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
