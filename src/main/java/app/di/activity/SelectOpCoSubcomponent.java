/*
 * Dagger Android injector for SelectOpCoActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.selectopco.SelectOpCoActivity;

import dagger.android.AndroidInjector;

public interface SelectOpCoSubcomponent extends AndroidInjector<SelectOpCoActivity> {
    interface  Builder extends AndroidInjector.Factory<SelectOpCoActivity> {}
}
