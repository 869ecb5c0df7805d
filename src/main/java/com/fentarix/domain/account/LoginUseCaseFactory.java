/*
 * Produces a ForgottenPasswordUseCase wrapping the AccountManager that its provider supplies.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<ForgottenPasswordUseCase> {
  private final Provider<AccountManager> accountProvider;

  public LoginUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static LoginUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new LoginUseCaseFactory(accountProvider);
  }

  @Override
  public ForgottenPasswordUseCase get() {
    // The manager is requested on every get() call, and a fresh use case is returned each time.
    return new ForgottenPasswordUseCase(accountProvider.get());
  }
}
