/*
 * Declares the Dagger Android injector for the ticket categories fragment, plus a nested factory
 * type that produces it.
 */
package com.fentarix.buses.tickets.purchase.categories;

import dagger.android.AndroidInjector;

public interface TicketCategoriesSubcomponent extends AndroidInjector<TicketCategoriesFragment> {
  interface TicketCategoriesSubcomponentBuilder extends AndroidInjector.Factory<TicketCategoriesFragment> {}
}
