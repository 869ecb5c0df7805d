/*
 * Declares a Dagger Android injector for SelectRouteActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.journeyplanner.selectroute.SelectRouteActivity;

import dagger.android.AndroidInjector;

public interface SelectRouteSubcomponent extends AndroidInjector<SelectRouteActivity> {
    interface  Builder extends AndroidInjector.Factory<SelectRouteActivity> {}
}
