/*
 * Dagger Android injector for AddPaymentMethodFragment, with a nested factory interface that
 * creates it.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod;

import dagger.android.AndroidInjector;

public interface AddPaymentMethodSubcomponent extends AndroidInjector<AddPaymentMethodFragment> {

    interface Builder extends AndroidInjector.Factory<AddPaymentMethodFragment> {
    }
}
