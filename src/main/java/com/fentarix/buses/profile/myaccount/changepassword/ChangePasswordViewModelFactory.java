/*
 * Builds a new ChangePasswordViewModel on each get() call. The constructor receives a
 * ChangeMyInformationUseCase from one provider, and the event tracker is then set from a
 * ReactiveProvider fetched from the other.
 */
package com.fentarix.buses.profile.myaccount.changepassword;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.ChangeMyInformationUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final javax.inject.Provider<ChangeMyInformationUseCase> accountProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public ChangePasswordViewModelFactory(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.accountProvider = accountProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static ChangePasswordViewModelFactory create(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new ChangePasswordViewModelFactory(accountProvider, commonProvider);
  }

  @Override
  public ChangePasswordViewModel get() {
    ChangePasswordViewModel instance = new ChangePasswordViewModel(accountProvider.get());
    // This runs after the constructor, so the constructor cannot rely on the tracker being set.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
