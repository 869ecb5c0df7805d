/*
 * Dagger Android injector for PurchasedTicketsFragment, with a nested factory Dagger uses to
 * create it.
 */
package com.fentarix.buses.tickets.purchasedtickets;

import dagger.android.AndroidInjector;

public interface PurchasedTicketsSubcomponent extends AndroidInjector<PurchasedTicketsFragment> {

    interface Builder extends AndroidInjector.Factory<PurchasedTicketsFragment> {
    }
}
