/*
 * Assembles a JourneyDirectionsViewModel for Dagger out of thirteen providers. On each get() it
 * resolves twelve of them, passes them positionally to the view model constructor, then hands the
 * thirteenth, a ReactiveProvider, to BaseViewModelMembersInjector.injectEventTracker before
 * returning. Construction and member injection are therefore two ordered steps, and every call
 * yields a new view model. The constructor and the static create() only store providers, so
 * nothing is resolved until get().
 */
package com.fentarix.buses.travel.directions;

import app.address.PlacesAddressRepository;
import app.di.factories.repository.FavoritesManager;
import app.journey2.JourneyRepository;
import app.stop.mapping.StopRepository;
import app.geo.Geocoding;
import app.location.LocationRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.travel.ActiveTicketsUseCase;
import com.fentarix.buses.travel.preview.JourneyPolylineComposer;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import javax.inject.Provider;

public final class JourneyDirectionsViewModelFactory
    implements Factory<JourneyDirectionsViewModel> {
  private final Provider<JourneyRepository> repositoryProvider;

  private final Provider<ActiveTicketsUseCase> travelComponentProvider;

  private final Provider<JourneyRouteItemsMapper> directionsStateProvider;

  private final Provider<JourneyPolylineComposer> previewStateProvider;

  /**
   * Holds the AccountManager, which goes fifth in the view model constructor.
   */
  private final Provider<AccountManager> accountProvider;

  private final Provider<SettingsResolver> preferencesProvider;

  /**
   * Despite its name, this supplies the LocationRepository, the seventh view model argument. The
   * next four fields carry StopRepository, FavoritesManager, Geocoding and
   * PlacesAddressRepository, which are the eighth to eleventh arguments.
   */
  private final Provider<LocationRepository> analyticsProvider;

  private final Provider<StopRepository> resourcesProvider;

  private final Provider<FavoritesManager> networkProvider;

  private final Provider<Geocoding> trackerProvider;

  private final Provider<PlacesAddressRepository> configProvider;

  private final Provider<PreferencesStore> appSettingsProvider;

  /**
   * The ReactiveProvider never reaches the view model constructor; get() uses it only for the
   * event tracker injection after construction.
   */
  private final Provider<ReactiveProvider> eventBusProvider;

  /**
   * Only stores the providers and resolves no dependency here, so a failing binding shows up on
   * the first get() and not at construction.
   */
  public JourneyDirectionsViewModelFactory(Provider<JourneyRepository> repositoryProvider,
      Provider<ActiveTicketsUseCase> travelComponentProvider,
      Provider<JourneyRouteItemsMapper> directionsStateProvider,
      Provider<JourneyPolylineComposer> previewStateProvider,
      Provider<AccountManager> accountProvider, Provider<SettingsResolver> preferencesProvider,
      Provider<LocationRepository> analyticsProvider, Provider<StopRepository> resourcesProvider,
      Provider<FavoritesManager> networkProvider, Provider<Geocoding> trackerProvider,
      Provider<PlacesAddressRepository> configProvider, Provider<PreferencesStore> appSettingsProvider,
      Provider<ReactiveProvider> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.travelComponentProvider = travelComponentProvider;
    this.directionsStateProvider = directionsStateProvider;
    this.previewStateProvider = previewStateProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkProvider = networkProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same positional order, so both signatures
   * must be changed together.
   */
  public static JourneyDirectionsViewModelFactory create(
      Provider<JourneyRepository> repositoryProvider,
      Provider<ActiveTicketsUseCase> travelComponentProvider,
      Provider<JourneyRouteItemsMapper> directionsStateProvider,
      Provider<JourneyPolylineComposer> previewStateProvider,
      Provider<AccountManager> accountProvider, Provider<SettingsResolver> preferencesProvider,
      Provider<LocationRepository> analyticsProvider, Provider<StopRepository> resourcesProvider,
      Provider<FavoritesManager> networkProvider, Provider<Geocoding> trackerProvider,
      Provider<PlacesAddressRepository> configProvider, Provider<PreferencesStore> appSettingsProvider,
      Provider<ReactiveProvider> eventBusProvider) {
    return new JourneyDirectionsViewModelFactory(repositoryProvider, travelComponentProvider,
        directionsStateProvider, previewStateProvider, accountProvider, preferencesProvider,
        analyticsProvider, resourcesProvider, networkProvider, trackerProvider, configProvider,
        appSettingsProvider, eventBusProvider);
  }

  @Override
  public JourneyDirectionsViewModel get() {
    // The order here must track the JourneyDirectionsViewModel constructor exactly. Each provider
    // is resolved once per call, in the order written.
    JourneyDirectionsViewModel provided = new JourneyDirectionsViewModel(
        repositoryProvider.get(), travelComponentProvider.get(), directionsStateProvider.get(),
        previewStateProvider.get(), accountProvider.get(), preferencesProvider.get(),
        analyticsProvider.get(), resourcesProvider.get(), networkProvider.get(),
        trackerProvider.get(), configProvider.get(), appSettingsProvider.get());
    // This runs after the constructor returns, so the view model cannot use this tracker during
    // construction. It is set before the instance leaves get(), so callers receive it already
    // injected.
    BaseViewModelMembersInjector.injectEventTracker(provided, eventBusProvider.get());
    return provided;
  }
}
