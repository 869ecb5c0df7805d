/*
 * Builds ZoneOptionsViewModel instances for Dagger from seven providers. Six of them feed the view
 * model's constructor in a fixed positional order. The seventh supplies a ReactiveProvider, which
 * is set on the new instance afterwards through BaseViewModelMembersInjector.injectEventTracker.
 * The factory only stores the providers when it is made, so nothing is resolved until get() runs,
 * and each get() call asks every provider once.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions;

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

public final class ZoneOptionsViewModelFactory implements Factory<ZoneOptionsViewModel> {
    /**
     * The factory holds providers rather than resolved values. Whether get() receives a shared
     * ZonePurchaseViewModel or a new one is decided by how this provider is bound, not here.
     */
    private final Provider<ZonePurchaseViewModel> purchaseCoordinator;
    private final Provider<SettingsResolver> commonDependency;
    private final Provider<LocationRepository> zoneRepository;
    private final Provider<Geocoding> fareRepository;
    private final Provider<PlacesAddressRepository> zoneSettings;
    private final Provider<PreferencesStore> navigator;
    /**
     * Not passed to the constructor; its value goes only to injectEventTracker in get().
     */
    private final Provider<ReactiveProvider> errorHandler;

    public ZoneOptionsViewModelFactory(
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

    /**
     * Static equivalent of the constructor. No provider is checked, so a null one surfaces as a
     * NullPointerException only when get() dereferences it.
     */
    public static ZoneOptionsViewModelFactory create(
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<SettingsResolver> commonDependency,
            Provider<LocationRepository> zoneRepository,
            Provider<Geocoding> fareRepository,
            Provider<PlacesAddressRepository> zoneSettings,
            Provider<PreferencesStore> navigator,
            Provider<ReactiveProvider> errorHandler) {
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
     * Arguments are matched to ZoneOptionsViewModel's constructor by position, so their order here
     * must follow that constructor's parameter order.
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
        // Runs after construction because member injection needs an existing object. The instance
        // is returned only once the tracker is set.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
