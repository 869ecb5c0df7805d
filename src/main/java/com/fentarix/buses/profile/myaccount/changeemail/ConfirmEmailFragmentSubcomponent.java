/*
 * Declares the Dagger Android injector for ConfirmEmailFragment and the factory type that creates
 * it.
 */
package com.fentarix.buses.profile.myaccount.changeemail;

import dagger.android.AndroidInjector;

public interface ConfirmEmailFragmentSubcomponent extends AndroidInjector<ConfirmEmailFragment> {
    interface Builder extends AndroidInjector.Factory<ConfirmEmailFragment> {}
}
