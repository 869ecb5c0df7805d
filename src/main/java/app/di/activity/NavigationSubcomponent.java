/*
 * Dagger Android injector for NavigationActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.navigation.NavigationActivity;

import dagger.android.AndroidInjector;

public interface NavigationSubcomponent extends AndroidInjector<NavigationActivity> {
    interface  Builder extends AndroidInjector.Factory<NavigationActivity> {}
}
