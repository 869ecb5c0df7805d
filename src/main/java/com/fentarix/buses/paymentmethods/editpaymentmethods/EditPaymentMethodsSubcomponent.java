/*
 * Declares the injector type for EditPaymentMethodsFragment, and a nested Builder that is the
 * AndroidInjector.Factory creating that injector for a fragment instance.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods;

import dagger.android.AndroidInjector;

public interface EditPaymentMethodsSubcomponent extends AndroidInjector<EditPaymentMethodsFragment> {

    interface Builder extends AndroidInjector.Factory<EditPaymentMethodsFragment> {

    }
}
