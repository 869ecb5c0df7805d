/*
 * Produces a JourneyStore through ApplicationModule.bindJourneyStore, using an AddressDatabase
 * from dataSourceProvider. get() passes the held module and the newly requested database to the
 * static provideJourneyStore. That method throws a NullPointerException if the module returns
 * null.
 */
package app.di.network;

import com.fentarix.data.journey.JourneyStore;

import app.data.address.AddressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JourneyServiceFactory implements Factory<JourneyStore> {
    /**
     * Held directly, not through a Provider, so every store comes from the same ApplicationModule
     * object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public JourneyServiceFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static JourneyServiceFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new JourneyServiceFactory(module, dataSourceProvider);
    }

    /**
     * Static, so code that already has a module and a database can get the store without a factory
     * instance.
     */
    public static JourneyStore provideJourneyStore(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        JourneyStore store = instance.bindJourneyStore(addressDatabase);
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    @Override
    public JourneyStore get() {
        return provideJourneyStore(module, dataSourceProvider.get());
    }
}
