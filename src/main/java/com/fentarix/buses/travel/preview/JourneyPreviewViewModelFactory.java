/*
 * Assembles a JourneyPreviewViewModel for Dagger out of fourteen providers. It follows the same
 * two steps as the directions factory: on each get() it resolves thirteen providers into the view
 * model constructor, then injects the ReactiveProvider through
 * BaseViewModelMembersInjector.injectEventTracker. Unlike the directions factory, it also takes a
 * WalletRepository and places the AccountManager at a different position. No dependency is
 * resolved before get(), and each call returns a new view model.
 */
package com.fentarix.buses.travel.preview;

import app.address.PlacesAddressRepository;
import app.di.factories.repository.FavoritesManager;
import app.journey2.JourneyRepository;
import app.stop.mapping.StopRepository;
import app.geo.Geocoding;
import app.location.LocationRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.travel.ActiveTicketsUseCase;
import com.fentarix.buses.travel.directions.JourneyRouteItemsMapper;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;
import javax.inject.Provider;

public final class JourneyPreviewViewModelFactory implements Factory<JourneyPreviewViewModel> {
  private final Provider<JourneyRepository> repositoryProvider;

  /**
   * Supplies the WalletRepository, the second view model argument; the directions view model takes
   * no wallet.
   */
  private final Provider<WalletRepository> walletProvider;

  private final Provider<ActiveTicketsUseCase> travelComponentProvider;

  private final Provider<JourneyRouteItemsMapper> directionsStateProvider;

  private final Provider<JourneyPolylineComposer> previewStateProvider;

  private final Provider<SettingsResolver> preferencesProvider;

  /**
   * Despite its name, this supplies the LocationRepository, the seventh argument. The following
   * fields carry StopRepository, FavoritesManager, AccountManager, Geocoding and
   * PlacesAddressRepository, which are the eighth to twelfth arguments.
   */
  private final Provider<LocationRepository> analyticsProvider;

  private final Provider<StopRepository> resourcesProvider;

  private final Provider<FavoritesManager> networkProvider;

  /**
   * The AccountManager goes tenth here but fifth in the directions view model, so the two argument
   * lists cannot be copied between factories.
   */
  private final Provider<AccountManager> accountProvider;

  private final Provider<Geocoding> trackerProvider;

  private final Provider<PlacesAddressRepository> configProvider;

  private final Provider<PreferencesStore> appSettingsProvider;

  /**
   * Used only for the event tracker injection after construction, never as a constructor argument.
   */
  private final Provider<ReactiveProvider> eventBusProvider;

  /**
   * Only stores the providers, so a failing binding surfaces on the first get() rather than here.
   */
  public JourneyPreviewViewModelFactory(Provider<JourneyRepository> repositoryProvider,
      Provider<WalletRepository> walletProvider,
      Provider<ActiveTicketsUseCase> travelComponentProvider,
      Provider<JourneyRouteItemsMapper> directionsStateProvider,
      Provider<JourneyPolylineComposer> previewStateProvider,
      Provider<SettingsResolver> preferencesProvider, Provider<LocationRepository> analyticsProvider,
      Provider<StopRepository> resourcesProvider, Provider<FavoritesManager> networkProvider,
      Provider<AccountManager> accountProvider, Provider<Geocoding> trackerProvider,
      Provider<PlacesAddressRepository> configProvider, Provider<PreferencesStore> appSettingsProvider,
      Provider<ReactiveProvider> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.walletProvider = walletProvider;
    this.travelComponentProvider = travelComponentProvider;
    this.directionsStateProvider = directionsStateProvider;
    this.previewStateProvider = previewStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Passes its arguments to the constructor in the same positional order; reordering one signature
   * requires reordering the other.
   */
  public static JourneyPreviewViewModelFactory create(Provider<JourneyRepository> repositoryProvider,
      Provider<WalletRepository> walletProvider,
      Provider<ActiveTicketsUseCase> travelComponentProvider,
      Provider<JourneyRouteItemsMapper> directionsStateProvider,
      Provider<JourneyPolylineComposer> previewStateProvider,
      Provider<SettingsResolver> preferencesProvider, Provider<LocationRepository> analyticsProvider,
      Provider<StopRepository> resourcesProvider, Provider<FavoritesManager> networkProvider,
      Provider<AccountManager> accountProvider, Provider<Geocoding> trackerProvider,
      Provider<PlacesAddressRepository> configProvider, Provider<PreferencesStore> appSettingsProvider,
      Provider<ReactiveProvider> eventBusProvider) {
    return new JourneyPreviewViewModelFactory(repositoryProvider, walletProvider,
        travelComponentProvider, directionsStateProvider, previewStateProvider,
        preferencesProvider, analyticsProvider, resourcesProvider, networkProvider,
        accountProvider, trackerProvider, configProvider, appSettingsProvider, eventBusProvider);
  }

  @Override
  public JourneyPreviewViewModel get() {
    // The thirteen arguments are positional and must match the JourneyPreviewViewModel constructor
    // exactly. Each provider is resolved once per call, in the order written.
    JourneyPreviewViewModel provided = new JourneyPreviewViewModel(
        repositoryProvider.get(), walletProvider.get(), travelComponentProvider.get(),
        directionsStateProvider.get(), previewStateProvider.get(), preferencesProvider.get(),
        analyticsProvider.get(), resourcesProvider.get(), networkProvider.get(),
        accountProvider.get(), trackerProvider.get(), configProvider.get(),
        appSettingsProvider.get());
    // This runs after construction, so the view model's constructor cannot rely on the tracker. It
    // is set before get() returns.
    BaseViewModelMembersInjector.injectEventTracker(provided, eventBusProvider.get());
    return provided;
  }
}
