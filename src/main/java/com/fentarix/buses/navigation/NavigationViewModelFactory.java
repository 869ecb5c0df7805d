/*
 * Dagger factory that builds a new NavigationViewModel on each get() call. Nine providers are
 * stored up front. Eight of them are resolved in field order and passed positionally to the view
 * model constructor. The ninth, a ReactiveProvider, fills the base class's event tracker once the
 * instance exists.
 */
package com.fentarix.buses.navigation;

import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.di.factories.init.DensityInitLoader;
import app.journey2.JourneyRepository;
import app.tickets.repo.TicketRepository;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

import javax.inject.Provider;

public final class NavigationViewModelFactory implements Factory<NavigationViewModel> {

    /**
     * Field names do not follow their types. For example, ticketRepositoryProvider yields a
     * JourneyRepository and dateFormatterProvider yields a TicketRepository, so match dependencies
     * by declared type and position, not by name.
     */
    private final Provider<DensityInitLoader> routeRepositoryProvider;
    private final Provider<PreferencesStore> sessionManagerProvider;
    private final Provider<JourneyRepository> ticketRepositoryProvider;
    private final Provider<WalletRepository> walletRepositoryProvider;
    private final Provider<TicketRepository> dateFormatterProvider;
    private final Provider<UserStateProvider> timeProviderProvider;
    private final Provider<UserStateStreams> locationProviderProvider;
    private final Provider<InitDataPreferences> resourceProviderProvider;
    private final Provider<ReactiveProvider> messageBusProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get()
     * runs.
     */
    public NavigationViewModelFactory(Provider<DensityInitLoader> routeRepositoryProvider, Provider<PreferencesStore> sessionManagerProvider, Provider<JourneyRepository> ticketRepositoryProvider, Provider<WalletRepository> walletRepositoryProvider, Provider<TicketRepository> dateFormatterProvider, Provider<UserStateProvider> timeProviderProvider, Provider<UserStateStreams> locationProviderProvider, Provider<InitDataPreferences> resourceProviderProvider, Provider<ReactiveProvider> messageBusProvider) {

        this.routeRepositoryProvider = routeRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.messageBusProvider = messageBusProvider;
    }

    /**
     * Static equivalent of the constructor that takes the same nine providers in the same
     * positional order.
     */
    public static NavigationViewModelFactory create(Provider<DensityInitLoader> routeRepositoryProvider, Provider<PreferencesStore> sessionManagerProvider, Provider<JourneyRepository> ticketRepositoryProvider, Provider<WalletRepository> walletRepositoryProvider, Provider<TicketRepository> dateFormatterProvider, Provider<UserStateProvider> timeProviderProvider, Provider<UserStateStreams> locationProviderProvider, Provider<InitDataPreferences> resourceProviderProvider, Provider<ReactiveProvider> messageBusProvider) {
        return new NavigationViewModelFactory(routeRepositoryProvider, sessionManagerProvider, ticketRepositoryProvider, walletRepositoryProvider, dateFormatterProvider, timeProviderProvider, locationProviderProvider, resourceProviderProvider, messageBusProvider);
    }

    @Override
    public NavigationViewModel get() {
        // Each provider is asked again on every call, so whether instances are shared across view
        // models depends on each provider's own scoping. Swapping two arguments of the same type
        // here would compile but miswire the view model.
        NavigationViewModel instance = new NavigationViewModel(routeRepositoryProvider.get(), sessionManagerProvider.get(), ticketRepositoryProvider.get(), walletRepositoryProvider.get(), dateFormatterProvider.get(), timeProviderProvider.get(), locationProviderProvider.get(), resourceProviderProvider.get());
        // Injected after construction, so the constructor cannot use the tracker.
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
