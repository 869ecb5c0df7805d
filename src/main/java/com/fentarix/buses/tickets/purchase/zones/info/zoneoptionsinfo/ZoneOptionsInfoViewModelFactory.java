package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.address.PlacesAddressRepository;
import app.inject.d_2;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import e.a.a_2;

/**
 * Builds ZoneOptionsInfoViewModel with the same seven sources and wiring as
 * ZoneOptionsViewModelFactory. Six go to the constructor, and errorHandler is applied after
 * construction.
 */
public final class ZoneOptionsInfoViewModelFactory implements d_2<ZoneOptionsInfoViewModel> {
    private final a_2<ZonePurchaseViewModel> purchaseCoordinator;
    private final a_2<SettingsResolver> commonDependency;
    private final a_2<LocationRepository> zoneRepository;
    private final a_2<Geocoding> fareRepository;
    private final a_2<PlacesAddressRepository> zoneSettings;
    private final a_2<PreferencesStore> navigator;
    private final a_2<ReactiveProvider> errorHandler;

    public ZoneOptionsInfoViewModelFactory(
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<SettingsResolver> commonDependency,
            a_2<LocationRepository> zoneRepository,
            a_2<Geocoding> fareRepository,
            a_2<PlacesAddressRepository> zoneSettings,
            a_2<PreferencesStore> navigator,
            a_2<ReactiveProvider> errorHandler) {
        this.purchaseCoordinator = purchaseCoordinator;
        this.commonDependency = commonDependency;
        this.zoneRepository = zoneRepository;
        this.fareRepository = fareRepository;
        this.zoneSettings = zoneSettings;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static ZoneOptionsInfoViewModelFactory create(
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<SettingsResolver> commonDependency,
            a_2<LocationRepository> zoneRepository,
            a_2<Geocoding> fareRepository,
            a_2<PlacesAddressRepository> zoneSettings,
            a_2<PreferencesStore> navigator,
            a_2<ReactiveProvider> errorHandler) {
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
     * Each call reads every source again and constructs a new view model, so no instance is reused
     * between calls.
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
        // The tracker is injected before the instance escapes, so callers only ever see a fully
        // injected view model.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
