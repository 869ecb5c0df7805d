/*
 * Declares a Dagger Android injector for ChoosePasswordActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChoosePasswordSubcomponent extends AndroidInjector<ChoosePasswordActivity> {
    interface  Builder extends AndroidInjector.Factory<ChoosePasswordActivity> {}
}
