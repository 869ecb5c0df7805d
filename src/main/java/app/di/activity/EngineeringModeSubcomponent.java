/*
 * Declares a Dagger Android injector for EngineeringModeActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.engineeringmode.EngineeringModeActivity;

import dagger.android.AndroidInjector;

public interface EngineeringModeSubcomponent extends AndroidInjector<EngineeringModeActivity> {
    interface  Builder extends AndroidInjector.Factory<EngineeringModeActivity> {}
}
