/*
 * Dagger Android injector for LicenseActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.license.LicenseActivity;

import dagger.android.AndroidInjector;

public interface LicenseSubcomponent extends AndroidInjector<LicenseActivity> {
    interface  Builder extends AndroidInjector.Factory<LicenseActivity> {}
}
