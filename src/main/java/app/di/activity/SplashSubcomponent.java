/*
 * Dagger Android injector for SplashActivity; nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {}
}
