/*
 * Builds a MapDataRepository from a HealthApi, a KmlStyleConverter and an InitDataPreferences,
 * passed to the constructor in that order. Each is pulled from its provider on every get().
 */
package app.geo;

import com.fentarix.buses.common.util.KmlStyleConverter;
import com.fentarix.domain.common.InitDataPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<MapDataRepository> {
    private final Provider<app.network.HealthApi> locationApiProvider;
    /**
     * Supplies the KmlStyleConverter passed second to the constructor.
     */
    private final Provider<KmlStyleConverter> geocoderProvider;
    /**
     * Supplies the InitDataPreferences passed third to the constructor.
     */
    private final Provider<InitDataPreferences> contextProvider;

    public LocationRepositoryFactory(Provider<app.network.HealthApi> locationApiProvider, Provider<KmlStyleConverter> geocoderProvider, Provider<InitDataPreferences> contextProvider) {
        this.locationApiProvider = locationApiProvider;
        this.geocoderProvider = geocoderProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationRepositoryFactory create(Provider<app.network.HealthApi> locationApiProvider, Provider<KmlStyleConverter> geocoderProvider, Provider<InitDataPreferences> contextProvider) {
        return new LocationRepositoryFactory(locationApiProvider, geocoderProvider, contextProvider);
    }

    @Override
    public MapDataRepository get() {
        // A new repository is built on each call. Only the providers decide whether its three
        // inputs are shared with earlier repositories.
        return new MapDataRepository(locationApiProvider.get(), geocoderProvider.get(), contextProvider.get());
    }
}
