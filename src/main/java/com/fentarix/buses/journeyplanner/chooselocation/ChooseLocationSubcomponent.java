/*
 * Dagger subcomponent that injects members into a ChooseLocationFragment; its nested Builder
 * factory creates an injector for each fragment instance passed to it.
 */
package com.fentarix.buses.journeyplanner.chooselocation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChooseLocationSubcomponent extends AndroidInjector<ChooseLocationFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ChooseLocationFragment> { }
}
