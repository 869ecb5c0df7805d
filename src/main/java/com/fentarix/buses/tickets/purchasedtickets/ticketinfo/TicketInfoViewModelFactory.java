package com.fentarix.buses.tickets.purchasedtickets.ticketinfo;

import app.geo.Geocoding;
import app.location.LocationRepository;
import app.address.PlacesAddressRepository;
import app.inject.d_2;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder;
import com.fentarix.buses.tickets.activation.state.TicketActivator;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;
import e.a.a_2;

/**
 * Builds TicketInfoViewModel from ten sources. The first nine go to the constructor, and
 * errorHandler is applied afterwards. activationCoordinator supplies the TicketActivator and
 * activationRepository the TicketActivationStateBuilder, and that pair must stay in this order.
 */
public final class TicketInfoViewModelFactory implements d_2<TicketInfoViewModel> {
    private final a_2<WalletRepository> walletRepository;
    private final a_2<ZonePurchaseViewModel> purchaseCoordinator;
    private final a_2<TicketActivator> activationCoordinator;
    private final a_2<TicketActivationStateBuilder> activationRepository;
    private final a_2<SettingsResolver> commonDependency;
    private final a_2<LocationRepository> zoneRepository;
    private final a_2<Geocoding> fareRepository;
    private final a_2<PlacesAddressRepository> cardRepository;
    private final a_2<PreferencesStore> navigator;
    private final a_2<ReactiveProvider> errorHandler;

    public TicketInfoViewModelFactory(
            a_2<WalletRepository> walletRepository,
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<TicketActivator> activationCoordinator,
            a_2<TicketActivationStateBuilder> activationRepository,
            a_2<SettingsResolver> commonDependency,
            a_2<LocationRepository> zoneRepository,
            a_2<Geocoding> fareRepository,
            a_2<PlacesAddressRepository> cardRepository,
            a_2<PreferencesStore> navigator,
            a_2<ReactiveProvider> errorHandler) {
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

    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static TicketInfoViewModelFactory create(
            a_2<WalletRepository> walletRepository,
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<TicketActivator> activationCoordinator,
            a_2<TicketActivationStateBuilder> activationRepository,
            a_2<SettingsResolver> commonDependency,
            a_2<LocationRepository> zoneRepository,
            a_2<Geocoding> fareRepository,
            a_2<PlacesAddressRepository> cardRepository,
            a_2<PreferencesStore> navigator,
            a_2<ReactiveProvider> errorHandler) {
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
     * Every call reads all sources again and returns a distinct view model, never a cached one.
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
        // The event tracker is set before the instance escapes, so it is present for every caller
        // but not during construction.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
