package com.fentarix.buses.tickets.purchase.zones.selectzone;

import app.location.LocationRepository;
import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import app.inject.d_2;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import e.a.a_2;

/**
 * Builds SelectZoneViewModel from eight sources. The first seven go to the constructor, and
 * errorHandler is applied afterwards. Here zoneRepository precedes commonDependency, unlike the
 * zone options factories, so argument order must follow SelectZoneViewModel's own constructor.
 */
public final class SelectZoneViewModelFactory implements d_2<SelectZoneViewModel> {
    private final a_2<CartRepository> selectZoneDataSource;
    private final a_2<ZonePurchaseViewModel> purchaseCoordinator;
    private final a_2<LocationRepository> zoneRepository;
    private final a_2<SettingsResolver> commonDependency;
    private final a_2<AccountManager> accountRepository;
    private final a_2<UserStateProvider> cardSettings;
    private final a_2<UserStateStreams> cardSettingsProvider;
    private final a_2<ReactiveProvider> errorHandler;

    public SelectZoneViewModelFactory(
            a_2<CartRepository> selectZoneDataSource,
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<LocationRepository> zoneRepository,
            a_2<SettingsResolver> commonDependency,
            a_2<AccountManager> accountRepository,
            a_2<UserStateProvider> cardSettings,
            a_2<UserStateStreams> cardSettingsProvider,
            a_2<ReactiveProvider> errorHandler) {
        this.selectZoneDataSource = selectZoneDataSource;
        this.purchaseCoordinator = purchaseCoordinator;
        this.zoneRepository = zoneRepository;
        this.commonDependency = commonDependency;
        this.accountRepository = accountRepository;
        this.cardSettings = cardSettings;
        this.cardSettingsProvider = cardSettingsProvider;
        this.errorHandler = errorHandler;
    }

    /**
     * Equivalent to calling the constructor with the same arguments in the same order.
     */
    public static SelectZoneViewModelFactory create(
            a_2<CartRepository> selectZoneDataSource,
            a_2<ZonePurchaseViewModel> purchaseCoordinator,
            a_2<LocationRepository> zoneRepository,
            a_2<SettingsResolver> commonDependency,
            a_2<AccountManager> accountRepository,
            a_2<UserStateProvider> cardSettings,
            a_2<UserStateStreams> cardSettingsProvider,
            a_2<ReactiveProvider> errorHandler) {
        return new SelectZoneViewModelFactory(
                selectZoneDataSource,
                purchaseCoordinator,
                zoneRepository,
                commonDependency,
                accountRepository,
                cardSettings,
                cardSettingsProvider,
                errorHandler);
    }

    /**
     * Every call reads all sources anew and returns a distinct instance. Account, cart and
     * user-state values are therefore whatever the sources yield at that moment.
     */
    @Override public SelectZoneViewModel get() {
        SelectZoneViewModel instance =
                new SelectZoneViewModel(
                        selectZoneDataSource.get(),
                        purchaseCoordinator.get(),
                        zoneRepository.get(),
                        commonDependency.get(),
                        accountRepository.get(),
                        cardSettings.get(),
                        cardSettingsProvider.get()
                );
        // Injection happens after the constructor runs but before return, so the constructor
        // itself cannot rely on the event tracker being set.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
