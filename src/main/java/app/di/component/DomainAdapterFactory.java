package app.di.component;

import app.di.AndroidUiThread;

import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for domainAdapter.
 */
public final class DomainAdapterFactory implements Factory<ReactiveProvider> {
  /**
   * Nothing is cached here. Each get() asks this provider for an AndroidUiThread and builds a
   * ReactiveProvider around it.
   */
  private final Provider<AndroidUiThread> sourceProvider;

  public DomainAdapterFactory(Provider<AndroidUiThread> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReactiveProvider get() {
    return provideDomainAdapter(sourceProvider.get());
  }

  public static DomainAdapterFactory create(Provider<AndroidUiThread> sourceProvider) {
    return new DomainAdapterFactory(sourceProvider);
  }

  public static ReactiveProvider provideDomainAdapter(AndroidUiThread androidUIThread) {
    ReactiveProvider reactiveProvider = ApplicationModule.provideUiThread(androidUIThread);
    // A null from provideUiThread fails immediately with this message, not later when a
    // consumer first uses the ReactiveProvider.
    Preconditions.checkNotNull(reactiveProvider, "Cannot return null from a non-@Nullable @Provides method");
    return reactiveProvider;
  }
}
