/*
 * Dagger factory that makes a new JourneyPolylineComposer from an Android Context on every get(),
 * resolving the context at that moment rather than at construction.
 */
package com.fentarix.buses.travel.preview;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreviewStateFactory implements Factory<JourneyPolylineComposer> {
  private final Provider<Context> contextProvider;

  public PreviewStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreviewStateFactory create(Provider<Context> contextProvider) {
    return new PreviewStateFactory(contextProvider);
  }

  /**
   * Only the context provider is consulted, and no state is kept between calls.
   */
  @Override
  public JourneyPolylineComposer get() {
    return new JourneyPolylineComposer(contextProvider.get());
  }
}
