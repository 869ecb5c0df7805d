/*
 * Turns the BaseApplication given by its provider into a Context through
 * ApplicationModule.provideContext, failing on null.
 */
package app.di.component;

import android.content.Context;

import com.fentarix.buses.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.Provider;

/**
 * A Dagger 2-generated factory for context.
 */
public final class ContextFactory implements Factory<Context> {
  /**
   * Source of the application object; it is read on each get call, not at construction.
   */
  private final Provider<BaseApplication> applicationProvider;

  public ContextFactory(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ContextFactory create(Provider<BaseApplication> applicationProvider) {
    return new ContextFactory(applicationProvider);
  }

  public static Context provideContext(BaseApplication application) {
    Context context = ApplicationModule.provideContext(application);
    // Throws NullPointerException with this message if the module hands back null, so consumers
    // never receive a null Context from here.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
