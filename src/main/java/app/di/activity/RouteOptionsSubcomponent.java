/*
 * Declares a Dagger Android injector for RouteOptionsActivity; the nested Builder factory creates
 * one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsActivity;

import dagger.android.AndroidInjector;

public interface RouteOptionsSubcomponent extends AndroidInjector<RouteOptionsActivity> {
    interface  Builder extends AndroidInjector.Factory<RouteOptionsActivity> {}
}
