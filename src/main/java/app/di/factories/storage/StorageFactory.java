package app.di.factories.storage;

import app.address.PlacesAddressRepository;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

public final class StorageFactory implements d_2<RecentSearchDeleter> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<PlacesAddressRepository> loggerProvider;

    public StorageFactory(a_2<StopRepository> dataSourceProvider,
                          a_2<PlacesAddressRepository> loggerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static StorageFactory create(a_2<StopRepository> dataSourceProvider,
                                        a_2<PlacesAddressRepository> loggerProvider) {
        return new StorageFactory(dataSourceProvider, loggerProvider);
    }

    /**
     * Each call builds a new RecentSearchDeleter. It passes the StopRepository first and the
     * PlacesAddressRepository second to match its constructor.
     */
    @Override public RecentSearchDeleter get() {
        return new RecentSearchDeleter(dataSourceProvider.get(), loggerProvider.get());
    }
}
