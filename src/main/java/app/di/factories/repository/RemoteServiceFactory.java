package app.di.factories.repository;

import app.address.PlacesAddressRepository;
import app.di.factories.network.RecentJourneyRepository;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * Takes the same three inputs as RepositoryFactory, but produces a FavoritesFeed instead of a
 * FavoritesManager.
 */
public final class RemoteServiceFactory implements d_2<FavoritesFeed> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;
    private final a_2<RecentJourneyRepository> apiServiceProvider;

    public RemoteServiceFactory(a_2<StopRepository> dataSourceProvider,
                                a_2<PlacesAddressRepository> loggerProvider,
                                a_2<RecentJourneyRepository> apiServiceProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RemoteServiceFactory create(a_2<StopRepository> dataSourceProvider,
                                              a_2<PlacesAddressRepository> loggerProvider,
                                              a_2<RecentJourneyRepository> apiServiceProvider) {
        return new RemoteServiceFactory(dataSourceProvider, loggerProvider, apiServiceProvider);
    }

    /**
     * Keep the order StopRepository, PlacesAddressRepository, RecentJourneyRepository in step with
     * the FavoritesFeed constructor. Every call yields a new feed.
     */
    @Override public FavoritesFeed get() {
        return new FavoritesFeed(dataSourceProvider.get(), loggerProvider.get(),
                apiServiceProvider.get());
    }
}
