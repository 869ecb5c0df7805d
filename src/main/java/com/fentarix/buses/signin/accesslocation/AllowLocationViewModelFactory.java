/*
 * Builds a new AllowLocationViewModel on each get() call. The constructor receives a
 * LocationRepository, and the event tracker is then set from a ReactiveProvider taken from the
 * second provider.
 */
package com.fentarix.buses.signin.accesslocation;

import app.location.LocationRepository;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class AllowLocationViewModelFactory implements Factory<AllowLocationViewModel> {
  private final javax.inject.Provider<LocationRepository> locationProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public AllowLocationViewModelFactory(javax.inject.Provider<LocationRepository> locationProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.locationProvider = locationProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static AllowLocationViewModelFactory create(javax.inject.Provider<LocationRepository> locationProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new AllowLocationViewModelFactory(locationProvider, commonProvider);
  }

  @Override
  public AllowLocationViewModel get() {
    AllowLocationViewModel instance = new AllowLocationViewModel(locationProvider.get());
    // This runs after the constructor returns, so the tracker is unavailable during construction.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
