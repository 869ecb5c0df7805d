/*
 * Declares the Dagger Android injector for MyPlacesFragment and its factory type.
 */
package com.fentarix.buses.profile.myplaces;

import dagger.android.AndroidInjector;

public interface MyPlacesFragmentSubcomponent extends AndroidInjector<MyPlacesFragment> {
    interface Builder extends AndroidInjector.Factory<MyPlacesFragment> {}
}
