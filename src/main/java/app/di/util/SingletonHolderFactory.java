/*
 * Creates a new EncryptedStringCache on each get(), although the factory itself is a single
 * eagerly built instance returned by getInstance().
 */
package app.di.util;

import app.inject.Provider;

public final class SingletonHolderFactory implements Provider<EncryptedStringCache> {
    private static final SingletonHolderFactory instance = new SingletonHolderFactory();

    public static SingletonHolderFactory getInstance() {
        return instance;
    }

    @Override
    public EncryptedStringCache get() {
        return new EncryptedStringCache();
    }
}
