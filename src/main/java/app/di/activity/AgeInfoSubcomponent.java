/*
 * Declares a Dagger Android injector for AgeInfoActivity; the nested Builder creates one from an
 * activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity;

import dagger.android.AndroidInjector;

public interface AgeInfoSubcomponent extends AndroidInjector<AgeInfoActivity> {
    interface  Builder extends AndroidInjector.Factory<AgeInfoActivity> {}
}
