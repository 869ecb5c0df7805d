/*
 * Declares the Dagger Android injector for the single-activation fragment, plus a nested factory
 * type that produces that injector.
 */
package com.fentarix.buses.tickets.activation.singleactivation;

import dagger.android.AndroidInjector;

public interface TicketSingleActivationSubcomponent extends AndroidInjector<TicketSingleActivationFragment> {
  interface TicketSingleActivationSubcomponentBuilder extends AndroidInjector.Factory<TicketSingleActivationFragment> {}
}
