/*
 * Dagger factory that builds a new StopDetailsViewModel on each get() call. It pulls a
 * StopRepository and a SettingsResolver from their providers for the constructor, then sets the
 * base view model's event tracker from a ReactiveProvider. The providers are only stored at
 * construction and are resolved inside get().
 */
package com.fentarix.buses.journeyplanner.stopdetails;

import app.stop.mapping.StopRepository;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;

import javax.inject.Provider;

public final class StopDetailsViewModelFactory implements Factory<StopDetailsViewModel> {

    private final Provider<StopRepository> repositoryProvider;
    private final Provider<SettingsResolver> settingsProvider;
    /**
     * Feeds the event tracker set through the base class after construction, not the view model
     * constructor.
     */
    private final Provider<ReactiveProvider> messageBusProvider;

    public StopDetailsViewModelFactory(Provider<StopRepository> repositoryProvider, Provider<SettingsResolver> settingsProvider, Provider<ReactiveProvider> messageBusProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.messageBusProvider = messageBusProvider;
    }

    public static StopDetailsViewModelFactory create(Provider<StopRepository> repositoryProvider, Provider<SettingsResolver> settingsProvider, Provider<ReactiveProvider> messageBusProvider) {
        return new StopDetailsViewModelFactory(repositoryProvider, settingsProvider, messageBusProvider);
    }

    @Override
    public StopDetailsViewModel get() {
        // The constructor runs before the tracker is injected, so nothing the constructor does can
        // see it.
        StopDetailsViewModel instance = new StopDetailsViewModel(repositoryProvider.get(), settingsProvider.get());
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
