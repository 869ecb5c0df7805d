package app.di.factories.repository;

import app.address.PlacesAddressRepository;
import app.di.factories.network.RecentJourneyRepository;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * Builds FavoritesManager from a StopRepository, a PlacesAddressRepository and a
 * RecentJourneyRepository source.
 */
public final class RepositoryFactory implements d_2<FavoritesManager> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;
    private final a_2<RecentJourneyRepository> apiServiceProvider;

    public RepositoryFactory(a_2<StopRepository> dataSourceProvider,
                             a_2<PlacesAddressRepository> loggerProvider,
                             a_2<RecentJourneyRepository> apiServiceProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RepositoryFactory create(
            a_2<StopRepository> dataSourceProvider,
            a_2<PlacesAddressRepository> loggerProvider,
            a_2<RecentJourneyRepository> apiServiceProvider) {
        return new RepositoryFactory(dataSourceProvider, loggerProvider, apiServiceProvider);
    }

    /**
     * Each call reads all three sources again and returns a fresh FavoritesManager. Nothing is
     * cached here, so any sharing depends on what the held a_2 values return.
     */
    @Override public FavoritesManager get() {
        return new FavoritesManager(dataSourceProvider.get(), loggerProvider.get(),
                apiServiceProvider.get());
    }
}
