/*
 * Dagger Android injector for AddNameActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.addname.AddNameActivity;

import dagger.android.AndroidInjector;

public interface AddNameSubcomponent extends AndroidInjector<AddNameActivity> {
    interface  Builder extends AndroidInjector.Factory<AddNameActivity> {}
}
