/*
 * Dagger Android injector for SigninActivity; nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.SigninActivity;

import dagger.android.AndroidInjector;

public interface SigninSubcomponent extends AndroidInjector<SigninActivity> {
    interface  Builder extends AndroidInjector.Factory<SigninActivity> {}
}
