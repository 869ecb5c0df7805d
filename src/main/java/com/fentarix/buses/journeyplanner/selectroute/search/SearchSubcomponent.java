/*
 * Dagger subcomponent that injects members into a SearchFragment; its nested Builder factory
 * creates an injector per fragment instance.
 */
package com.fentarix.buses.journeyplanner.selectroute.search;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchSubcomponent extends AndroidInjector<SearchFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SearchFragment> { }
}
