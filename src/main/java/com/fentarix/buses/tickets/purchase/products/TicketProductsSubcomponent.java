/*
 * Declares the Dagger Android injector for the ticket products fragment, plus a nested factory
 * type that produces it.
 */
package com.fentarix.buses.tickets.purchase.products;

import dagger.android.AndroidInjector;

public interface TicketProductsSubcomponent extends AndroidInjector<TicketProductsFragment> {
  interface TicketProductsSubcomponentBuilder extends AndroidInjector.Factory<TicketProductsFragment> {}
}
