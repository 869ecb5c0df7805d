/*
 * Declares a Dagger Android injector for MyPlacesDetailActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailActivity;

import dagger.android.AndroidInjector;

public interface MyPlacesDetailSubcomponent extends AndroidInjector<MyPlacesDetailActivity> {
    interface  Builder extends AndroidInjector.Factory<MyPlacesDetailActivity> {}
}
