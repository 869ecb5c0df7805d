/*
 * Declares the injector for ProfileFragment, with a nested Builder that acts as its
 * AndroidInjector.Factory.
 */
package com.fentarix.buses.profile;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector<ProfileFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileFragment> {

    }
}
