/*
 * Declares a Dagger Android injector for StopDetailsActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsActivity;

import dagger.android.AndroidInjector;

public interface StopDetailsSubcomponent extends AndroidInjector<StopDetailsActivity> {
    interface  Builder extends AndroidInjector.Factory<StopDetailsActivity> {}
}
