package com.fentarix.buses.navigation;

import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.di.factories.init.DensityInitLoader;
import app.journey2.JourneyRepository;
import app.tickets.repo.TicketRepository;

import app.inject.d_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

import e.a.a_2;

/**
 * Builds a new NavigationViewModel on each get() from eight constructor dependencies, then sets an
 * event tracker.
 */
public final class NavigationViewModelFactory implements d_2<NavigationViewModel> {

    /**
     * Each field is identified by its type parameter. For example, routeRepositoryProvider
     * supplies a DensityInitLoader and dateFormatterProvider a TicketRepository.
     */
    private final a_2<DensityInitLoader> routeRepositoryProvider;
    private final a_2<PreferencesStore> sessionManagerProvider;
    private final a_2<JourneyRepository> ticketRepositoryProvider;
    private final a_2<WalletRepository> walletRepositoryProvider;
    private final a_2<TicketRepository> dateFormatterProvider;
    private final a_2<UserStateProvider> timeProviderProvider;
    private final a_2<UserStateStreams> locationProviderProvider;
    private final a_2<InitDataPreferences> resourceProviderProvider;
    private final a_2<ReactiveProvider> messageBusProvider;

    /**
     * Parameter order decides which supplier fills each field, and it must stay aligned with
     * create() and with the constructor call in get().
     */
    public NavigationViewModelFactory(a_2<DensityInitLoader> routeRepositoryProvider, a_2<PreferencesStore> sessionManagerProvider, a_2<JourneyRepository> ticketRepositoryProvider, a_2<WalletRepository> walletRepositoryProvider, a_2<TicketRepository> dateFormatterProvider, a_2<UserStateProvider> timeProviderProvider, a_2<UserStateStreams> locationProviderProvider, a_2<InitDataPreferences> resourceProviderProvider, a_2<ReactiveProvider> messageBusProvider) {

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

    public static NavigationViewModelFactory create(a_2<DensityInitLoader> routeRepositoryProvider, a_2<PreferencesStore> sessionManagerProvider, a_2<JourneyRepository> ticketRepositoryProvider, a_2<WalletRepository> walletRepositoryProvider, a_2<TicketRepository> dateFormatterProvider, a_2<UserStateProvider> timeProviderProvider, a_2<UserStateStreams> locationProviderProvider, a_2<InitDataPreferences> resourceProviderProvider, a_2<ReactiveProvider> messageBusProvider) {
        return new NavigationViewModelFactory(routeRepositoryProvider, sessionManagerProvider, ticketRepositoryProvider, walletRepositoryProvider, dateFormatterProvider, timeProviderProvider, locationProviderProvider, resourceProviderProvider, messageBusProvider);
    }

    @Override
    public NavigationViewModel get() {
        // Arguments follow the NavigationViewModel constructor order: DensityInitLoader,
        // PreferencesStore, JourneyRepository, WalletRepository, TicketRepository,
        // UserStateProvider, UserStateStreams, InitDataPreferences.
        NavigationViewModel instance = new NavigationViewModel(routeRepositoryProvider.get(), sessionManagerProvider.get(), ticketRepositoryProvider.get(), walletRepositoryProvider.get(), dateFormatterProvider.get(), timeProviderProvider.get(), locationProviderProvider.get(), resourceProviderProvider.get());
        // Done after the constructor returns, so the tracker is unavailable during construction.
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
