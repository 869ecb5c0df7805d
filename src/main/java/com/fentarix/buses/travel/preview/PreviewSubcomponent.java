/*
 * Dagger Android injector for JourneyPreviewFragment, with a Builder serving as its injector
 * factory.
 */
package com.fentarix.buses.travel.preview;

import dagger.android.AndroidInjector;

public interface PreviewSubcomponent extends AndroidInjector<JourneyPreviewFragment> {

  interface Builder extends AndroidInjector.Factory<JourneyPreviewFragment> {

  }
}
