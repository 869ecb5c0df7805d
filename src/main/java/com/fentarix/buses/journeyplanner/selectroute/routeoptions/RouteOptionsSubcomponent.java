/*
 * Dagger subcomponent that injects members into a RouteOptionsFragment; its nested Builder factory
 * creates one injector for each fragment instance given.
 */
package com.fentarix.buses.journeyplanner.selectroute.routeoptions;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RouteOptionsSubcomponent extends AndroidInjector<RouteOptionsFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<RouteOptionsFragment> { }
}
