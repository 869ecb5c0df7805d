/*
 * Declares the Dagger Android injector for ChangePasswordFragment and the factory type that
 * creates it.
 */
package com.fentarix.buses.profile.myaccount.changepassword;

import dagger.android.AndroidInjector;

public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    interface Builder extends AndroidInjector.Factory<ChangePasswordFragment> {}
}
