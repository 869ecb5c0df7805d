/*
 * Creates ContactUsViewModel instances for injection. get() pulls an InitDataPreferences and a
 * GetSupportDetailsUseCase from their Providers and passes them to the view model constructor in
 * that order. It then injects a ReactiveProvider through BaseViewModelMembersInjector before
 * returning the new instance.
 */
package com.fentarix.buses.profile.contactus;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.GetSupportDetailsUseCase;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class ContactUsViewModelFactory implements Factory<ContactUsViewModel> {
    private final Provider<InitDataPreferences> contextProvider;
    private final Provider<GetSupportDetailsUseCase> accountProvider;
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    /**
     * Only stores the three Providers; nothing is resolved until get() is called.
     */
    public ContactUsViewModelFactory(Provider<InitDataPreferences> contextProvider,
                                     Provider<GetSupportDetailsUseCase> accountProvider,
                                     Provider<ReactiveProvider> viewModelHelperProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    public static ContactUsViewModelFactory create(Provider<InitDataPreferences> contextProvider,
                                                   Provider<GetSupportDetailsUseCase> accountProvider,
                                                   Provider<ReactiveProvider> viewModelHelperProvider) {
        return new ContactUsViewModelFactory(contextProvider, accountProvider, viewModelHelperProvider);
    }

    @Override
    public ContactUsViewModel get() {
        // InitDataPreferences is fetched before GetSupportDetailsUseCase, matching the two
        // constructor parameters by position.
        ContactUsViewModel instance = new ContactUsViewModel(contextProvider.get(), accountProvider.get());
        // Runs after construction on every call, so each returned view model has already been
        // passed through injectEventTracker.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
