/*
 * Dagger Android injector for MyPlacesActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myplaces.MyPlacesActivity;

import dagger.android.AndroidInjector;

public interface MyPlacesSubcomponent extends AndroidInjector<MyPlacesActivity> {
    interface  Builder extends AndroidInjector.Factory<MyPlacesActivity> {}
}
