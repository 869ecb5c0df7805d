/*
 * Creates an ActivateAccountUseCase that wraps the AccountManager taken from the stored provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactUsUseCaseFactory implements Factory<ActivateAccountUseCase> {
  private final Provider<AccountManager> accountProvider;

  public ContactUsUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static ContactUsUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new ContactUsUseCaseFactory(accountProvider);
  }

  @Override
  public ActivateAccountUseCase get() {
    // Each call builds a new use case, and the provider decides whether the manager inside it is
    // shared.
    return new ActivateAccountUseCase(accountProvider.get());
  }
}
