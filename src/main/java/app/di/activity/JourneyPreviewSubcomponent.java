/*
 * Declares a Dagger Android injector for JourneyPreviewActivity; the nested Builder creates one
 * from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.travel.preview.JourneyPreviewActivity;

import dagger.android.AndroidInjector;

public interface JourneyPreviewSubcomponent extends AndroidInjector<JourneyPreviewActivity> {
    interface  Builder extends AndroidInjector.Factory<JourneyPreviewActivity> {}
}
