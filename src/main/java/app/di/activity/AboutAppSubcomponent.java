/*
 * Dagger Android injector for AboutAppActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.about.AboutAppActivity;

import dagger.android.AndroidInjector;

public interface AboutAppSubcomponent extends AndroidInjector<AboutAppActivity> {
    interface  Builder extends AndroidInjector.Factory<AboutAppActivity> {}
}
