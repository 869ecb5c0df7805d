/*
 * Declares the Dagger Android injector for ChangeNameFragment and the factory type that creates
 * it.
 */
package com.fentarix.buses.profile.myaccount.changename;

import dagger.android.AndroidInjector;

public interface ChangeNameFragmentSubcomponent extends AndroidInjector<ChangeNameFragment> {
    interface Builder extends AndroidInjector.Factory<ChangeNameFragment> {}
}
