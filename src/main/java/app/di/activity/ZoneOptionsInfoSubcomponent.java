/*
 * Declares a Dagger Android injector for ZoneOptionsInfoActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity;

import dagger.android.AndroidInjector;

public interface ZoneOptionsInfoSubcomponent extends AndroidInjector<ZoneOptionsInfoActivity> {
    interface  Builder extends AndroidInjector.Factory<ZoneOptionsInfoActivity> {}
}
