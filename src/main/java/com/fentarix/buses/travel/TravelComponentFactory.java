/*
 * Builds an ActiveTicketsUseCase for Dagger from a journey repository and a wallet repository.
 * Both are pulled from their providers only when get() runs, and each call constructs a new use
 * case.
 */
package com.fentarix.buses.travel;

import app.journey2.JourneyRepository;
import dagger.internal.Factory;
import com.fentarix.domain.wallet.WalletRepository;
import javax.inject.Provider;

public final class TravelComponentFactory implements Factory<ActiveTicketsUseCase> {
  private final Provider<JourneyRepository> repositoryProvider;

  private final Provider<WalletRepository> walletProvider;

  public TravelComponentFactory(Provider<JourneyRepository> repositoryProvider,
      Provider<WalletRepository> walletProvider) {
    this.repositoryProvider = repositoryProvider;
    this.walletProvider = walletProvider;
  }

  public static TravelComponentFactory create(Provider<JourneyRepository> repositoryProvider,
      Provider<WalletRepository> walletProvider) {
    return new TravelComponentFactory(repositoryProvider, walletProvider);
  }

  /**
   * The arguments are positional and must follow the ActiveTicketsUseCase constructor: the journey
   * repository first, then the wallet.
   */
  @Override
  public ActiveTicketsUseCase get() {
    return new ActiveTicketsUseCase(repositoryProvider.get(), walletProvider.get());
  }
}
