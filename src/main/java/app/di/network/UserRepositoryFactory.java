/*
 * Produces a UserStore through ApplicationModule.bindUserStore, using an AddressDatabase from
 * dataSourceProvider. get() passes the held module and a newly requested database to the static
 * provideUserStore. That method throws a NullPointerException if the module returns null.
 */
package app.di.network;

import com.fentarix.data.account.user.UserStore;

import app.data.address.AddressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserStore> {
    /**
     * Held directly rather than through a Provider, so every store comes from the same
     * ApplicationModule object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public UserRepositoryFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static UserRepositoryFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new UserRepositoryFactory(module, dataSourceProvider);
    }

    /**
     * Static, so a caller with a module and a database can get the store without building the
     * factory.
     */
    public static UserStore provideUserStore(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        UserStore store = instance.bindUserStore(addressDatabase);
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    @Override
    public UserStore get() {
        return provideUserStore(module, dataSourceProvider.get());
    }
}
