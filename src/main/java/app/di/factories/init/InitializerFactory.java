package app.di.factories.init;

import app.inject.d_2;
import com.fentarix.data.init.InitApi;
import com.fentarix.data.init.model.InitEntity;
import com.fentarix.domain.common.InitDataPreferences;
import d.a.u;
import e.a.a_2;

/**
 * Assembles InitRepository from the init API, the entity mapper, the stored init preferences and a
 * u of InitEntity.
 */
public final class InitializerFactory implements d_2<InitRepository> {

    private final a_2<InitApi> initDataSourceProvider;
    private final a_2<InitEntityMapper> configProvider;
    private final a_2<InitDataPreferences> sessionHolderProvider;
    private final a_2<u<InitEntity>> entityStoreProvider;

    public InitializerFactory(a_2<InitApi> initDataSourceProvider,
                              a_2<InitEntityMapper> configProvider,
                              a_2<InitDataPreferences> sessionHolderProvider,
                              a_2<u<InitEntity>> entityStoreProvider) {
        this.initDataSourceProvider = initDataSourceProvider;
        this.configProvider = configProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.entityStoreProvider = entityStoreProvider;
    }

    public static InitializerFactory create(a_2<InitApi> initDataSourceProvider,
                                            a_2<InitEntityMapper> configProvider,
                                            a_2<InitDataPreferences> sessionHolderProvider,
                                            a_2<u<InitEntity>> entityStoreProvider) {
        return new InitializerFactory(initDataSourceProvider, configProvider, sessionHolderProvider,
                entityStoreProvider);
    }

    /**
     * Argument order must match the InitRepository constructor: API, mapper, preferences, then the
     * u value. Each call reads all four sources again and returns a new repository.
     */
    @Override public InitRepository get() {
        return new InitRepository(initDataSourceProvider.get(), configProvider.get(),
                sessionHolderProvider.get(), entityStoreProvider.get());
    }
}
