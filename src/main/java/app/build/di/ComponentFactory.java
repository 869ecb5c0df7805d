package app.build.di;

import app.inject.d_2;

import e.a.a_2;

public final class ComponentFactory implements d_2<PreferenceEnvironmentStore> {
    private final a_2<StringPreferences> firstProvider;
    private final a_2<BuildType> secondProvider;

    public ComponentFactory(a_2<StringPreferences> firstProvider, a_2<BuildType> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ComponentFactory create(a_2<StringPreferences> firstProvider, a_2<BuildType> secondProvider) {
        return new ComponentFactory(firstProvider, secondProvider);
    }

    @Override
    public PreferenceEnvironmentStore get() {
        // StringPreferences goes first and BuildType second, matching PreferenceEnvironmentStore's
        // constructor. Each call yields a fresh store, and nothing is cached here.
        return new PreferenceEnvironmentStore(firstProvider.get(), secondProvider.get());
    }
}
