/*
 * Dagger Android injector for CardDetailsFragment, with a nested factory interface that creates
 * it.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard;

import dagger.android.AndroidInjector;

public interface CardDetailsSubcomponent extends AndroidInjector<CardDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<CardDetailsFragment> {
    }
}
