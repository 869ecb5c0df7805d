/*
 * Creates an AccountStatusSource around the AccountManager supplied by its provider.
 */
package com.fentarix.domain.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactUsFormUseCaseFactory implements Factory<AccountStatusSource> {
  private final Provider<AccountManager> accountProvider;

  public ContactUsFormUseCaseFactory(Provider<AccountManager> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static ContactUsFormUseCaseFactory create(Provider<AccountManager> accountProvider) {
    return new ContactUsFormUseCaseFactory(accountProvider);
  }

  @Override
  public AccountStatusSource get() {
    // The AccountManager is fetched on each get(), so whether separate status sources share one
    // manager depends on the provider binding.
    return new AccountStatusSource(accountProvider.get());
  }
}
