/*
 * Builds a DensityInitLoader from an Android Context and an InitRepository. The constructor and
 * the static create method only store the two providers, and get reads both on every call, so each
 * call yields a new loader.
 */
package app.di.factories.init;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitTaskFactory implements Factory<DensityInitLoader> {

    private final Provider<Context> contextProvider;
    private final Provider<InitRepository> initializerProvider;

    public InitTaskFactory(Provider<Context> contextProvider,
                           Provider<InitRepository> initializerProvider) {
        this.contextProvider = contextProvider;
        this.initializerProvider = initializerProvider;
    }

    public static InitTaskFactory create(Provider<Context> contextProvider,
                                         Provider<InitRepository> initializerProvider) {
        return new InitTaskFactory(contextProvider, initializerProvider);
    }

    @Override public DensityInitLoader get() {
        // The Context goes first and the repository second, matching the loader's constructor;
        // neither value is cached between calls.
        return new DensityInitLoader(contextProvider.get(), initializerProvider.get());
    }
}
