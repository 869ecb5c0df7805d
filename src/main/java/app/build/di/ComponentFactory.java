package app.build.di;

import app.inject.d_2;

import javax.inject.Provider;

public final class ComponentFactory implements d_2<PreferenceEnvironmentStore> {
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
        // StringPreferences goes first and BuildType second, matching PreferenceEnvironmentStore's
        // constructor. Each call yields a fresh store, and nothing is cached here.
        return new PreferenceEnvironmentStore(firstProvider.get(), secondProvider.get());
    }
}
