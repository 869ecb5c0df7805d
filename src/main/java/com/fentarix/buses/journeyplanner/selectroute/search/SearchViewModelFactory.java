/*
 * Creates a new SearchViewModel on each get() call from seven provider-resolved constructor
 * arguments. It then passes an eighth provider's ReactiveProvider to
 * BaseViewModelMembersInjector.injectEventTracker. The providers stay unresolved until get(),
 * which calls each one once per created view model, in declared field order.
 */
package com.fentarix.buses.journeyplanner.selectroute.search;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.di.factories.repository.FavoritesFeed;
import app.di.factories.repository.FavoritesManager;
import app.di.factories.storage.RecentSearchesProvider;
import app.search.StopAddressSearcher;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder;
import com.fentarix.domain.common.rx.ReactiveProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * Feeds the first constructor argument; the seven constructor providers are declared in the same
   * order as the SearchViewModel parameters they fill.
   */
  private final Provider<StopAddressSearcher> searchRepositoryProvider;
  private final Provider<FavoritesManager> routeSearchProvider;
  private final Provider<FavoritesFeed> stopSearchProvider;
  private final Provider<RecentSearchesProvider> favouritesProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<BottomSheetListBuilder> bottomSheetProvider;
  /**
   * Supplies the Geocoding value, the seventh and last constructor argument.
   */
  private final Provider<Geocoding> placesRepositoryProvider;
  /**
   * Used only for member injection after construction, never as a constructor argument.
   */
  private final Provider<ReactiveProvider> injectorProvider;

  /**
   * Only stores the eight providers; nothing is resolved and no null check is made, so a null
   * provider surfaces as a NullPointerException only when get() runs.
   */
  public SearchViewModelFactory(
      Provider<StopAddressSearcher> searchRepositoryProvider,
      Provider<FavoritesManager> routeSearchProvider,
      Provider<FavoritesFeed> stopSearchProvider,
      Provider<RecentSearchesProvider> favouritesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BottomSheetListBuilder> bottomSheetProvider,
      Provider<Geocoding> placesRepositoryProvider,
            Provider<ReactiveProvider> injectorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.routeSearchProvider = routeSearchProvider;
    this.stopSearchProvider = stopSearchProvider;
    this.favouritesProvider = favouritesProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.injectorProvider = injectorProvider;
  }

  public static SearchViewModelFactory create(
      Provider<StopAddressSearcher> searchRepositoryProvider,
      Provider<FavoritesManager> routeSearchProvider,
      Provider<FavoritesFeed> stopSearchProvider,
      Provider<RecentSearchesProvider> favouritesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BottomSheetListBuilder> bottomSheetProvider,
      Provider<Geocoding> placesRepositoryProvider,
      Provider<ReactiveProvider> injectorProvider) {
    return new SearchViewModelFactory(
        searchRepositoryProvider,
        routeSearchProvider,
        stopSearchProvider,
        favouritesProvider,
        locationRepositoryProvider,
        bottomSheetProvider,
        placesRepositoryProvider,
        injectorProvider);
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates these arguments left to right, so the seven dependencies are obtained in
    // declaration order, all before the ReactiveProvider is resolved below.
    SearchViewModel instance = new SearchViewModel(
        searchRepositoryProvider.get(),
        routeSearchProvider.get(),
        stopSearchProvider.get(),
        favouritesProvider.get(),
        locationRepositoryProvider.get(),
        bottomSheetProvider.get(),
        placesRepositoryProvider.get());
      // Runs after the constructor, so the ReactiveProvider is not available inside
      // SearchViewModel's constructor.
      BaseViewModelMembersInjector.injectEventTracker(instance, injectorProvider.get());
    return instance;
  }
}
