/*
 * Produces a new SelectRouteViewModel on each get() call. It resolves a JourneyFetcher and a
 * RecentJourneyInteractor as the two constructor arguments, then passes a ReactiveProvider through
 * BaseViewModelMembersInjector.injectEventTracker.
 */
package com.fentarix.buses.journeyplanner.selectroute;

import app.journey2.JourneyFetcher;
import app.di.factories.network.RecentJourneyInteractor;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creator of {@link SelectRouteViewModel} instances. It passes the dependencies of
 * {@code SelectRouteViewModel} to the constructor and then injects the members of the base view model.
 */
public final class SelectRouteViewModelFactory implements Factory<SelectRouteViewModel> {
  /**
   * Resolved first and passed as the first constructor argument; this field order must match
   * SelectRouteViewModel's parameter order.
   */
  private final Provider<JourneyFetcher> routeRepositoryProvider;
  private final Provider<RecentJourneyInteractor> routeOptionsRepositoryProvider;
    /**
     * Not a constructor dependency: its value is applied to the finished instance by member
     * injection.
     */
    private final Provider<ReactiveProvider> injectorProvider;

  public SelectRouteViewModelFactory(
      Provider<JourneyFetcher> routeRepositoryProvider,
      Provider<RecentJourneyInteractor> routeOptionsRepositoryProvider,
            Provider<ReactiveProvider> injectorProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeOptionsRepositoryProvider = routeOptionsRepositoryProvider;
    this.injectorProvider = injectorProvider;
  }

  /**
   * Same as calling the constructor; no provider is resolved until get() runs.
   */
  public static SelectRouteViewModelFactory create(
      Provider<JourneyFetcher> routeRepositoryProvider,
      Provider<RecentJourneyInteractor> routeOptionsRepositoryProvider,
            Provider<ReactiveProvider> injectorProvider) {
    return new SelectRouteViewModelFactory(
        routeRepositoryProvider,
        routeOptionsRepositoryProvider,
            injectorProvider);
  }

  @Override
  public SelectRouteViewModel get() {
    SelectRouteViewModel instance = new SelectRouteViewModel(
        routeRepositoryProvider.get(),
        routeOptionsRepositoryProvider.get());
      // Happens after construction, so the view model's constructor cannot use the injected
      // ReactiveProvider.
      BaseViewModelMembersInjector.injectEventTracker(instance, injectorProvider.get());
    return instance;
  }
}
