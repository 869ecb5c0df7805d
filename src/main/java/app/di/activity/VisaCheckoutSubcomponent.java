/*
 * Declares a Dagger Android injector for VisaCheckoutActivity; the nested Builder factory creates
 * one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout.VisaCheckoutActivity;

import dagger.android.AndroidInjector;

public interface VisaCheckoutSubcomponent extends AndroidInjector<VisaCheckoutActivity> {
    interface  Builder extends AndroidInjector.Factory<VisaCheckoutActivity> {}
}
