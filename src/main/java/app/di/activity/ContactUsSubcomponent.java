/*
 * Dagger Android injector for ContactUsActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.contactus.ContactUsActivity;

import dagger.android.AndroidInjector;

public interface ContactUsSubcomponent extends AndroidInjector<ContactUsActivity> {
    interface  Builder extends AndroidInjector.Factory<ContactUsActivity> {}
}
