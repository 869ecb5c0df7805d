/*
 * Dagger Android injector for CardBillingAddressFragment, with a nested factory interface that
 * creates it.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard;

import dagger.android.AndroidInjector;

public interface AddCardSubcomponent extends AndroidInjector<CardBillingAddressFragment> {

    interface Builder extends AndroidInjector.Factory<CardBillingAddressFragment> {
    }
}
