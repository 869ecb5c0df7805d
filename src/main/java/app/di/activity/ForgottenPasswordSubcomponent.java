/*
 * Declares a Dagger Android injector for ForgottenPasswordActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity;

import dagger.android.AndroidInjector;

public interface ForgottenPasswordSubcomponent extends AndroidInjector<ForgottenPasswordActivity> {
    interface  Builder extends AndroidInjector.Factory<ForgottenPasswordActivity> {}
}
