/*
 * Declares a Dagger Android injector for ChangeNameActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.changename.ChangeNameActivity;

import dagger.android.AndroidInjector;

public interface ChangeNameSubcomponent extends AndroidInjector<ChangeNameActivity> {
    interface  Builder extends AndroidInjector.Factory<ChangeNameActivity> {}
}
