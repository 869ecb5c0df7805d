/*
 * Creates TicketInfoViewModel instances for Dagger from ten providers. Nine are resolved in get()
 * and handed by position to the view model's constructor; they mix wallet, zone purchase,
 * activation and location dependencies. The tenth provides the ReactiveProvider that
 * BaseViewModelMembersInjector.injectEventTracker sets once the instance exists. Only providers
 * are kept, so building the factory creates no dependency, and each get() call resolves every
 * provider once.
 */
package com.fentarix.buses.tickets.purchasedtickets.ticketinfo;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.address.PlacesAddressRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder;
import com.fentarix.buses.tickets.activation.state.TicketActivator;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;
import javax.inject.Provider;

public final class TicketInfoViewModelFactory implements Factory<TicketInfoViewModel> {
    private final Provider<WalletRepository> walletRepository;
    /**
     * Same ZonePurchaseViewModel type that the zone options factories take. Whether they all
     * receive one shared object depends on how this provider is scoped.
     */
    private final Provider<ZonePurchaseViewModel> purchaseCoordinator;
    /**
     * This field and the next hold two distinct activation types, TicketActivator and
     * TicketActivationStateBuilder, which are passed third and fourth to the constructor.
     */
    private final Provider<TicketActivator> activationCoordinator;
    private final Provider<TicketActivationStateBuilder> activationRepository;
    private final Provider<SettingsResolver> commonDependency;
    private final Provider<LocationRepository> zoneRepository;
    private final Provider<Geocoding> fareRepository;
    private final Provider<PlacesAddressRepository> cardRepository;
    private final Provider<PreferencesStore> navigator;
    /**
     * Not passed to the constructor; it is consumed only by injectEventTracker.
     */
    private final Provider<ReactiveProvider> errorHandler;

    /**
     * Assigns the providers without null checks, so a null provider fails only when get() calls
     * it.
     */
    public TicketInfoViewModelFactory(
            Provider<WalletRepository> walletRepository,
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<TicketActivator> activationCoordinator,
            Provider<TicketActivationStateBuilder> activationRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<LocationRepository> zoneRepository,
            Provider<Geocoding> fareRepository,
            Provider<PlacesAddressRepository> cardRepository,
            Provider<PreferencesStore> navigator,
            Provider<ReactiveProvider> errorHandler) {
        this.walletRepository = walletRepository;
        this.purchaseCoordinator = purchaseCoordinator;
        this.activationCoordinator = activationCoordinator;
        this.activationRepository = activationRepository;
        this.commonDependency = commonDependency;
        this.zoneRepository = zoneRepository;
        this.fareRepository = fareRepository;
        this.cardRepository = cardRepository;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    public static TicketInfoViewModelFactory create(
            Provider<WalletRepository> walletRepository,
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<TicketActivator> activationCoordinator,
            Provider<TicketActivationStateBuilder> activationRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<LocationRepository> zoneRepository,
            Provider<Geocoding> fareRepository,
            Provider<PlacesAddressRepository> cardRepository,
            Provider<PreferencesStore> navigator,
            Provider<ReactiveProvider> errorHandler) {
        return new TicketInfoViewModelFactory(
                walletRepository,
                purchaseCoordinator,
                activationCoordinator,
                activationRepository,
                commonDependency,
                zoneRepository,
                fareRepository,
                cardRepository,
                navigator,
                errorHandler);
    }

    /**
     * Arguments are matched to TicketInfoViewModel's constructor by position, so their order must
     * follow its parameters. Evaluation is left to right, so a provider that throws stops the
     * build before any later provider or the tracker injection runs.
     */
    @Override public TicketInfoViewModel get() {
        TicketInfoViewModel instance =
                new TicketInfoViewModel(
                        walletRepository.get(),
                        purchaseCoordinator.get(),
                        activationCoordinator.get(),
                        activationRepository.get(),
                        commonDependency.get(),
                        zoneRepository.get(),
                        fareRepository.get(),
                        cardRepository.get(),
                        navigator.get()
                );
        // Injection follows construction because it needs the instance. The tracker is set before
        // return, so callers never receive a view model without it.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
