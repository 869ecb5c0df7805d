package app.di.factories.session;

import app.stop.mapping.NearestStopFinder;
import app.stop.mapping.StopRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * Every get() builds a new StopDeparturesUseCase. Nothing is held between calls beyond the two
 * sources passed in at construction.
 */
public final class SessionFactory implements d_2<StopDeparturesUseCase> {

    private final a_2<StopRepository> dataSourceProvider;
    private final a_2<NearestStopFinder> configProvider;

    public SessionFactory(a_2<StopRepository> dataSourceProvider,
                          a_2<NearestStopFinder> configProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(
            a_2<StopRepository> dataSourceProvider,
            a_2<NearestStopFinder> configProvider) {
        return new SessionFactory(dataSourceProvider, configProvider);
    }

    /**
     * Arguments go in constructor order: the StopRepository first, then the NearestStopFinder.
     */
    @Override public StopDeparturesUseCase get() {
        return new StopDeparturesUseCase(dataSourceProvider.get(), configProvider.get());
    }
}
