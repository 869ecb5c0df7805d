/*
 * Declares the injector contract for MapFragment and its nested injector factory type.
 */
package com.fentarix.buses.journeyplanner;

import dagger.android.AndroidInjector;

public interface JourneyPlannerSubcomponent extends AndroidInjector<MapFragment> {
    interface JourneyPlannerSubcomponentBuilder extends AndroidInjector.Factory<MapFragment> {
    }
}
