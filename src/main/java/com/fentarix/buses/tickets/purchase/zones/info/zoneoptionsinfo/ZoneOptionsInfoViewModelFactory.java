/*
 * Creates ZoneOptionsInfoViewModel objects on demand for Dagger, taking the same seven provider
 * types in the same order as the zone options factory. On each get() call, the first six providers
 * are resolved in constructor order and their results are passed by position. The view model is
 * then completed by handing the ReactiveProvider from the seventh provider to
 * BaseViewModelMembersInjector.injectEventTracker. Constructing the factory resolves nothing.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.address.PlacesAddressRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import javax.inject.Provider;

public final class ZoneOptionsInfoViewModelFactory implements Factory<ZoneOptionsInfoViewModel> {
    private final Provider<ZonePurchaseViewModel> purchaseCoordinator;
    private final Provider<SettingsResolver> commonDependency;
    private final Provider<LocationRepository> zoneRepository;
    private final Provider<Geocoding> fareRepository;
    private final Provider<PlacesAddressRepository> zoneSettings;
    private final Provider<PreferencesStore> navigator;
    private final Provider<ReactiveProvider> errorHandler;

    /**
     * Providers are stored as given, without null checks, so a null provider fails only later,
     * inside get().
     */
    public ZoneOptionsInfoViewModelFactory(
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<SettingsResolver> commonDependency,
            Provider<LocationRepository> zoneRepository,
            Provider<Geocoding> fareRepository,
            Provider<PlacesAddressRepository> zoneSettings,
            Provider<PreferencesStore> navigator,
            Provider<ReactiveProvider> errorHandler) {
        this.purchaseCoordinator = purchaseCoordinator;
        this.commonDependency = commonDependency;
        this.zoneRepository = zoneRepository;
        this.fareRepository = fareRepository;
        this.zoneSettings = zoneSettings;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    public static ZoneOptionsInfoViewModelFactory create(
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<SettingsResolver> commonDependency,
            Provider<LocationRepository> zoneRepository,
            Provider<Geocoding> fareRepository,
            Provider<PlacesAddressRepository> zoneSettings,
            Provider<PreferencesStore> navigator,
            Provider<ReactiveProvider> errorHandler) {
        return new ZoneOptionsInfoViewModelFactory(
                purchaseCoordinator,
                commonDependency,
                zoneRepository,
                fareRepository,
                zoneSettings,
                navigator,
                errorHandler);
    }

    /**
     * Arguments are matched to ZoneOptionsInfoViewModel's constructor by position, so their order
     * must follow its parameter list. Java evaluates them left to right, so if one provider
     * throws, the later ones are never asked.
     */
    @Override public ZoneOptionsInfoViewModel get() {
        ZoneOptionsInfoViewModel instance =
                new ZoneOptionsInfoViewModel(
                        purchaseCoordinator.get(),
                        commonDependency.get(),
                        zoneRepository.get(),
                        fareRepository.get(),
                        zoneSettings.get(),
                        navigator.get()
                );
        // Sets the tracker after construction and before return, so the returned view model always
        // carries it.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
