/*
 * Dagger Android injector for StopDetailsFragment, with a nested factory interface that creates
 * it.
 */
package com.fentarix.buses.journeyplanner.stopdetails;

import dagger.android.AndroidInjector;

public interface StopDetailsSubcomponent extends AndroidInjector<StopDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<StopDetailsFragment> {
    }
}
