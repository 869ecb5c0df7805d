/*
 * Declares a Dagger Android injector for TicketInfoActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoActivity;

import dagger.android.AndroidInjector;

public interface TicketInfoSubcomponent extends AndroidInjector<TicketInfoActivity> {
    interface  Builder extends AndroidInjector.Factory<TicketInfoActivity> {}
}
