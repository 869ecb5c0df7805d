/*
 * Declares a Dagger Android injector for OpCoLicensesActivity; the nested Builder creates one from
 * an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.license.OpCoLicensesActivity;

import dagger.android.AndroidInjector;

public interface OpCoLicensesSubcomponent extends AndroidInjector<OpCoLicensesActivity> {
    interface  Builder extends AndroidInjector.Factory<OpCoLicensesActivity> {}
}
