/*
 * Creates MyAccountViewModel instances for injection. get() builds the view model from an
 * AccountManager and a MarketingPreferencesUseCase, in that order. It then passes a
 * ReactiveProvider to BaseViewModelMembersInjector.injectEventTracker and returns the instance, so
 * every call makes a new view model.
 */
package com.fentarix.buses.profile.myaccount;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.account.MarketingPreferencesUseCase;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class MyAccountViewModelFactory implements Factory<MyAccountViewModel> {
    private final Provider<AccountManager> accountProvider;
    /**
     * Supplies the MarketingPreferencesUseCase, the view model's second constructor argument.
     */
    private final Provider<MarketingPreferencesUseCase> accountDetailsProvider;
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    public MyAccountViewModelFactory(Provider<AccountManager> accountProvider,
                                     Provider<MarketingPreferencesUseCase> accountDetailsProvider,
                                     Provider<ReactiveProvider> viewModelHelperProvider) {
        this.accountProvider = accountProvider;
        this.accountDetailsProvider = accountDetailsProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    /**
     * Same as the constructor; the three Providers must be given in this order.
     */
    public static MyAccountViewModelFactory create(Provider<AccountManager> accountProvider,
                                                   Provider<MarketingPreferencesUseCase> accountDetailsProvider,
                                                   Provider<ReactiveProvider> viewModelHelperProvider) {
        return new MyAccountViewModelFactory(accountProvider, accountDetailsProvider, viewModelHelperProvider);
    }

    @Override
    public MyAccountViewModel get() {
        MyAccountViewModel instance = new MyAccountViewModel(accountProvider.get(), accountDetailsProvider.get());
        // Needs the finished instance, so it must stay after construction; the view model's
        // constructor therefore runs without the ReactiveProvider.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
