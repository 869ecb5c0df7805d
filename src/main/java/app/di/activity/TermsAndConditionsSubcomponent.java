/*
 * Declares a Dagger Android injector for TermsAndConditionsActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsSubcomponent extends AndroidInjector<TermsAndConditionsActivity> {
    interface  Builder extends AndroidInjector.Factory<TermsAndConditionsActivity> {}
}
