/*
 * Builds a UserSessionUseCase whose AccountManager and CustomerRepository arrive as lazy handles,
 * while its StateStream is fetched immediately.
 */
package com.fentarix.domain.account;

import com.fentarix.domain.customer.CustomerRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileUseCaseFactory implements Factory<UserSessionUseCase> {
  private final Provider<AccountManager> accountProvider;

  private final Provider<CustomerRepository> customerProvider;

  private final Provider<app.auth.state.StateStream> paymentProvider;

  public ProfileUseCaseFactory(Provider<AccountManager> accountProvider,
      Provider<CustomerRepository> customerProvider, Provider<app.auth.state.StateStream> paymentProvider) {
    this.accountProvider = accountProvider;
    this.customerProvider = customerProvider;
    this.paymentProvider = paymentProvider;
  }

  public static ProfileUseCaseFactory create(Provider<AccountManager> accountProvider,
      Provider<CustomerRepository> customerProvider, Provider<app.auth.state.StateStream> paymentProvider) {
    return new ProfileUseCaseFactory(accountProvider, customerProvider, paymentProvider);
  }

  @Override
  public UserSessionUseCase get() {
    // DoubleCheck.lazy calls the wrapped provider at most once, on the first Lazy.get(), and
    // caches the result with thread-safe double-checked locking. New handles are created on each
    // get() here, so that caching holds per use case instance. Only paymentProvider is called
    // right away.
    return new UserSessionUseCase(DoubleCheck.lazy(accountProvider), DoubleCheck.lazy(customerProvider),
        paymentProvider.get());
  }
}
