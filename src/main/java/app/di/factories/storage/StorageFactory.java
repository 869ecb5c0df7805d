/*
 * Builds a RecentSearchDeleter from a StopRepository and a PlacesAddressRepository. Each get call
 * reads both providers in that order and returns a new deleter, and the factory keeps no other
 * state.
 */
package app.di.factories.storage;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<RecentSearchDeleter> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the PlacesAddressRepository, which is the deleter's second constructor argument.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;

    public StorageFactory(Provider<StopRepository> dataSourceProvider,
                          Provider<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static StorageFactory create(Provider<StopRepository> dataSourceProvider,
                                        Provider<PlacesAddressRepository> loggerProvider) {
        return new StorageFactory(dataSourceProvider, loggerProvider);
    }

    @Override public RecentSearchDeleter get() {
        return new RecentSearchDeleter(dataSourceProvider.get(), loggerProvider.get());
    }
}
