/*
 * Builds a StopDeparturesUseCase from a StopRepository and a NearestStopFinder. The constructor
 * and create only store the two providers. Each get call reads both, stop repository first, and
 * returns a new use case.
 */
package app.di.factories.session;

import app.stop.mapping.NearestStopFinder;
import app.stop.mapping.StopRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<StopDeparturesUseCase> {

    private final Provider<StopRepository> dataSourceProvider;
    /**
     * Supplies the NearestStopFinder, which is the use case's second constructor argument.
     */
    private final Provider<NearestStopFinder> configProvider;

    public SessionFactory(Provider<StopRepository> dataSourceProvider,
                          Provider<NearestStopFinder> configProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(
            Provider<StopRepository> dataSourceProvider,
            Provider<NearestStopFinder> configProvider) {
        return new SessionFactory(dataSourceProvider, configProvider);
    }

    @Override public StopDeparturesUseCase get() {
        return new StopDeparturesUseCase(dataSourceProvider.get(), configProvider.get());
    }
}
