/*
 * Builds a new MyPlacesViewModel on each get() call. The constructor receives a
 * MyPlacesListProvider, and the event tracker is then set from a ReactiveProvider obtained from
 * the second provider.
 */
package com.fentarix.buses.profile.myplaces;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class MyPlacesViewModelFactory implements Factory<MyPlacesViewModel> {
  private final javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public MyPlacesViewModelFactory(javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.myPlacesProvider = myPlacesProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; neither provider is resolved here.
   */
  public static MyPlacesViewModelFactory create(javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new MyPlacesViewModelFactory(myPlacesProvider, commonProvider);
  }

  @Override
  public MyPlacesViewModel get() {
    MyPlacesViewModel instance = new MyPlacesViewModel(myPlacesProvider.get());
    // Assigned after construction, so the tracker is missing while the constructor runs.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
