/*
 * Declares a Dagger Android injector for ChooseLocationActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationActivity;

import dagger.android.AndroidInjector;

public interface ChooseLocationSubcomponent extends AndroidInjector<ChooseLocationActivity> {
    interface  Builder extends AndroidInjector.Factory<ChooseLocationActivity> {}
}
