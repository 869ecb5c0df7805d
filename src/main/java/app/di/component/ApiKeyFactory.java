/*
 * Supplies a String for injection by passing the PreferencesStore from its provider to
 * ApplicationModule.provideAuthToken and rejecting a null result.
 */
package app.di.component;

import com.fentarix.domain.common.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for apiKey.
 */
public final class ApiKeyFactory implements Factory<String> {
  private final Provider<PreferencesStore> domainProvider;

  public ApiKeyFactory(Provider<PreferencesStore> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public String get() {
    // Each call asks the provider again and reruns the module method, so no value is cached here.
    return provideApiKey(domainProvider.get());
  }

  public static ApiKeyFactory create(Provider<PreferencesStore> domainProvider) {
    return new ApiKeyFactory(domainProvider);
  }

  public static String provideApiKey(PreferencesStore domain) {
    String apiKey = ApplicationModule.provideAuthToken(domain);
    // A null token throws NullPointerException with this message here, at injection time.
    Preconditions.checkNotNull(apiKey, "Cannot return null from a non-@Nullable @Provides method");
    return apiKey;
  }
}
