/*
 * Dagger Android injector for WhatsNewActivity; its factory interface is named
 * WhatsNewActivitySubcomponent, not Builder.
 */
package app.di.activity;

import com.fentarix.buses.whatsnew.WhatsNewActivity;

import dagger.android.AndroidInjector;

public interface WhatsNewSubcomponent extends AndroidInjector<WhatsNewActivity> {
    interface WhatsNewActivitySubcomponent extends AndroidInjector.Factory<WhatsNewActivity> {}
}
