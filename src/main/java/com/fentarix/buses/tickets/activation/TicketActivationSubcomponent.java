/*
 * Declares the Dagger Android injector for TicketActivationFragment, with a nested factory
 * interface for creating it.
 */
package com.fentarix.buses.tickets.activation;

import dagger.android.AndroidInjector;

public interface TicketActivationSubcomponent extends AndroidInjector<TicketActivationFragment> {
    interface TicketActivationSubcomponentBuilder extends AndroidInjector.Factory<TicketActivationFragment> {
    }
}
