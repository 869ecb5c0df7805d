/*
 * Builds an InitDataPreferences from the Context that the stored provider yields. The provider is
 * asked again on each get(), so every call constructs a separate InitDataPreferences.
 */
package com.fentarix.domain.common;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<InitDataPreferences> {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextFactory(javax.inject.Provider<Context> contextProvider){
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    @Override
    public InitDataPreferences get() {
        return new InitDataPreferences(contextProvider.get());
    }
}
