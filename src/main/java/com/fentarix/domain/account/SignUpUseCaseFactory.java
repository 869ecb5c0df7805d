/*
 * Produces a SignUpUseCase backed by the AccountManager that its provider supplies.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final Provider<AccountManager> accountProvider;

  public SignUpUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static SignUpUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new SignUpUseCaseFactory(accountProvider);
  }

  @Override
  public SignUpUseCase get() {
    // The provider is looked up on each call, so whether the manager is shared follows the
    // provider's binding.
    return new SignUpUseCase(accountProvider.get());
  }
}
