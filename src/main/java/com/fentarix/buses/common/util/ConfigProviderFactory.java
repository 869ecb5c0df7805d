/*
 * Builds a LogoutInterceptor from a UserStateStreams provider. Each get call resolves the provider
 * and creates a new interceptor, so whether the result is shared depends on how this factory is
 * bound.
 */
package com.fentarix.buses.common.util;

import app.auth.state.UserStateStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<LogoutInterceptor> {
  private final Provider<UserStateStreams> userStateStreams;

  public ConfigProviderFactory(Provider<UserStateStreams> userStateStreams) {
    this.userStateStreams = userStateStreams;
  }

  public static ConfigProviderFactory create(Provider<UserStateStreams> userStateStreams) {
    return new ConfigProviderFactory(userStateStreams);
  }

  @Override
  public LogoutInterceptor get() {
    return new LogoutInterceptor(userStateStreams.get());
  }
}
