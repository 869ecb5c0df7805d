package app.geo;

import com.fentarix.buses.common.util.KmlStyleConverter;
import com.fentarix.domain.common.InitDataPreferences;

import app.inject.d_2;

import e.a.a_2;

/**
 * The field names do not follow their types, so go by the types when rewiring.
 */
public final class LocationRepositoryFactory implements d_2<MapDataRepository> {
    private final a_2<app.network.HealthApi> locationApiProvider;
    private final a_2<KmlStyleConverter> geocoderProvider;
    private final a_2<InitDataPreferences> contextProvider;

    public LocationRepositoryFactory(a_2<app.network.HealthApi> locationApiProvider, a_2<KmlStyleConverter> geocoderProvider, a_2<InitDataPreferences> contextProvider) {
        this.locationApiProvider = locationApiProvider;
        this.geocoderProvider = geocoderProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationRepositoryFactory create(a_2<app.network.HealthApi> locationApiProvider, a_2<KmlStyleConverter> geocoderProvider, a_2<InitDataPreferences> contextProvider) {
        return new LocationRepositoryFactory(locationApiProvider, geocoderProvider, contextProvider);
    }

    @Override
    public MapDataRepository get() {
        // Arguments follow MapDataRepository's constructor order: HealthApi, KmlStyleConverter,
        // then InitDataPreferences. Every call makes a new repository.
        return new MapDataRepository(locationApiProvider.get(), geocoderProvider.get(), contextProvider.get());
    }
}
