/*
 * Declares a Dagger Android injector for TicketCategoriesActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesActivity;

import dagger.android.AndroidInjector;

public interface TicketCategoriesSubcomponent extends AndroidInjector<TicketCategoriesActivity> {
    interface  Builder extends AndroidInjector.Factory<TicketCategoriesActivity> {}
}
