/*
 * Supplies SelectZoneViewModel instances to Dagger from eight providers. Seven are resolved in
 * get() and passed by position to the view model's constructor, starting with the CartRepository
 * and ending with the two user-state types. The eighth, a ReactiveProvider, is applied afterwards
 * through BaseViewModelMembersInjector.injectEventTracker. The factory holds only providers, so
 * building it resolves nothing, and every get() call resolves each provider once.
 */
package com.fentarix.buses.tickets.purchase.zones.selectzone;

import app.location.LocationRepository;
import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import javax.inject.Provider;

public final class SelectZoneViewModelFactory implements Factory<SelectZoneViewModel> {
    private final Provider<CartRepository> selectZoneDataSource;
    private final Provider<ZonePurchaseViewModel> purchaseCoordinator;
    private final Provider<LocationRepository> zoneRepository;
    private final Provider<SettingsResolver> commonDependency;
    private final Provider<AccountManager> accountRepository;
    /**
     * UserStateProvider and UserStateStreams are separate bindings, and each is resolved by its
     * own provider call in get().
     */
    private final Provider<UserStateProvider> cardSettings;
    private final Provider<UserStateStreams> cardSettingsProvider;
    /**
     * Used only by injectEventTracker after construction, never by the constructor.
     */
    private final Provider<ReactiveProvider> errorHandler;

    /**
     * Assigns the providers without null checks; a null one fails with a NullPointerException at
     * get(), not here.
     */
    public SelectZoneViewModelFactory(
            Provider<CartRepository> selectZoneDataSource,
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<LocationRepository> zoneRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<AccountManager> accountRepository,
            Provider<UserStateProvider> cardSettings,
            Provider<UserStateStreams> cardSettingsProvider,
            Provider<ReactiveProvider> errorHandler) {
        this.selectZoneDataSource = selectZoneDataSource;
        this.purchaseCoordinator = purchaseCoordinator;
        this.zoneRepository = zoneRepository;
        this.commonDependency = commonDependency;
        this.accountRepository = accountRepository;
        this.cardSettings = cardSettings;
        this.cardSettingsProvider = cardSettingsProvider;
        this.errorHandler = errorHandler;
    }

    public static SelectZoneViewModelFactory create(
            Provider<CartRepository> selectZoneDataSource,
            Provider<ZonePurchaseViewModel> purchaseCoordinator,
            Provider<LocationRepository> zoneRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<AccountManager> accountRepository,
            Provider<UserStateProvider> cardSettings,
            Provider<UserStateStreams> cardSettingsProvider,
            Provider<ReactiveProvider> errorHandler) {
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
     * Providers are resolved in argument order, so one that throws stops the build before the
     * later providers are asked and before the tracker is injected.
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
        // Member injection must follow construction. The instance is returned only after this
        // call, so no caller receives it without the tracker.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
