/*
 * Declares the Dagger Android injector for TermsAndConditionsFragment, with a nested factory
 * interface that creates that injector for a given fragment.
 */
package com.fentarix.buses.signin.login.termsandconditions;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {
    interface TermsAndConditionsSubcomponentBuilder extends AndroidInjector.Factory<TermsAndConditionsFragment> {
    }
}
