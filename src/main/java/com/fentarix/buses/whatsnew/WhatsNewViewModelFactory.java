/*
 * Builds a WhatsNewViewModel on each get() call. It passes the preferences store to the
 * constructor, then sets the event tracker from the ReactiveProvider before returning the view
 * model.
 */
package com.fentarix.buses.whatsnew;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.internal.Factory;

public final class WhatsNewViewModelFactory implements Factory<WhatsNewViewModel> {
  private final javax.inject.Provider<PreferencesStore> commonUseCaseProvider;

  private final javax.inject.Provider<ReactiveProvider> settingsProvider;

  public WhatsNewViewModelFactory(javax.inject.Provider<PreferencesStore> commonUseCaseProvider, javax.inject.Provider<ReactiveProvider> settingsProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static WhatsNewViewModelFactory create(javax.inject.Provider<PreferencesStore> commonUseCaseProvider, javax.inject.Provider<ReactiveProvider> settingsProvider) {
    return new WhatsNewViewModelFactory(commonUseCaseProvider, settingsProvider);
  }

  @Override
  public WhatsNewViewModel get() {
    // Both providers are queried when get() runs, not when the factory is built, so the factory
    // can exist before its dependencies do.
    WhatsNewViewModel instance = new WhatsNewViewModel(commonUseCaseProvider.get());
    // This runs after construction, so the event tracker is not yet set while the
    // WhatsNewViewModel constructor runs.
    BaseViewModelMembersInjector.injectEventTracker(instance, settingsProvider.get());
    return instance;
  }
}
