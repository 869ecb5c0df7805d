/*
 * Dagger Android injector for ZoneOptionsFragment, with a nested factory type that Dagger uses to
 * create the injector.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions;

import dagger.android.AndroidInjector;

public interface ZoneOptionsSubcomponent extends AndroidInjector<ZoneOptionsFragment> {

    interface Builder extends AndroidInjector.Factory<ZoneOptionsFragment> {
    }
}
