package com.fentarix.buses.travel;

import app.journey2.JourneyRepository;
import app.inject.d_2;
import com.fentarix.domain.wallet.WalletRepository;
import e.a.a_2;

/**
 * Builds an ActiveTicketsUseCase from a journey repository and a wallet repository.
 */
public final class TravelComponentFactory implements d_2<ActiveTicketsUseCase> {
  private final a_2<JourneyRepository> repositoryProvider;

  private final a_2<WalletRepository> walletProvider;

  public TravelComponentFactory(a_2<JourneyRepository> repositoryProvider,
      a_2<WalletRepository> walletProvider) {
    this.repositoryProvider = repositoryProvider;
    this.walletProvider = walletProvider;
  }

  public static TravelComponentFactory create(a_2<JourneyRepository> repositoryProvider,
      a_2<WalletRepository> walletProvider) {
    return new TravelComponentFactory(repositoryProvider, walletProvider);
  }

  /**
   * Each call returns a new use case, reading both dependencies from their providers at call time
   * rather than when the factory is made.
   */
  @Override
  public ActiveTicketsUseCase get() {
    return new ActiveTicketsUseCase(repositoryProvider.get(), walletProvider.get());
  }
}
