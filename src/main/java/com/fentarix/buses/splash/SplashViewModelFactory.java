/*
 * Dagger factory for SplashViewModel that holds nine providers. Eight feed the view model
 * constructor, and the ninth, the ReactiveProvider, is applied afterward as the event tracker
 * through BaseViewModelMembersInjector. Nothing is resolved when the factory is built. Every get()
 * call pulls one value from each provider and returns a new SplashViewModel.
 */
package com.fentarix.buses.splash;

import app.di.factories.init.DensityInitLoader;
import app.auth.state.StateStream;
import app.stop.mapping.StopRepository;
import app.tickets.repo.TicketRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.data.init.InitApi;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.BusOperator;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<DensityInitLoader> repositoryProvider;
    private final Provider<TicketRepository> walletProvider;
    private final Provider<PreferencesStore> commonProvider;
    private final Provider<InitApi> initProvider;
    private final Provider<StopRepository> lifecycleProvider;
    private final Provider<StateStream> settingsProvider;
    private final Provider<BusOperator> linkProvider;
    private final Provider<AccountManager> accountProvider;
    private final Provider<ReactiveProvider> trackerProvider;

    /**
     * Only stores the providers, so building the factory requests none of the loaders,
     * repositories or APIs; resolution waits until get().
     */
    public SplashViewModelFactory(Provider<DensityInitLoader> repositoryProvider,
                                  Provider<TicketRepository> walletProvider,
                                  Provider<PreferencesStore> commonProvider, Provider<InitApi> initProvider,
                                  Provider<StopRepository> lifecycleProvider, Provider<StateStream> settingsProvider,
                                  Provider<BusOperator> linkProvider,
                                  Provider<AccountManager> accountProvider,
                                  Provider<ReactiveProvider> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.walletProvider = walletProvider;
        this.commonProvider = commonProvider;
        this.initProvider = initProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.settingsProvider = settingsProvider;
        this.linkProvider = linkProvider;
        this.accountProvider = accountProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static SplashViewModelFactory create(Provider<DensityInitLoader> repositoryProvider,
                                                Provider<TicketRepository> walletProvider, Provider<PreferencesStore> commonProvider,
                                                Provider<InitApi> initProvider, Provider<StopRepository> lifecycleProvider,
                                                Provider<StateStream> settingsProvider, Provider<BusOperator> linkProvider,
                                                Provider<AccountManager> accountProvider,
                                                Provider<ReactiveProvider> trackerProvider) {
        return new SplashViewModelFactory(repositoryProvider, walletProvider, commonProvider,
                initProvider, lifecycleProvider, settingsProvider, linkProvider, accountProvider,
                trackerProvider);
    }

    @Override
    public SplashViewModel get() {
        // Arguments follow the SplashViewModel constructor order: DensityInitLoader,
        // TicketRepository, PreferencesStore, InitApi, StopRepository, StateStream, BusOperator,
        // AccountManager. Match arguments by their types rather than by field names;
        // lifecycleProvider, for instance, supplies the StopRepository, and settingsProvider the
        // StateStream.
        SplashViewModel instance = new SplashViewModel(repositoryProvider.get(), walletProvider.get(),
                commonProvider.get(), initProvider.get(), lifecycleProvider.get(), settingsProvider.get(),
                linkProvider.get(), accountProvider.get());
        // The tracker is set after the constructor returns, so the view model's constructor cannot
        // use it.
        BaseViewModelMembersInjector.injectEventTracker(instance, trackerProvider.get());
        return instance;
    }
}
