package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions;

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
 * Builds ZoneOptionsViewModel from seven held a_2 sources. Six are passed to the constructor in
 * its positional order, and errorHandler is applied afterwards.
 */
public final class ZoneOptionsViewModelFactory implements d_2<ZoneOptionsViewModel> {
    private final a_2<ZonePurchaseViewModel> purchaseCoordinator;
    private final a_2<SettingsResolver> commonDependency;
    private final a_2<LocationRepository> zoneRepository;
    private final a_2<Geocoding> fareRepository;
    private final a_2<PlacesAddressRepository> zoneSettings;
    private final a_2<PreferencesStore> navigator;
    private final a_2<ReactiveProvider> errorHandler;

    public ZoneOptionsViewModelFactory(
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
    public static ZoneOptionsViewModelFactory create(
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<SettingsResolver> commonDependency,
            a_2<LocationRepository> zoneRepository,
            a_2<Geocoding> fareRepository,
            a_2<PlacesAddressRepository> zoneSettings,
            a_2<PreferencesStore> navigator,
            a_2<ReactiveProvider> errorHandler) {
        return new ZoneOptionsViewModelFactory(
                purchaseCoordinator,
                commonDependency,
                zoneRepository,
                fareRepository,
                zoneSettings,
                navigator,
                errorHandler);
    }

    /**
     * Each call reads every source again and uses new, so repeated calls return distinct view
     * models, never a cached one.
     */
    @Override public ZoneOptionsViewModel get() {
        ZoneOptionsViewModel instance =
                new ZoneOptionsViewModel(
                        purchaseCoordinator.get(),
                        commonDependency.get(),
                        zoneRepository.get(),
                        fareRepository.get(),
                        zoneSettings.get(),
                        navigator.get()
                );
        // The event tracker is set after construction and before return, so no caller receives an
        // instance without it.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
