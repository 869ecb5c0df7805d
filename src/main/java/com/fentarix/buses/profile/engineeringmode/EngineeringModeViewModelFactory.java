/*
 * Builds EngineeringModeViewModel instances for injection from nine Providers. get() resolves
 * eight of them and passes the values by position to the view model constructor, in field
 * declaration order. The ninth, a ReactiveProvider, is handed to
 * BaseViewModelMembersInjector.injectEventTracker once the instance exists. The constructor and
 * the static create method accept the Providers in the same order that get() uses them, so any
 * added dependency must be threaded through all three consistently.
 */
package com.fentarix.buses.profile.engineeringmode;

import app.build.di.EnvironmentStore;
import app.auth.state.UserStateStreams;
import app.tickets.repo.TicketRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.data.wallet.WalletRepository;
import com.fentarix.domain.common.BusOperator;
import com.fentarix.domain.common.NullableFlags;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class EngineeringModeViewModelFactory implements Factory<EngineeringModeViewModel> {
    private final Provider<SettingsResolver> contextProvider;
    private final Provider<NullableFlags> customerProvider;
    private final Provider<PreferencesStore> accountProvider;
    private final Provider<TicketRepository> analyticsProvider;
    private final Provider<UserStateStreams> settingsProvider;
    private final Provider<EnvironmentStore> configProvider;
    /**
     * Provides the BusOperator, the seventh constructor argument; the WalletRepository, the
     * eighth, comes from walletRepositoryProvider.
     */
    private final Provider<BusOperator> walletProvider;
    private final Provider<WalletRepository> walletRepositoryProvider;
    /**
     * Not a constructor argument; it is used only after construction, for the event tracker.
     */
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    /**
     * Stores each Provider as given and calls none of them, so a null one surfaces as a
     * NullPointerException on the first get().
     */
    public EngineeringModeViewModelFactory(Provider<SettingsResolver> contextProvider, Provider<NullableFlags> customerProvider,
                                           Provider<PreferencesStore> accountProvider, Provider<TicketRepository> analyticsProvider,
                                           Provider<UserStateStreams> settingsProvider, Provider<EnvironmentStore> configProvider,
                                           Provider<BusOperator> walletProvider, Provider<WalletRepository> walletRepositoryProvider,
                                           Provider<ReactiveProvider> viewModelHelperProvider) {
        this.contextProvider = contextProvider;
        this.customerProvider = customerProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.walletProvider = walletProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    /**
     * Forwards the nine Providers unchanged to the constructor, returning a new factory on each
     * call.
     */
    public static EngineeringModeViewModelFactory create(Provider<SettingsResolver> contextProvider, Provider<NullableFlags> customerProvider,
                                                         Provider<PreferencesStore> accountProvider,
                                                         Provider<TicketRepository> analyticsProvider,
                                                         Provider<UserStateStreams> settingsProvider,
                                                         Provider<EnvironmentStore> configProvider,
                                                         Provider<BusOperator> walletProvider,
                                                         Provider<WalletRepository> walletRepositoryProvider,
                                                         Provider<ReactiveProvider> viewModelHelperProvider) {
        return new EngineeringModeViewModelFactory(contextProvider, customerProvider, accountProvider, analyticsProvider, settingsProvider, configProvider, walletProvider, walletRepositoryProvider, viewModelHelperProvider);
    }

    @Override
    public EngineeringModeViewModel get() {
        // The eight Provider.get() calls run left to right, SettingsResolver first and
        // WalletRepository last. An exception from any of them aborts get() with no view model
        // created and the ReactiveProvider never requested.
        EngineeringModeViewModel instance = new EngineeringModeViewModel(contextProvider.get(), customerProvider.get(), accountProvider.get(), analyticsProvider.get(), settingsProvider.get(), configProvider.get(), walletProvider.get(), walletRepositoryProvider.get());
        // Applied after the constructor returns, so the view model's constructor runs before any
        // ReactiveProvider is given to it.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
