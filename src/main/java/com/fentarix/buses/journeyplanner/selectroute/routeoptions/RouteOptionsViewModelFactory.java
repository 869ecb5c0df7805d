/*
 * Creates a RouteOptionsViewModel with its no-argument constructor on each get() call. It then
 * applies the ReactiveProvider taken from the single stored provider via
 * BaseViewModelMembersInjector.
 */
package com.fentarix.buses.journeyplanner.selectroute.routeoptions;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creator of {@link RouteOptionsViewModel} instances. It constructs
 * {@code RouteOptionsViewModel} and then injects the members of the base view model.
 */
public final class RouteOptionsViewModelFactory implements Factory<RouteOptionsViewModel> {
    private final Provider<ReactiveProvider> injectorProvider;

  public RouteOptionsViewModelFactory(
            Provider<ReactiveProvider> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static RouteOptionsViewModelFactory create(
            Provider<ReactiveProvider> injectorProvider) {
    return new RouteOptionsViewModelFactory(
            injectorProvider);
  }

  @Override
  public RouteOptionsViewModel get() {
    RouteOptionsViewModel instance = new RouteOptionsViewModel();
    // Member injection follows construction, so the ReactiveProvider is absent while the
    // constructor runs; each get() resolves the provider again.
    BaseViewModelMembersInjector.injectEventTracker(instance, injectorProvider.get());
    return instance;
  }
}
