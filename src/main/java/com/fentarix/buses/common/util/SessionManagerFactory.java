/*
 * Builds an AppHeadersInterceptor from a preferences store and a BusOperator. create and the
 * constructor only keep the providers. get resolves both on every call and constructs a new
 * interceptor, so a change in what either provider returns shows up in the next instance built.
 */
package com.fentarix.buses.common.util;

import com.fentarix.domain.common.BusOperator;
import com.fentarix.domain.common.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<AppHeadersInterceptor> {
  private final Provider<PreferencesStore> appPreferences;

  private final Provider<BusOperator> defaultOperator;

  public SessionManagerFactory(
      Provider<PreferencesStore> appPreferences, Provider<BusOperator> defaultOperator) {
    this.appPreferences = appPreferences;
    this.defaultOperator = defaultOperator;
  }

  public static SessionManagerFactory create(
      Provider<PreferencesStore> appPreferences, Provider<BusOperator> defaultOperator) {
    return new SessionManagerFactory(appPreferences, defaultOperator);
  }

  @Override
  public AppHeadersInterceptor get() {
    return new AppHeadersInterceptor(appPreferences.get(), defaultOperator.get());
  }
}
