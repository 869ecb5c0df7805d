/*
 * Supplies StringPreferences by handing the provider's Context to
 * ApplicationModule.provideAppSettings and rejecting a null result.
 */
package app.di.component;

import android.content.Context;

import app.build.di.StringPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for string preferences.
 */
public final class StorageFactory implements Factory<StringPreferences> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringPreferences get() {
    // The Context fetch and the module call repeat on every get; this factory keeps only the
    // provider.
    return provideStorage(contextProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static StringPreferences provideStorage(Context context) {
    StringPreferences stringPreferences = ApplicationModule.provideAppSettings(context);
    // A null StringPreferences throws NullPointerException with this message at injection time.
    Preconditions.checkNotNull(stringPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return stringPreferences;
  }
}
