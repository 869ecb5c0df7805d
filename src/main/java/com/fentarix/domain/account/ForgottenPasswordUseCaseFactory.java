/*
 * Produces a ConfirmChangeEmailUseCase backed by the AccountManager from its provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgottenPasswordUseCaseFactory implements Factory<ConfirmChangeEmailUseCase> {
  private final Provider<AccountManager> accountProvider;

  /**
   * The constructor only stores the provider, so building the factory never triggers building an
   * AccountManager.
   */
  public ForgottenPasswordUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static ForgottenPasswordUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new ForgottenPasswordUseCaseFactory(accountProvider);
  }

  @Override
  public ConfirmChangeEmailUseCase get() {
    // Each call returns a new use case, and the manager is resolved here rather than at
    // construction.
    return new ConfirmChangeEmailUseCase(accountProvider.get());
  }
}
