package app.di.factories.search;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

public final class SearchFactory implements d_2<MyPlacesIndexClearer> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;

    public SearchFactory(a_2<StopRepository> dataSourceProvider,
                         a_2<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SearchFactory create(a_2<StopRepository> dataSourceProvider,
                                       a_2<PlacesAddressRepository> loggerProvider) {
        return new SearchFactory(dataSourceProvider, loggerProvider);
    }

    /**
     * Returns a new MyPlacesIndexClearer on each call. It passes the StopRepository first and the
     * PlacesAddressRepository second, as its constructor expects.
     */
    @Override public MyPlacesIndexClearer get() {
        return new MyPlacesIndexClearer(dataSourceProvider.get(), loggerProvider.get());
    }
}
