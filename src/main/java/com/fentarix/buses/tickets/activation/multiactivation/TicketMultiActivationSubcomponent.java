/*
 * Declares the Dagger Android injector for the multi-activation fragment, plus a nested factory
 * type that produces that injector.
 */
package com.fentarix.buses.tickets.activation.multiactivation;

import dagger.android.AndroidInjector;

public interface TicketMultiActivationSubcomponent extends AndroidInjector<TicketMultiActivationFragment> {
  interface TicketMultiActivationSubcomponentBuilder extends AndroidInjector.Factory<TicketMultiActivationFragment> {}
}
