/*
 * Declares a Dagger Android injector for TicketsProductsActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity;

import dagger.android.AndroidInjector;

public interface TicketsProductsSubcomponent extends AndroidInjector<TicketsProductsActivity> {
    interface  Builder extends AndroidInjector.Factory<TicketsProductsActivity> {}
}
