/*
 * Dagger Android injector for SelectZoneFragment, with a nested factory Dagger uses to create it.
 */
package com.fentarix.buses.tickets.purchase.zones.selectzone;

import dagger.android.AndroidInjector;

public interface SelectZoneSubcomponent extends AndroidInjector<SelectZoneFragment> {

    interface Builder extends AndroidInjector.Factory<SelectZoneFragment> {
    }
}
