/*
 * Builds a FavoritesFeed from three sources: a StopRepository, a PlacesAddressRepository and a
 * RecentJourneyRepository. The constructor and create only store the providers. Each get call
 * reads all three once, in that fixed order, and returns a new feed.
 */
package app.di.factories.repository;

import app.address.PlacesAddressRepository;
import app.di.factories.network.RecentJourneyRepository;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<FavoritesFeed> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the PlacesAddressRepository, which becomes the feed's second constructor argument.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;
    /**
     * This is the same RecentJourneyRepository type that ClientFactory and NetworkFactory consume,
     * so all of them see one instance only if this provider returns one.
     */
    private final Provider<RecentJourneyRepository> apiServiceProvider;

    public RemoteServiceFactory(Provider<StopRepository> dataSourceProvider,
                                Provider<PlacesAddressRepository> loggerProvider,
                                Provider<RecentJourneyRepository> apiServiceProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RemoteServiceFactory create(Provider<StopRepository> dataSourceProvider,
                                              Provider<PlacesAddressRepository> loggerProvider,
                                              Provider<RecentJourneyRepository> apiServiceProvider) {
        return new RemoteServiceFactory(dataSourceProvider, loggerProvider, apiServiceProvider);
    }

    @Override public FavoritesFeed get() {
        return new FavoritesFeed(dataSourceProvider.get(), loggerProvider.get(),
                apiServiceProvider.get());
    }
}
