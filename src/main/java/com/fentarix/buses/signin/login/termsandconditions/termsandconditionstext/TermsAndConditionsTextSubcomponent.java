/*
 * Declares the Dagger Android injector for TermsAndConditionsTextFragment; its nested factory
 * interface is what creates an injector for a given fragment.
 */
package com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsTextSubcomponent extends AndroidInjector<TermsAndConditionsTextFragment> {
    interface TermsAndConditionsTextSubcomponentBuilder extends AndroidInjector.Factory<TermsAndConditionsTextFragment> {
    }
}
