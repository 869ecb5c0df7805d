/*
 * Declares a Dagger Android injector for TravelInfoActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity;

import dagger.android.AndroidInjector;

public interface TravelInfoSubcomponent extends AndroidInjector<TravelInfoActivity> {
    interface  Builder extends AndroidInjector.Factory<TravelInfoActivity> {}
}
