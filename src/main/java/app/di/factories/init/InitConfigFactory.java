/*
 * Supplies InitEntityMapper objects through one shared factory that holds no state; each get call
 * builds a new mapper with no arguments.
 */
package app.di.factories.init;

import dagger.internal.Factory;

public final class InitConfigFactory implements Factory<InitEntityMapper> {

    private static final InitConfigFactory instance = new InitConfigFactory();

    public static InitConfigFactory getInstance() {
        return instance;
    }

    @Override
    public InitEntityMapper get() {
        return new InitEntityMapper();
    }
}
