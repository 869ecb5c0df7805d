/*
 * Produces a MarketingPreferencesUseCase wrapping the AccountManager supplied by its provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordUseCaseFactory implements Factory<MarketingPreferencesUseCase> {
  private final Provider<AccountManager> accountProvider;

  /**
   * The constructor keeps the provider without calling it, so the manager is obtained only once
   * get() runs.
   */
  public PasswordUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static PasswordUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new PasswordUseCaseFactory(accountProvider);
  }

  @Override
  public MarketingPreferencesUseCase get() {
    return new MarketingPreferencesUseCase(accountProvider.get());
  }
}
