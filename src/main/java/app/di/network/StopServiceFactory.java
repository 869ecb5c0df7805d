/*
 * Produces a StopDao through ApplicationModule.bindStopRepository, using an AddressDatabase from
 * dataSourceProvider. get() passes the held module and a newly requested database to the static
 * provideStopDao. That method throws a NullPointerException if the module returns null.
 */
package app.di.network;

import com.fentarix.data.stop.StopDao;

import app.data.address.AddressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopServiceFactory implements Factory<StopDao> {
    /**
     * Held directly rather than through a Provider, so every StopDao comes from this one
     * ApplicationModule object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public StopServiceFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static StopServiceFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new StopServiceFactory(module, dataSourceProvider);
    }

    /**
     * Static, so a caller with a module and a database can get the StopDao without a factory
     * instance.
     */
    public static StopDao provideStopDao(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        StopDao dao = instance.bindStopRepository(addressDatabase);
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public StopDao get() {
        return provideStopDao(module, dataSourceProvider.get());
    }
}
