/*
 * Builds a new ConfirmEmailViewModel on each get() call, using two use cases for the constructor
 * and a ReactiveProvider for the event tracker. The three providers are stored unresolved and are
 * queried only inside get(), in the order the constructor and injector need them.
 */
package com.fentarix.buses.profile.myaccount.changeemail;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.ChangeMyInformationUseCase;
import com.fentarix.domain.account.ConfirmChangeEmailUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class ConfirmEmailViewModelFactory implements Factory<ConfirmEmailViewModel> {
  private final javax.inject.Provider<ConfirmChangeEmailUseCase> emailChangeProvider;

  private final javax.inject.Provider<ChangeMyInformationUseCase> accountProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public ConfirmEmailViewModelFactory(javax.inject.Provider<ConfirmChangeEmailUseCase> emailChangeProvider, javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.emailChangeProvider = emailChangeProvider;
    this.accountProvider = accountProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; it keeps the same argument order as the constructor.
   */
  public static ConfirmEmailViewModelFactory create(javax.inject.Provider<ConfirmChangeEmailUseCase> emailChangeProvider, javax.inject.Provider<ChangeMyInformationUseCase> accountProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new ConfirmEmailViewModelFactory(emailChangeProvider, accountProvider, commonProvider);
  }

  @Override
  public ConfirmEmailViewModel get() {
    // Argument order matters: the email-confirmation use case comes first and the
    // account-information use case second, matching the view model's constructor.
    ConfirmEmailViewModel instance = new ConfirmEmailViewModel(emailChangeProvider.get(), accountProvider.get());
    // Set after construction, so the tracker is absent while the constructor runs.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
