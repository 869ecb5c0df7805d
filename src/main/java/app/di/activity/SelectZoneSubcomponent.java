/*
 * Declares a Dagger Android injector for SelectZoneActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneActivity;

import dagger.android.AndroidInjector;

public interface SelectZoneSubcomponent extends AndroidInjector<SelectZoneActivity> {
    interface  Builder extends AndroidInjector.Factory<SelectZoneActivity> {}
}
