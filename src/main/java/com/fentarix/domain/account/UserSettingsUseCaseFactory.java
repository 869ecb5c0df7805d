/*
 * Produces a ChangeMyInformationUseCase wrapping the AccountManager from its provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSettingsUseCaseFactory implements Factory<ChangeMyInformationUseCase> {
  private final Provider<AccountManager> accountProvider;

  public UserSettingsUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static UserSettingsUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new UserSettingsUseCaseFactory(accountProvider);
  }

  @Override
  public ChangeMyInformationUseCase get() {
    // Each call returns a fresh use case, and the manager is requested only now, not when the
    // factory is built.
    return new ChangeMyInformationUseCase(accountProvider.get());
  }
}
