/*
 * Supplies the BuildType binding from ApplicationModule.provideBuildType, which takes no inputs,
 * so the factory holds no provider or state.
 */
package app.di.component;

import app.build.di.BuildType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A Dagger 2-generated factory for the build type.
 */
public final class RepositoryFactory implements Factory<BuildType> {
  /**
   * Single shared instance; create always returns it because the factory has nothing per-instance.
   */
  private static final RepositoryFactory INSTANCE = new RepositoryFactory();

  @Override
  public BuildType get() {
    return provideRepository();
  }

  public static RepositoryFactory create() {
    return INSTANCE;
  }

  public static BuildType provideRepository() {
    BuildType buildType = ApplicationModule.provideBuildType();
    Preconditions.checkNotNull(buildType, "Cannot return null from a non-@Nullable @Provides method");
    return buildType;
  }
}
