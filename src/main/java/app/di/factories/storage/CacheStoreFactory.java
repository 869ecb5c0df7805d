package app.di.factories.storage;

import app.address.AddressMapper;
import app.address.PlacesAddressRepository;
import app.stop.mapping.StopModelMapper;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * Builds RecentSearchesProvider from stop and address sources, each paired with its own mapper.
 */
public final class CacheStoreFactory implements d_2<RecentSearchesProvider> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<StopModelMapper> cacheProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;
    private final a_2<AddressMapper> clockProvider;

    public CacheStoreFactory(a_2<StopRepository> dataSourceProvider,
                             a_2<StopModelMapper> cacheProvider,
                             a_2<PlacesAddressRepository> loggerProvider,
                             a_2<AddressMapper> clockProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheStoreFactory create(a_2<StopRepository> dataSourceProvider,
                                           a_2<StopModelMapper> cacheProvider,
                                           a_2<PlacesAddressRepository> loggerProvider,
                                           a_2<AddressMapper> clockProvider) {
        return new CacheStoreFactory(dataSourceProvider, cacheProvider, loggerProvider,
                clockProvider);
    }

    /**
     * The constructor takes StopRepository, StopModelMapper, PlacesAddressRepository and
     * AddressMapper, in that order. All four are fetched again and a new provider is returned on
     * every call.
     */
    @Override public RecentSearchesProvider get() {
        return new RecentSearchesProvider(dataSourceProvider.get(), cacheProvider.get(),
                loggerProvider.get(), clockProvider.get());
    }
}
