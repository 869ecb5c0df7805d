/*
 * Dagger subcomponent that injects members into a SelectRouteFragment; its nested Builder factory
 * creates an injector per fragment instance.
 */
package com.fentarix.buses.journeyplanner.selectroute;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectRouteSubcomponent extends AndroidInjector<SelectRouteFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SelectRouteFragment> { }
}
