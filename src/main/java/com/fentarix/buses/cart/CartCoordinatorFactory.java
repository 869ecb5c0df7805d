/*
 * Builds a CartPaymentMethodProvider for dependency injection from five providers: preferences
 * store, Android context, settings resolver, account manager and customer repository. The public
 * constructor and create both store the providers without calling them, so nothing is resolved
 * until get runs. Each get call asks every provider for its current value and passes the results
 * to a new CartPaymentMethodProvider. This class keeps no instance of its own between calls.
 */
package com.fentarix.buses.cart;

import android.content.Context;

import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartCoordinatorFactory implements Factory<CartPaymentMethodProvider> {
  private final Provider<PreferencesStore> appPreferences;

  private final Provider<Context> context;

  private final Provider<SettingsResolver> remoteConfiguration;

  private final Provider<AccountManager> accountRepository;

  private final Provider<CustomerRepository> customerRepository;

  public CartCoordinatorFactory(
      Provider<PreferencesStore> appPreferences, Provider<Context> context, Provider<SettingsResolver> remoteConfiguration, Provider<AccountManager> accountRepository, Provider<CustomerRepository> customerRepository) {
    this.appPreferences = appPreferences;
    this.context = context;
    this.remoteConfiguration = remoteConfiguration;
    this.accountRepository = accountRepository;
    this.customerRepository = customerRepository;
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order and adding
   * no checks. A null provider passed here only fails later, when get calls it.
   */
  public static CartCoordinatorFactory create(
      Provider<PreferencesStore> appPreferences, Provider<Context> context, Provider<SettingsResolver> remoteConfiguration, Provider<AccountManager> accountRepository, Provider<CustomerRepository> customerRepository) {
    return new CartCoordinatorFactory(appPreferences, context, remoteConfiguration, accountRepository, customerRepository);
  }

  @Override
  public CartPaymentMethodProvider get() {
    return new CartPaymentMethodProvider(appPreferences.get(), context.get(), remoteConfiguration.get(), accountRepository.get(), customerRepository.get());
  }
}
