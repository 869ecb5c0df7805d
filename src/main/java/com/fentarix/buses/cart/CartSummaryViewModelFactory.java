/*
 * Builds a CartTicketLoader from a single TicketRepository provider. Each get call pulls the
 * repository from that provider and creates a new loader, so nothing is cached here.
 */
package com.fentarix.buses.cart;

import app.tickets.repo.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartSummaryViewModelFactory implements Factory<CartTicketLoader> {
  private final Provider<TicketRepository> ticketRepository;

  public CartSummaryViewModelFactory(Provider<TicketRepository> ticketRepository) {
    this.ticketRepository = ticketRepository;
  }

  public static CartSummaryViewModelFactory create(Provider<TicketRepository> ticketRepository) {
    return new CartSummaryViewModelFactory(ticketRepository);
  }

  @Override
  public CartTicketLoader get() {
    return new CartTicketLoader(ticketRepository.get());
  }
}
