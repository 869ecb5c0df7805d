/*
 * Declares a Dagger Android injector for EditPaymentMethodsActivity; the nested Builder factory
 * creates one from a given activity instance.
 */
package app.di.activity;

import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity;

import dagger.android.AndroidInjector;

public interface EditPaymentMethodsSubcomponent extends AndroidInjector<EditPaymentMethodsActivity> {
    interface  Builder extends AndroidInjector.Factory<EditPaymentMethodsActivity> {}
}
