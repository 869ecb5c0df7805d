/*
 * Hands out a new CartResponseMapper on every get() call, through a single eagerly created factory
 * returned by getInstance().
 */
package app.cart2;

import app.inject.Provider;

public final class CommandHandlerFactory implements Provider<CartResponseMapper> {
    private static final CommandHandlerFactory instance = new CommandHandlerFactory();

    public static CommandHandlerFactory getInstance() {
        return instance;
    }

    @Override
    public CartResponseMapper get() {
        return new CartResponseMapper();
    }
}
