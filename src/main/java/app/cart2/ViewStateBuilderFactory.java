/*
 * Returns a new CartMapper from each get() call; getInstance() gives the one factory instance
 * created when the class loads.
 */
package app.cart2;

import app.inject.Provider;

public final class ViewStateBuilderFactory implements Provider<CartMapper> {
    private static final ViewStateBuilderFactory instance = new ViewStateBuilderFactory();

    public static ViewStateBuilderFactory getInstance() {
        return instance;
    }

    @Override
    public CartMapper get() {
        return new CartMapper();
    }
}
