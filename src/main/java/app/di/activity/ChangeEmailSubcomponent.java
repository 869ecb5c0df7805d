/*
 * Declares a Dagger Android injector for ChangeEmailActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailActivity;

import dagger.android.AndroidInjector;

public interface ChangeEmailSubcomponent extends AndroidInjector<ChangeEmailActivity> {
    interface  Builder extends AndroidInjector.Factory<ChangeEmailActivity> {}
}
