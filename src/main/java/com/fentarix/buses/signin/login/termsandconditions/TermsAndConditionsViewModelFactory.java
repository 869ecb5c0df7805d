/*
 * Dagger factory that builds a TermsAndConditionsViewModel from a SignUpUseCase and
 * InitDataPreferences, then sets its event tracker from the ReactiveProvider binding. The three
 * providers are only stored when the factory is constructed. Each get() call asks every provider
 * once and returns a new view model, so whether dependencies are shared depends on how the
 * providers themselves are scoped.
 */
package com.fentarix.buses.signin.login.termsandconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.SignUpUseCase;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class TermsAndConditionsViewModelFactory implements Factory<TermsAndConditionsViewModel> {
    private final Provider<com.fentarix.domain.account.SignUpUseCase> accountProvider;
    private final Provider<com.fentarix.domain.common.InitDataPreferences> configProvider;
    private final Provider<com.fentarix.domain.common.rx.ReactiveProvider> trackerProvider;

    public TermsAndConditionsViewModelFactory(Provider<SignUpUseCase> accountProvider,
                                              Provider<InitDataPreferences> configProvider,
                                              Provider<ReactiveProvider> trackerProvider) {
        this.accountProvider = accountProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TermsAndConditionsViewModelFactory create(Provider<SignUpUseCase> accountProvider,
                                                            Provider<InitDataPreferences> configProvider,
                                                            Provider<ReactiveProvider> trackerProvider) {
        return new TermsAndConditionsViewModelFactory(accountProvider, configProvider, trackerProvider);
    }

    @Override
    public TermsAndConditionsViewModel get() {
        // Argument order must match the view model constructor: the SignUpUseCase first, then
        // InitDataPreferences.
        TermsAndConditionsViewModel instance = new TermsAndConditionsViewModel(accountProvider.get(), configProvider.get());
        // This runs after construction, so the tracker is not yet set while the constructor
        // executes, and code in the constructor cannot rely on it.
        BaseViewModelMembersInjector.injectEventTracker(instance, trackerProvider.get());
        return instance;
    }
}
