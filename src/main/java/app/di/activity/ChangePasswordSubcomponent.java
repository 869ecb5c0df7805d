/*
 * Declares a Dagger Android injector for ChangePasswordActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordActivity> {
    interface  Builder extends AndroidInjector.Factory<ChangePasswordActivity> {}
}
