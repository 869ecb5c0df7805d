/*
 * Dagger Android injector for MyAccountActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.MyAccountActivity;

import dagger.android.AndroidInjector;

public interface MyAccountSubcomponent extends AndroidInjector<MyAccountActivity> {
    interface  Builder extends AndroidInjector.Factory<MyAccountActivity> {}
}
