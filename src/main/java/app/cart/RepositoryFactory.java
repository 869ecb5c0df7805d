/*
 * Supplies a CartRepository by asking dataSourceProvider for an AddressDatabase and passing it to
 * the CartRepository constructor. No instance is kept between calls, so each get() constructs a
 * new repository.
 */
package app.cart;

import app.data.address.AddressDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CartRepository> {
    private final Provider<AddressDatabase> dataSourceProvider;

    public RepositoryFactory(Provider<AddressDatabase> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RepositoryFactory create(Provider<AddressDatabase> dataSourceProvider) {
        return new RepositoryFactory(dataSourceProvider);
    }

    @Override
    public CartRepository get() {
        return new CartRepository(dataSourceProvider.get());
    }
}
