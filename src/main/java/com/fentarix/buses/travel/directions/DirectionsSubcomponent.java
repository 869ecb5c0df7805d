/*
 * Dagger Android injector for JourneyDirectionsFragment, with a Builder acting as its injector
 * factory.
 */
package com.fentarix.buses.travel.directions;

import dagger.android.AndroidInjector;

public interface DirectionsSubcomponent extends AndroidInjector<JourneyDirectionsFragment> {

  interface Builder extends AndroidInjector.Factory<JourneyDirectionsFragment> {

  }
}
