/*
 * Supplies a PreferencesStore by passing the Context from its provider to
 * ApplicationModule.provideAppPreferences and refusing a null result.
 */
package app.di.component;

import android.content.Context;

import com.fentarix.domain.common.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for preferences.
 */
public final class CommonServiceFactory implements Factory<PreferencesStore> {
  private final Provider<Context> contextProvider;

  public CommonServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    // The Context is fetched and the module method rerun on every get call; nothing is held here
    // between calls.
    return provideCommonService(contextProvider.get());
  }

  public static CommonServiceFactory create(Provider<Context> contextProvider) {
    return new CommonServiceFactory(contextProvider);
  }

  public static PreferencesStore provideCommonService(Context context) {
    PreferencesStore preferencesStore = ApplicationModule.provideAppPreferences(context);
    // A null store ends injection with a NullPointerException carrying this message.
    Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable @Provides method");
    return preferencesStore;
  }
}
