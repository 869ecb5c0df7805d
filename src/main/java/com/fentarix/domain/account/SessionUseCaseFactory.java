/*
 * Produces a GetSupportDetailsUseCase wrapping the AccountManager from the stored provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<GetSupportDetailsUseCase> {
  private final Provider<AccountManager> accountProvider;

  public SessionUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static SessionUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new SessionUseCaseFactory(accountProvider);
  }

  @Override
  public GetSupportDetailsUseCase get() {
    // Each call fetches the manager from the provider and returns a separate use case instance.
    return new GetSupportDetailsUseCase(accountProvider.get());
  }
}
