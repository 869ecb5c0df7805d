/*
 * Supplies ProfileViewModel instances to dependency injection. Seven of the eight held Providers
 * feed the view model constructor by position, in the order the fields are declared. The eighth, a
 * ReactiveProvider, is applied afterwards through BaseViewModelMembersInjector.injectEventTracker.
 * The static create method and the constructor both take the Providers in that same order, so call
 * sites must keep it.
 */
package com.fentarix.buses.profile;

import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.purchase.base.CartSyncUseCase;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.BusOperator;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;

/**
 * Each get() creates a new ProfileViewModel and asks every held Provider for a value once.
 */
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
    private final Provider<UserStateStreams> accountRepositoryProvider;
    private final Provider<AccountManager> accountProvider;
    private final Provider<UserStateProvider> profileRepositoryProvider;
    private final Provider<InitDataPreferences> settingsProvider;
    private final Provider<CartSyncUseCase> purchaseProvider;
    private final Provider<PreferencesStore> analyticsProvider;
    private final Provider<BusOperator> userProvider;
    /**
     * Used only by get() for the event tracker injection after construction, and never passed to
     * the ProfileViewModel constructor.
     */
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    /**
     * Keeps references only and calls no Provider, so a null argument fails later, inside get(),
     * as a NullPointerException.
     */
    public ProfileViewModelFactory(Provider<UserStateStreams> accountRepositoryProvider,
                                   Provider<AccountManager> accountProvider, Provider<UserStateProvider> profileRepositoryProvider,
                                   Provider<InitDataPreferences> settingsProvider, Provider<CartSyncUseCase> purchaseProvider,
                                   Provider<PreferencesStore> analyticsProvider, Provider<BusOperator> userProvider,
                                   Provider<ReactiveProvider> viewModelHelperProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.accountProvider = accountProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.purchaseProvider = purchaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    /**
     * Equivalent to calling the constructor directly with the same argument order.
     */
    public static ProfileViewModelFactory create(Provider<UserStateStreams> accountRepositoryProvider,
                                                 Provider<AccountManager> accountProvider, Provider<UserStateProvider> profileRepositoryProvider,
                                                 Provider<InitDataPreferences> settingsProvider, Provider<CartSyncUseCase> purchaseProvider,
                                                 Provider<PreferencesStore> analyticsProvider, Provider<BusOperator> userProvider,
                                                 Provider<ReactiveProvider> viewModelHelperProvider) {
        return new ProfileViewModelFactory(accountRepositoryProvider, accountProvider, profileRepositoryProvider, settingsProvider, purchaseProvider, analyticsProvider, userProvider, viewModelHelperProvider);
    }

    @Override
    public ProfileViewModel get() {
        // Arguments are evaluated left to right, so accountRepositoryProvider is queried first and
        // userProvider last. If any Provider throws, no view model is built and the later
        // Providers are not called.
        ProfileViewModel instance = new ProfileViewModel(accountRepositoryProvider.get(), accountProvider.get(), profileRepositoryProvider.get(), settingsProvider.get(), purchaseProvider.get(), analyticsProvider.get(), userProvider.get());
        // The event tracker is injected only once the instance exists, so the ProfileViewModel
        // constructor cannot rely on it.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
