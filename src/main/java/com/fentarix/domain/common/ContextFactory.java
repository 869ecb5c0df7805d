package com.fentarix.domain.common;

import android.content.Context;

/**
 * Wraps whatever Context the provider returns in a new InitDataPreferences, asking the provider
 * anew on each get().
 */
public final class ContextFactory implements c.c.d_2<InitDataPreferences> {
    private final e.a.a_2<Context> contextProvider;

    public ContextFactory(e.a.a_2<Context> contextProvider){
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(e.a.a_2<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    @Override
    public InitDataPreferences get() {
        return new InitDataPreferences(contextProvider.get());
    }
}
