/*
 * Declares the Dagger Android injector for MyPlacesDetailFragment and the factory type that
 * creates it.
 */
package com.fentarix.buses.profile.myplaces.myplacesdetail;

import dagger.android.AndroidInjector;

public interface MyPlacesDetailFragmentSubcomponent extends AndroidInjector<MyPlacesDetailFragment> {
    interface Builder extends AndroidInjector.Factory<MyPlacesDetailFragment> {}
}
