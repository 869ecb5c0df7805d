/*
 * Declares a Dagger Android injector for AllowLocationActivity; the nested Builder creates one
 * from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.accesslocation.AllowLocationActivity;

import dagger.android.AndroidInjector;

public interface AllowLocationSubcomponent extends AndroidInjector<AllowLocationActivity> {
    interface  Builder extends AndroidInjector.Factory<AllowLocationActivity> {}
}
