/*
 * Declares a Dagger Android injector for AddPaymentMethodActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodActivity;

import dagger.android.AndroidInjector;

public interface AddPaymentMethodSubcomponent extends AndroidInjector<AddPaymentMethodActivity> {
    interface  Builder extends AndroidInjector.Factory<AddPaymentMethodActivity> {}
}
