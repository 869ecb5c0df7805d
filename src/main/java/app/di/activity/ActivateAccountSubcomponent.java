/*
 * Declares a Dagger Android injector for ActivateAccountActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity;

import dagger.android.AndroidInjector;

public interface ActivateAccountSubcomponent extends AndroidInjector<ActivateAccountActivity> {
    interface  Builder extends AndroidInjector.Factory<ActivateAccountActivity> {}
}
