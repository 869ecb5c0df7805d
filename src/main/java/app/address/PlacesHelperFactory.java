package app.address;

import com.fentarix.domain.common.InitDataPreferences;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.places.data.MyPlacesRepository;
import app.inject.Provider;
import inject.api.Source;

public final class PlacesHelperFactory implements Provider<PlacesAddressRepository> {
    private final Source<PlacesClient> clientProvider;
    private final Source<InitDataPreferences> repositoryProvider;
    private final Source<MyPlacesRepository> configProvider;

    /**
     * Sources are only stored here. None of them is read until get runs.
     */
    public PlacesHelperFactory(Source<PlacesClient> clientProvider, Source<InitDataPreferences> repositoryProvider, Source<MyPlacesRepository> configProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static PlacesHelperFactory create(Source<PlacesClient> clientProvider, Source<InitDataPreferences> repositoryProvider, Source<MyPlacesRepository> configProvider) {
        return new PlacesHelperFactory(clientProvider, repositoryProvider, configProvider);
    }

    @Override
    public PlacesAddressRepository get() {
        // Argument order must match the PlacesAddressRepository constructor: places client,
        // InitDataPreferences, MyPlacesRepository. repositoryProvider supplies the preferences and
        // configProvider the repository.
        return new PlacesAddressRepository(clientProvider.get(), repositoryProvider.get(), configProvider.get());
    }
}
