/*
 * Declares the Dagger Android injector for ChangeEmailFragment and the factory type that creates
 * it.
 */
package com.fentarix.buses.profile.myaccount.changeemail;

import dagger.android.AndroidInjector;

public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
    interface Builder extends AndroidInjector.Factory<ChangeEmailFragment> {}
}
