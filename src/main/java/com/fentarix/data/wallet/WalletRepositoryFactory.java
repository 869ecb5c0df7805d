package com.fentarix.data.wallet;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<WalletRepositoryImpl> {
  private final Provider<b.f.b.d.a.a.a_2> apiProvider;

  public WalletRepositoryFactory(Provider<b.f.b.d.a.a.a_2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static WalletRepositoryFactory create(Provider<b.f.b.d.a.a.a_2> apiProvider) {
    return new WalletRepositoryFactory(apiProvider);
  }

  @Override
  public WalletRepositoryImpl get() {
    // The api is asked for on each get(), so its lifetime follows whatever scope its provider has.
    return new WalletRepositoryImpl(apiProvider.get());
  }
}
