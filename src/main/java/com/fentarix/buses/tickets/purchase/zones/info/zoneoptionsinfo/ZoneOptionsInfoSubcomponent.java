/*
 * Dagger Android injector for ZoneOptionsInfoFragment, with a nested factory type through which
 * Dagger creates the injector.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo;

import dagger.android.AndroidInjector;

public interface ZoneOptionsInfoSubcomponent extends AndroidInjector<ZoneOptionsInfoFragment> {

    interface Builder extends AndroidInjector.Factory<ZoneOptionsInfoFragment> {
    }
}
