/*
 * Builds a MyPlacesIndexClearer from a StopRepository and a PlacesAddressRepository. Each get call
 * reads both providers in that order and returns a new clearer, and nothing is kept between calls.
 */
package app.di.factories.search;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFactory implements Factory<MyPlacesIndexClearer> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the PlacesAddressRepository, which is the clearer's second constructor argument.
     */
    private final Provider<PlacesAddressRepository> loggerProvider;

    public SearchFactory(Provider<StopRepository> dataSourceProvider,
                         Provider<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SearchFactory create(Provider<StopRepository> dataSourceProvider,
                                       Provider<PlacesAddressRepository> loggerProvider) {
        return new SearchFactory(dataSourceProvider, loggerProvider);
    }

    /**
     * The stop source goes first and the address source second, as the constructor expects.
     */
    @Override public MyPlacesIndexClearer get() {
        return new MyPlacesIndexClearer(dataSourceProvider.get(), loggerProvider.get());
    }
}
