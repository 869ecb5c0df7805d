/*
 * Declares a Dagger Android injector for TicketActivationActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.activation.TicketActivationActivity;

import dagger.android.AndroidInjector;

public interface TicketActivationSubcomponent extends AndroidInjector<TicketActivationActivity> {
    interface  Builder extends AndroidInjector.Factory<TicketActivationActivity> {}
}
