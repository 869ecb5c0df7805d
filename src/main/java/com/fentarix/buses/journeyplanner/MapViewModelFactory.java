/*
 * Assembles a MapViewModel from twenty injected providers. Nineteen of them are read in get and
 * passed by position to the MapViewModel constructor. The twentieth, schedulersProvider, supplies
 * the ReactiveProvider handed afterwards to the base view-model event-tracker injection. The
 * factory keeps only these provider references, so it holds no per-view-model state and can be
 * reused for any number of get calls. The static create method simply forwards to the public
 * constructor with the same argument order.
 */
package com.fentarix.buses.journeyplanner;

import dagger.internal.Factory;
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
import javax.inject.Provider;

public final class MapViewModelFactory implements Factory<MapViewModel> {
    /**
     * Field names in this class do not follow the types they hold. For example, routeProvider
     * yields a FavoritesFeed and stopProvider an ObserveRecentJourneysUseCase, so identify each
     * dependency by its type and its position in get rather than by its name.
     */
    private final Provider<StopListProvider> mapLayerProvider;

    private final Provider<FavoritesFeed> routeProvider;

    private final Provider<ObserveRecentJourneysUseCase> stopProvider;

    private final Provider<StopAddressSearcher> fareProvider;

    private final Provider<NearestStopFinder> tripProvider;

    private final Provider<StopDeparturesUseCase> departureProvider;

    private final Provider<FavoritesManager> arrivalProvider;

    private final Provider<RecentJourneyInteractor> vehicleProvider;

    private final Provider<RecentSearchesProvider> alertProvider;

    private final Provider<RecentSearchDeleter> favouriteProvider;

    private final Provider<BottomSheetListBuilder> bottomSheetProvider;

    private final Provider<MyPlacesListProvider> searchProvider;

    private final Provider<MyPlacesIndexClearer> locationProvider;

    private final Provider<BusQuery> filterProvider;

    /**
     * Here commonProvider holds a SettingsResolver, not a ReactiveProvider as the same name does
     * in the gift-ticket factories, and it is passed as the fifteenth constructor argument.
     */
    private final Provider<SettingsResolver> commonProvider;

    private final Provider<PlacesAddressRepository> settingsProvider;

    private final Provider<PreferencesStore> appProvider;

    private final Provider<LocationRepository> timeProvider;

    private final Provider<Geocoding> networkProvider;

    /**
     * This is the only provider not passed to the MapViewModel constructor, and it is used solely
     * for the event-tracker injection in get.
     */
    private final Provider<ReactiveProvider> schedulersProvider;

    /**
     * Stores each provider without calling it, so no dependency is created until get runs and
     * building the factory triggers nothing in the providers.
     */
    public MapViewModelFactory(
        Provider<StopListProvider> mapLayerProvider,
        Provider<FavoritesFeed> routeProvider,
        Provider<ObserveRecentJourneysUseCase> stopProvider,
        Provider<StopAddressSearcher> fareProvider,
        Provider<NearestStopFinder> tripProvider,
        Provider<StopDeparturesUseCase> departureProvider,
        Provider<FavoritesManager> arrivalProvider,
        Provider<RecentJourneyInteractor> vehicleProvider,
        Provider<RecentSearchesProvider> alertProvider,
        Provider<RecentSearchDeleter> favouriteProvider,
        Provider<BottomSheetListBuilder> bottomSheetProvider,
        Provider<MyPlacesListProvider> searchProvider,
        Provider<MyPlacesIndexClearer> locationProvider,
        Provider<BusQuery> filterProvider,
        Provider<SettingsResolver> commonProvider,
        Provider<PlacesAddressRepository> settingsProvider,
        Provider<PreferencesStore> appProvider,
        Provider<LocationRepository> timeProvider,
        Provider<Geocoding> networkProvider,
        Provider<ReactiveProvider> schedulersProvider) {
        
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
     * Static entry point taking the same twenty parameters in the same order; it adds no checks
     * and returns a new factory on each call.
     */
    public static MapViewModelFactory create(
        Provider<StopListProvider> mapLayerProvider,
        Provider<FavoritesFeed> routeProvider,
        Provider<ObserveRecentJourneysUseCase> stopProvider,
        Provider<StopAddressSearcher> fareProvider,
        Provider<NearestStopFinder> tripProvider,
        Provider<StopDeparturesUseCase> departureProvider,
        Provider<FavoritesManager> arrivalProvider,
        Provider<RecentJourneyInteractor> vehicleProvider,
        Provider<RecentSearchesProvider> alertProvider,
        Provider<RecentSearchDeleter> favouriteProvider,
        Provider<BottomSheetListBuilder> bottomSheetProvider,
        Provider<MyPlacesListProvider> searchProvider,
        Provider<MyPlacesIndexClearer> locationProvider,
        Provider<BusQuery> filterProvider,
        Provider<SettingsResolver> commonProvider,
        Provider<PlacesAddressRepository> settingsProvider,
        Provider<PreferencesStore> appProvider,
        Provider<LocationRepository> timeProvider,
        Provider<Geocoding> networkProvider,
        Provider<ReactiveProvider> schedulersProvider) {
        // Every provider here has a distinct type parameter, so an argument swapped by mistake
        // fails to compile rather than silently wiring the wrong dependency.
        return new MapViewModelFactory(mapLayerProvider, routeProvider, stopProvider, fareProvider, tripProvider, departureProvider, arrivalProvider, vehicleProvider, alertProvider, favouriteProvider, bottomSheetProvider, searchProvider, locationProvider, filterProvider, commonProvider, settingsProvider, appProvider, timeProvider, networkProvider, schedulersProvider);
    }

    /**
     * Each call reads the nineteen constructor providers and builds a new MapViewModel. Java
     * evaluates the arguments left to right, so the provider get calls happen in exactly the order
     * written below.
     */
    @Override public MapViewModel get() {
        MapViewModel result = new MapViewModel(
            mapLayerProvider.get(), routeProvider.get(), stopProvider.get(), fareProvider.get(), tripProvider.get(), departureProvider.get(), arrivalProvider.get(), vehicleProvider.get(), alertProvider.get(), favouriteProvider.get(), bottomSheetProvider.get(), searchProvider.get(), locationProvider.get(), filterProvider.get(), commonProvider.get(), settingsProvider.get(), appProvider.get(), timeProvider.get(), networkProvider.get());
        // Runs only after the constructor returns, because it sets a member on the built object,
        // so the twentieth provider is read here, last of all.
        BaseViewModelMembersInjector.injectEventTracker(result, schedulersProvider.get());
        return result;
}

}
