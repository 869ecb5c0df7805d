/*
 * Declares a Dagger Android injector for FirstSigninActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.firstsignin.FirstSigninActivity;

import dagger.android.AndroidInjector;

public interface FirstSigninSubcomponent extends AndroidInjector<FirstSigninActivity> {
    interface  Builder extends AndroidInjector.Factory<FirstSigninActivity> {}
}
