/*
 * Produces a LoginUseCase built on the AccountManager from the stored provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<AccountManager> accountProvider;

  public LogoutUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static LogoutUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new LogoutUseCaseFactory(accountProvider);
  }

  @Override
  public LoginUseCase get() {
    // The manager is resolved at call time, not when the factory is built, and each call returns a
    // new LoginUseCase.
    return new LoginUseCase(accountProvider.get());
  }
}
