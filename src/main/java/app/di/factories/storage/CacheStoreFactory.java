/*
 * Builds a RecentSearchesProvider from four sources: a StopRepository, a StopModelMapper, a
 * PlacesAddressRepository and an AddressMapper. The constructor and create only store the
 * providers. Each get call reads all four in that order and returns a new provider, keeping
 * nothing between calls.
 */
package app.di.factories.storage;

import app.address.AddressMapper;
import app.address.PlacesAddressRepository;
import app.stop.mapping.StopModelMapper;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<RecentSearchesProvider> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the StopModelMapper, which is passed second, right after the stop repository.
     */
    private final Provider<StopModelMapper> cacheProvider;
    /**
     * Supplies the PlacesAddressRepository, which is passed third.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;
    /**
     * Supplies the AddressMapper, which is passed last.
     */
    private final Provider<AddressMapper> clockProvider;

    public CacheStoreFactory(Provider<StopRepository> dataSourceProvider,
                             Provider<StopModelMapper> cacheProvider,
                             Provider<PlacesAddressRepository> loggerProvider,
                             Provider<AddressMapper> clockProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheStoreFactory create(Provider<StopRepository> dataSourceProvider,
                                           Provider<StopModelMapper> cacheProvider,
                                           Provider<PlacesAddressRepository> loggerProvider,
                                           Provider<AddressMapper> clockProvider) {
        return new CacheStoreFactory(dataSourceProvider, cacheProvider, loggerProvider,
                clockProvider);
    }

    @Override public RecentSearchesProvider get() {
        // The order of stop repository, stop mapper, address repository and address mapper must
        // match the RecentSearchesProvider constructor.
        return new RecentSearchesProvider(dataSourceProvider.get(), cacheProvider.get(),
                loggerProvider.get(), clockProvider.get());
    }
}
