/*
 * Produces a ResendActivationUseCase built on the AccountManager from the stored provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletUseCaseFactory implements Factory<ResendActivationUseCase> {
  private final Provider<AccountManager> accountProvider;

  public WalletUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static WalletUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new WalletUseCaseFactory(accountProvider);
  }

  @Override
  public ResendActivationUseCase get() {
    // Each get() call asks the provider for a manager and wraps it in a new use case.
    return new ResendActivationUseCase(accountProvider.get());
  }
}
