package com.fentarix.buses.journeyplanner;

import app.inject.d_2;
import app.geo.Geocoding;
import app.location.LocationRepository;
import app.bus.nearby.BusQuery;
import app.di.factories.session.StopDeparturesUseCase;
import app.di.factories.repository.FavoritesFeed;
import app.di.factories.repository.FavoritesManager;
import app.di.factories.search.MyPlacesIndexClearer;
import app.di.factories.search.MyPlacesListProvider;
import app.address.PlacesAddressRepository;
import app.di.factories.network.ObserveRecentJourneysUseCase;
import app.di.factories.network.RecentJourneyInteractor;
import app.di.factories.storage.RecentSearchDeleter;
import app.di.factories.storage.RecentSearchesProvider;
import app.search.StopAddressSearcher;
import app.stop.mapping.NearestStopFinder;
import app.stop.mapping.StopListProvider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

/**
 * Builds MapViewModel from twenty providers. Nineteen feed the constructor, and the last one,
 * ReactiveProvider, feeds only the event tracker. Every get() pulls a value from all twenty, so
 * each new ViewModel receives whatever those providers return at that moment.
 */
public final class MapViewModelFactory implements d_2<MapViewModel> {
    /**
     * Field names do not follow the provided types. For example, routeProvider supplies
     * FavoritesFeed and commonProvider supplies SettingsResolver. Go by the type parameter when
     * adding, removing or reordering dependencies.
     */
    private final e.a.a_2<StopListProvider> mapLayerProvider;

    private final e.a.a_2<FavoritesFeed> routeProvider;

    private final e.a.a_2<ObserveRecentJourneysUseCase> stopProvider;

    private final e.a.a_2<StopAddressSearcher> fareProvider;

    private final e.a.a_2<NearestStopFinder> tripProvider;

    private final e.a.a_2<StopDeparturesUseCase> departureProvider;

    private final e.a.a_2<FavoritesManager> arrivalProvider;

    private final e.a.a_2<RecentJourneyInteractor> vehicleProvider;

    private final e.a.a_2<RecentSearchesProvider> alertProvider;

    private final e.a.a_2<RecentSearchDeleter> favouriteProvider;

    private final e.a.a_2<BottomSheetListBuilder> bottomSheetProvider;

    private final e.a.a_2<MyPlacesListProvider> searchProvider;

    private final e.a.a_2<MyPlacesIndexClearer> locationProvider;

    private final e.a.a_2<BusQuery> filterProvider;

    private final e.a.a_2<SettingsResolver> commonProvider;

    private final e.a.a_2<PlacesAddressRepository> settingsProvider;

    private final e.a.a_2<PreferencesStore> appProvider;

    private final e.a.a_2<LocationRepository> timeProvider;

    private final e.a.a_2<Geocoding> networkProvider;

    private final e.a.a_2<ReactiveProvider> schedulersProvider;

    public MapViewModelFactory(
        e.a.a_2<StopListProvider> mapLayerProvider,
        e.a.a_2<FavoritesFeed> routeProvider,
        e.a.a_2<ObserveRecentJourneysUseCase> stopProvider,
        e.a.a_2<StopAddressSearcher> fareProvider,
        e.a.a_2<NearestStopFinder> tripProvider,
        e.a.a_2<StopDeparturesUseCase> departureProvider,
        e.a.a_2<FavoritesManager> arrivalProvider,
        e.a.a_2<RecentJourneyInteractor> vehicleProvider,
        e.a.a_2<RecentSearchesProvider> alertProvider,
        e.a.a_2<RecentSearchDeleter> favouriteProvider,
        e.a.a_2<BottomSheetListBuilder> bottomSheetProvider,
        e.a.a_2<MyPlacesListProvider> searchProvider,
        e.a.a_2<MyPlacesIndexClearer> locationProvider,
        e.a.a_2<BusQuery> filterProvider,
        e.a.a_2<SettingsResolver> commonProvider,
        e.a.a_2<PlacesAddressRepository> settingsProvider,
        e.a.a_2<PreferencesStore> appProvider,
        e.a.a_2<LocationRepository> timeProvider,
        e.a.a_2<Geocoding> networkProvider,
        e.a.a_2<ReactiveProvider> schedulersProvider) {
        
        this.mapLayerProvider = mapLayerProvider;
        
        this.routeProvider = routeProvider;
        
        this.stopProvider = stopProvider;
        
        this.fareProvider = fareProvider;
        
        this.tripProvider = tripProvider;
        
        this.departureProvider = departureProvider;
        
        this.arrivalProvider = arrivalProvider;
        
        this.vehicleProvider = vehicleProvider;
        
        this.alertProvider = alertProvider;
        
        this.favouriteProvider = favouriteProvider;
        
        this.bottomSheetProvider = bottomSheetProvider;
        
        this.searchProvider = searchProvider;
        
        this.locationProvider = locationProvider;
        
        this.filterProvider = filterProvider;
        
        this.commonProvider = commonProvider;
        
        this.settingsProvider = settingsProvider;
        
        this.appProvider = appProvider;
        
        this.timeProvider = timeProvider;
        
        this.networkProvider = networkProvider;
        
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor. A new dependency has to be
     * added to the fields, both signatures and get(), all in matching position.
     */
    public static MapViewModelFactory create(
        e.a.a_2<StopListProvider> mapLayerProvider,
        e.a.a_2<FavoritesFeed> routeProvider,
        e.a.a_2<ObserveRecentJourneysUseCase> stopProvider,
        e.a.a_2<StopAddressSearcher> fareProvider,
        e.a.a_2<NearestStopFinder> tripProvider,
        e.a.a_2<StopDeparturesUseCase> departureProvider,
        e.a.a_2<FavoritesManager> arrivalProvider,
        e.a.a_2<RecentJourneyInteractor> vehicleProvider,
        e.a.a_2<RecentSearchesProvider> alertProvider,
        e.a.a_2<RecentSearchDeleter> favouriteProvider,
        e.a.a_2<BottomSheetListBuilder> bottomSheetProvider,
        e.a.a_2<MyPlacesListProvider> searchProvider,
        e.a.a_2<MyPlacesIndexClearer> locationProvider,
        e.a.a_2<BusQuery> filterProvider,
        e.a.a_2<SettingsResolver> commonProvider,
        e.a.a_2<PlacesAddressRepository> settingsProvider,
        e.a.a_2<PreferencesStore> appProvider,
        e.a.a_2<LocationRepository> timeProvider,
        e.a.a_2<Geocoding> networkProvider,
        e.a.a_2<ReactiveProvider> schedulersProvider) {
        return new MapViewModelFactory(mapLayerProvider, routeProvider, stopProvider, fareProvider, tripProvider, departureProvider, arrivalProvider, vehicleProvider, alertProvider, favouriteProvider, bottomSheetProvider, searchProvider, locationProvider, filterProvider, commonProvider, settingsProvider, appProvider, timeProvider, networkProvider, schedulersProvider);
    }

    /**
     * Provider values must follow MapViewModel's constructor order, from StopListProvider first to
     * Geocoding last. All nineteen types differ, so a swapped pair fails to compile instead of
     * binding the wrong object.
     */
    @Override public MapViewModel get() {
        MapViewModel result = new MapViewModel(
            mapLayerProvider.get(), routeProvider.get(), stopProvider.get(), fareProvider.get(), tripProvider.get(), departureProvider.get(), arrivalProvider.get(), vehicleProvider.get(), alertProvider.get(), favouriteProvider.get(), bottomSheetProvider.get(), searchProvider.get(), locationProvider.get(), filterProvider.get(), commonProvider.get(), settingsProvider.get(), appProvider.get(), timeProvider.get(), networkProvider.get());
        // This runs after the constructor returns, so MapViewModel's constructor cannot use the
        // event tracker. schedulersProvider is passed only here and never to the constructor.
        BaseViewModelMembersInjector.injectEventTracker(result, schedulersProvider.get());
        return result;
}

}
