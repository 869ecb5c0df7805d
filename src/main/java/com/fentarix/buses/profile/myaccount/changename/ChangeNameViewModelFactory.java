/*
 * Builds a new ChangeNameViewModel on each get() call. The constructor receives the
 * account-information use case and an AccountManager from two providers, and a ReactiveProvider
 * from the third provider is then set as the event tracker. No provider is resolved before get()
 * runs.
 */
package com.fentarix.buses.profile.myaccount.changename;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.account.ChangeMyInformationUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class ChangeNameViewModelFactory implements Factory<ChangeNameViewModel> {
  private final javax.inject.Provider<ChangeMyInformationUseCase> accountProvider;

  private final javax.inject.Provider<AccountManager> profileProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public ChangeNameViewModelFactory(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<AccountManager> profileProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are stored without being called.
   */
  public static ChangeNameViewModelFactory create(javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<AccountManager> profileProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new ChangeNameViewModelFactory(accountProvider, profileProvider, commonProvider);
  }

  @Override
  public ChangeNameViewModel get() {
    // The use case is passed first and the AccountManager second, matching the constructor's
    // parameter order.
    ChangeNameViewModel instance = new ChangeNameViewModel(accountProvider.get(), profileProvider.get());
    // The tracker is injected only after the object exists, so it is not available during
    // construction.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
