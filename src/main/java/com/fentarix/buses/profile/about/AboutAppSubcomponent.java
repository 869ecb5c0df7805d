/*
 * Declares the injector for AboutAppFragment, with a nested Builder serving as its
 * AndroidInjector.Factory.
 */
package com.fentarix.buses.profile.about;

import dagger.android.AndroidInjector;

public interface AboutAppSubcomponent extends AndroidInjector<AboutAppFragment> {

    interface Builder extends AndroidInjector.Factory<AboutAppFragment> {

    }

}
