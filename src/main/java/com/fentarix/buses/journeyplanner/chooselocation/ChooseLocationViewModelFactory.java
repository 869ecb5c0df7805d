/*
 * Builds a new ChooseLocationViewModel on every get() call. It resolves four providers, in field
 * order, as constructor arguments, then passes a fifth provider's ReactiveProvider to
 * BaseViewModelMembersInjector.injectEventTracker. The providers are only stored at construction
 * time and resolved inside get(), so dependencies are looked up once per created view model.
 */
package com.fentarix.buses.journeyplanner.chooselocation;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.address.PlacesAddressRepository;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creator of {@link ChooseLocationViewModel} instances. It passes the dependencies of
 * {@code ChooseLocationViewModel} to the constructor and then injects the members of the
 * base view model.
 */
public final class ChooseLocationViewModelFactory implements Factory<ChooseLocationViewModel> {
  /**
   * Supplies the Geocoding value, passed first to the ChooseLocationViewModel constructor; the
   * positional order of these four providers must match that constructor's parameter order.
   */
  private final Provider<Geocoding> locationRepositoryProvider;
  private final Provider<LocationRepository> placesRepositoryProvider;
  private final Provider<PlacesAddressRepository> routeServiceProvider;
  private final Provider<SettingsResolver> schedulersProvider;
  /**
   * Kept apart from the constructor dependencies because its value goes to member injection on the
   * finished instance, not to the constructor.
   */
  private final Provider<ReactiveProvider> injectorProvider;

  /**
   * Stores the providers without null checks and without resolving them; a null provider only
   * fails with a NullPointerException when get() later calls it.
   */
  public ChooseLocationViewModelFactory(
      Provider<Geocoding> locationRepositoryProvider,
      Provider<LocationRepository> placesRepositoryProvider,
      Provider<PlacesAddressRepository> routeServiceProvider,
      Provider<SettingsResolver> schedulersProvider,
      Provider<ReactiveProvider> injectorProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.injectorProvider = injectorProvider;
  }

  /**
   * Equivalent to the constructor; no provider is resolved here, so nothing is fetched until get()
   * runs.
   */
  public static ChooseLocationViewModelFactory create(
      Provider<Geocoding> locationRepositoryProvider,
      Provider<LocationRepository> placesRepositoryProvider,
      Provider<PlacesAddressRepository> routeServiceProvider,
      Provider<SettingsResolver> schedulersProvider,
      Provider<ReactiveProvider> injectorProvider) {
    return new ChooseLocationViewModelFactory(
        locationRepositoryProvider,
        placesRepositoryProvider,
        routeServiceProvider,
        schedulersProvider,
            injectorProvider);
  }

  @Override
  public ChooseLocationViewModel get() {
    ChooseLocationViewModel instance = new ChooseLocationViewModel(
        locationRepositoryProvider.get(),
        placesRepositoryProvider.get(),
        routeServiceProvider.get(),
        schedulersProvider.get());
    // Runs after the constructor returns, so the ReactiveProvider handed in here is not available
    // inside the view model's constructor body.
    BaseViewModelMembersInjector.injectEventTracker(instance, injectorProvider.get());
    return instance;
  }
}
