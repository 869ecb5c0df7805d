/*
 * Dagger Android injector for TicketInfoFragment, with a nested factory Dagger uses to create it.
 */
package com.fentarix.buses.tickets.purchasedtickets.ticketinfo;

import dagger.android.AndroidInjector;

public interface TicketInfoSubcomponent extends AndroidInjector<TicketInfoFragment> {

    interface Builder extends AndroidInjector.Factory<TicketInfoFragment> {
    }
}
