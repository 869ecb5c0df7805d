package app.cart;

import app.data.address.AddressDatabase;

import app.inject.d_2;

import e.a.a_2;

public final class RepositoryFactory implements d_2<CartRepository> {
    private final a_2<AddressDatabase> dataSourceProvider;

    public RepositoryFactory(a_2<AddressDatabase> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RepositoryFactory create(a_2<AddressDatabase> dataSourceProvider) {
        return new RepositoryFactory(dataSourceProvider);
    }

    @Override
    public CartRepository get() {
        // Every call makes a separate CartRepository over the AddressDatabase the provider returns
        // at that moment.
        return new CartRepository(dataSourceProvider.get());
    }
}
