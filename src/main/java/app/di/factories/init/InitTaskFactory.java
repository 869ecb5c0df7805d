package app.di.factories.init;

import android.content.Context;
import app.inject.d_2;
import e.a.a_2;

public final class InitTaskFactory implements d_2<DensityInitLoader> {

    private final a_2<Context> contextProvider;
    private final a_2<InitRepository> initializerProvider;

    public InitTaskFactory(a_2<Context> contextProvider,
                           a_2<InitRepository> initializerProvider) {
        this.contextProvider = contextProvider;
        this.initializerProvider = initializerProvider;
    }

    public static InitTaskFactory create(a_2<Context> contextProvider,
                                         a_2<InitRepository> initializerProvider) {
        return new InitTaskFactory(contextProvider, initializerProvider);
    }

    /**
     * Each call builds a new DensityInitLoader from the Context and the InitRepository obtained at
     * that moment. No loader is kept between calls.
     */
    @Override public DensityInitLoader get() {
        return new DensityInitLoader(contextProvider.get(), initializerProvider.get());
    }
}
