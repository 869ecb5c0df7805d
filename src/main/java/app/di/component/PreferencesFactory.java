/*
 * Supplies the KmlStyleConverter binding by passing the provider's Context to
 * ApplicationModule.provideKmlParser and rejecting a null converter.
 */
package app.di.component;

import android.content.Context;

import com.fentarix.buses.common.util.KmlStyleConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for the KML style converter.
 */
public final class PreferencesFactory implements Factory<KmlStyleConverter> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KmlStyleConverter get() {
    // providePreferences is the static path to the converter; get only feeds it a Context fetched
    // on each call.
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static KmlStyleConverter providePreferences(Context context) {
    KmlStyleConverter converter = ApplicationModule.provideKmlParser(context);
    // Fails fast with NullPointerException and this message if the module returns null.
    Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
    return converter;
  }
}
