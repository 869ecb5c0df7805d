/*
 * Builds a FavoritesManager from a StopRepository, a PlacesAddressRepository and a
 * RecentJourneyRepository. These are the same three sources, in the same order, that
 * RemoteServiceFactory passes to FavoritesFeed. The constructor and create only store the
 * providers until get is called.
 */
package app.di.factories.repository;

import app.address.PlacesAddressRepository;
import app.di.factories.network.RecentJourneyRepository;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<FavoritesManager> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the PlacesAddressRepository, which is passed second to FavoritesManager.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;
    /**
     * Supplies the RecentJourneyRepository, the type that ApiServiceFactory builds, which is
     * passed last.
     */
    private final Provider<RecentJourneyRepository> apiServiceProvider;

    public RepositoryFactory(Provider<StopRepository> dataSourceProvider,
                             Provider<PlacesAddressRepository> loggerProvider,
                             Provider<RecentJourneyRepository> apiServiceProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RepositoryFactory create(
            Provider<StopRepository> dataSourceProvider,
            Provider<PlacesAddressRepository> loggerProvider,
            Provider<RecentJourneyRepository> apiServiceProvider) {
        return new RepositoryFactory(dataSourceProvider, loggerProvider, apiServiceProvider);
    }

    /**
     * Each call reads all three sources again and returns a fresh FavoritesManager. Nothing is
     * cached here, so any sharing depends on what the held Provider values return.
     */
    @Override public FavoritesManager get() {
        return new FavoritesManager(dataSourceProvider.get(), loggerProvider.get(),
                apiServiceProvider.get());
    }
}
