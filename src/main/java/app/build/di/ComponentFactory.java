/*
 * Builds a PreferenceEnvironmentStore on demand. get() takes a StringPreferences from
 * firstProvider and a BuildType from secondProvider and passes them, in that order, to the store's
 * constructor. The factory keeps only the two providers, so each get() call constructs a new
 * store.
 */
package app.build.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<PreferenceEnvironmentStore> {
    private final Provider<StringPreferences> firstProvider;
    private final Provider<BuildType> secondProvider;

    public ComponentFactory(Provider<StringPreferences> firstProvider, Provider<BuildType> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ComponentFactory create(Provider<StringPreferences> firstProvider, Provider<BuildType> secondProvider) {
        return new ComponentFactory(firstProvider, secondProvider);
    }

    @Override
    public PreferenceEnvironmentStore get() {
        return new PreferenceEnvironmentStore(firstProvider.get(), secondProvider.get());
    }
}
