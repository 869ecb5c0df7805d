/*
 * Supplies a BusOperator straight from ApplicationModule.provideRegion through one shared
 * stateless instance returned by create.
 */
package app.di.component;

import com.fentarix.domain.common.BusOperator;

import dagger.internal.Factory;

/**
 * A Dagger 2-generated factory for the bus operator.
 */
public final class SettingsFactory implements Factory<BusOperator> {
  private static final SettingsFactory INSTANCE = new SettingsFactory();

  @Override
  public BusOperator get() {
    return provideSettings();
  }

  public static SettingsFactory create() {
    return INSTANCE;
  }

  public static BusOperator provideSettings() {
    // Unlike the other factories here, there is no null check: whatever provideRegion returns is
    // passed on as is.
    return ApplicationModule.provideRegion();
  }
}
