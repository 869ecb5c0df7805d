/*
 * Builds a WalletRepository from the AddressDatabase supplied by the stored provider.
 */
package com.fentarix.data.wallet;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<WalletRepository> {
  private final Provider<app.data.address.AddressDatabase> apiProvider;

  public WalletRepositoryFactory(Provider<app.data.address.AddressDatabase> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static WalletRepositoryFactory create(Provider<app.data.address.AddressDatabase> apiProvider) {
    return new WalletRepositoryFactory(apiProvider);
  }

  @Override
  public WalletRepository get() {
    // The database is pulled from the provider on each get(), so whether repositories share one
    // database depends on that provider.
    return new WalletRepository(apiProvider.get());
  }
}
