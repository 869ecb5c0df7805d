/*
 * Declares a Dagger Android injector for TermsAndConditionsTextActivity; the nested Builder
 * factory interface creates one from a given activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsTextSubcomponent extends AndroidInjector<TermsAndConditionsTextActivity> {
    interface  Builder extends AndroidInjector.Factory<TermsAndConditionsTextActivity> {}
}
