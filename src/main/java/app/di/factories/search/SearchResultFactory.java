/*
 * Builds a MyPlacesListProvider from a StopRepository and a PlacesAddressRepository. It takes the
 * same two inputs, in the same order, as SearchFactory. Each get call reads both providers anew,
 * so every call returns a separate list provider.
 */
package app.di.factories.search;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchResultFactory implements Factory<MyPlacesListProvider> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the PlacesAddressRepository, which is passed second to MyPlacesListProvider.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;

    public SearchResultFactory(Provider<StopRepository> dataSourceProvider,
                               Provider<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SearchResultFactory create(Provider<StopRepository> dataSourceProvider,
                                             Provider<PlacesAddressRepository> loggerProvider) {
        return new SearchResultFactory(dataSourceProvider, loggerProvider);
    }

    /**
     * Nothing is cached, so any sharing between list providers depends on the held providers.
     */
    @Override public MyPlacesListProvider get() {
        return new MyPlacesListProvider(dataSourceProvider.get(), loggerProvider.get());
    }
}
