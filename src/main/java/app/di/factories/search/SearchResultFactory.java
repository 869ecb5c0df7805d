package app.di.factories.search;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

public final class SearchResultFactory implements d_2<MyPlacesListProvider> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;

    public SearchResultFactory(a_2<StopRepository> dataSourceProvider,
                               a_2<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SearchResultFactory create(a_2<StopRepository> dataSourceProvider,
                                             a_2<PlacesAddressRepository> loggerProvider) {
        return new SearchResultFactory(dataSourceProvider, loggerProvider);
    }

    /**
     * Returns a new MyPlacesListProvider on each call. It passes the StopRepository first and the
     * PlacesAddressRepository second, matching the constructor's parameter order.
     */
    @Override public MyPlacesListProvider get() {
        return new MyPlacesListProvider(dataSourceProvider.get(), loggerProvider.get());
    }
}
