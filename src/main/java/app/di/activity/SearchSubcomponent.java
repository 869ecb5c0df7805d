/*
 * Dagger Android injector for SearchActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {
    interface  Builder extends AndroidInjector.Factory<SearchActivity> {}
}
