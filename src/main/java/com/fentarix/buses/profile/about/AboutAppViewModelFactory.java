package com.fentarix.buses.profile.about;

import app.inject.d_2;
import e.a.a_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.rx.ReactiveProvider;

/**
 * Makes a new AboutAppViewModel per get(). contextProvider yields InitDataPreferences, not a
 * Context.
 */
public final class AboutAppViewModelFactory implements d_2<AboutAppViewModel> {
    private final a_2<InitDataPreferences> contextProvider;
    private final a_2<ReactiveProvider> viewModelHelperProvider;

    public AboutAppViewModelFactory(a_2<InitDataPreferences> contextProvider,
                                    a_2<ReactiveProvider> viewModelHelperProvider) {
        this.contextProvider = contextProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    public static AboutAppViewModelFactory create(a_2<InitDataPreferences> contextProvider,
                                                  a_2<ReactiveProvider> viewModelHelperProvider) {
        return new AboutAppViewModelFactory(contextProvider, viewModelHelperProvider);
    }

    @Override
    public AboutAppViewModel get() {
        AboutAppViewModel instance = new AboutAppViewModel(contextProvider.get());
        // The event tracker is set only after the constructor returns.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
