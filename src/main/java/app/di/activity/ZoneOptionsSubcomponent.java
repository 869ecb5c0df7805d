/*
 * Declares a Dagger Android injector for ZoneOptionsActivity; the nested Builder factory creates
 * one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsActivity;

import dagger.android.AndroidInjector;

public interface ZoneOptionsSubcomponent extends AndroidInjector<ZoneOptionsActivity> {
    interface  Builder extends AndroidInjector.Factory<ZoneOptionsActivity> {}
}
