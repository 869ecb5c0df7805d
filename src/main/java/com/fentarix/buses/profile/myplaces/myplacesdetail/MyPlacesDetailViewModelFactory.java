/*
 * Builds a new MyPlacesDetailViewModel on each get() call. The constructor receives a
 * MyPlacesListProvider and a MyPlacesIndexClearer from two providers, and a ReactiveProvider from
 * the third provider is then set as the event tracker. All three providers are queried only inside
 * get().
 */
package com.fentarix.buses.profile.myplaces.myplacesdetail;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class MyPlacesDetailViewModelFactory implements Factory<MyPlacesDetailViewModel> {
  private final javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider;

  private final javax.inject.Provider<app.di.factories.search.MyPlacesIndexClearer> placeProvider;

  private final javax.inject.Provider<ReactiveProvider> commonProvider;

  public MyPlacesDetailViewModelFactory(javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider, javax.inject.Provider<app.di.factories.search.MyPlacesIndexClearer> placeProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    this.myPlacesProvider = myPlacesProvider;
    this.placeProvider = placeProvider;
    this.commonProvider = commonProvider;
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static MyPlacesDetailViewModelFactory create(javax.inject.Provider<app.di.factories.search.MyPlacesListProvider> myPlacesProvider, javax.inject.Provider<app.di.factories.search.MyPlacesIndexClearer> placeProvider, javax.inject.Provider<ReactiveProvider> commonProvider) {
    return new MyPlacesDetailViewModelFactory(myPlacesProvider, placeProvider, commonProvider);
  }

  @Override
  public MyPlacesDetailViewModel get() {
    // The list provider comes first and the index clearer second, matching the constructor's
    // parameter order.
    MyPlacesDetailViewModel instance = new MyPlacesDetailViewModel(myPlacesProvider.get(), placeProvider.get());
    // The tracker is set only after construction, so the constructor cannot use it.
    BaseViewModelMembersInjector.injectEventTracker(instance, commonProvider.get());
    return instance;
  }
}
