/*
 * Builds a PlacesAddressRepository from three injected sources: a PlacesClient,
 * InitDataPreferences and a MyPlacesRepository. The constructor and create() only store the
 * sources, and they are read inside get(). Each get() therefore asks every source again and wraps
 * the results in a new repository.
 */
package app.address;

import com.fentarix.domain.common.InitDataPreferences;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.places.data.MyPlacesRepository;
import app.inject.Provider;

public final class PlacesHelperFactory implements Provider<PlacesAddressRepository> {
    private final javax.inject.Provider<PlacesClient> clientProvider;
    private final javax.inject.Provider<InitDataPreferences> repositoryProvider;
    private final javax.inject.Provider<MyPlacesRepository> configProvider;

    public PlacesHelperFactory(javax.inject.Provider<PlacesClient> clientProvider, javax.inject.Provider<InitDataPreferences> repositoryProvider, javax.inject.Provider<MyPlacesRepository> configProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static PlacesHelperFactory create(javax.inject.Provider<PlacesClient> clientProvider, javax.inject.Provider<InitDataPreferences> repositoryProvider, javax.inject.Provider<MyPlacesRepository> configProvider) {
        return new PlacesHelperFactory(clientProvider, repositoryProvider, configProvider);
    }

    @Override
    public PlacesAddressRepository get() {
        // Java evaluates arguments left to right, so the client source is asked first, then the
        // preferences, then the places repository. Whether the values come back shared is up to
        // each source.
        return new PlacesAddressRepository(clientProvider.get(), repositoryProvider.get(), configProvider.get());
    }
}
