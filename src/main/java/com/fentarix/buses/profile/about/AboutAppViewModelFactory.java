/*
 * Creates AboutAppViewModel instances: get() builds the view model from an InitDataPreferences
 * value, then injects a ReactiveProvider through BaseViewModelMembersInjector, and each call
 * returns a new instance.
 */
package com.fentarix.buses.profile.about;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.rx.ReactiveProvider;

public final class AboutAppViewModelFactory implements Factory<AboutAppViewModel> {
    /**
     * Supplies the InitDataPreferences value that is the view model's only constructor argument.
     */
    private final Provider<InitDataPreferences> contextProvider;
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    public AboutAppViewModelFactory(Provider<InitDataPreferences> contextProvider,
                                    Provider<ReactiveProvider> viewModelHelperProvider) {
        this.contextProvider = contextProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    public static AboutAppViewModelFactory create(Provider<InitDataPreferences> contextProvider,
                                                  Provider<ReactiveProvider> viewModelHelperProvider) {
        return new AboutAppViewModelFactory(contextProvider, viewModelHelperProvider);
    }

    @Override
    public AboutAppViewModel get() {
        // Construction happens before the ReactiveProvider is requested, so a failing
        // InitDataPreferences Provider stops get() before viewModelHelperProvider is ever called.
        AboutAppViewModel instance = new AboutAppViewModel(contextProvider.get());
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
