package app.di.factories.init;

import dagger.internal.Factory;
import com.fentarix.data.init.InitApi;
import com.fentarix.data.init.model.InitEntity;
import com.fentarix.domain.common.InitDataPreferences;
import io.reactivex.Single;
import javax.inject.Provider;

/**
 * Assembles InitRepository from the init API, the entity mapper, the stored init preferences and a
 * Single of InitEntity.
 */
public final class InitializerFactory implements Factory<InitRepository> {

    private final Provider<InitApi> initDataSourceProvider;
    private final Provider<InitEntityMapper> configProvider;
    private final Provider<InitDataPreferences> sessionHolderProvider;
    private final Provider<Single<InitEntity>> entityStoreProvider;

    public InitializerFactory(Provider<InitApi> initDataSourceProvider,
                              Provider<InitEntityMapper> configProvider,
                              Provider<InitDataPreferences> sessionHolderProvider,
                              Provider<Single<InitEntity>> entityStoreProvider) {
        this.initDataSourceProvider = initDataSourceProvider;
        this.configProvider = configProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.entityStoreProvider = entityStoreProvider;
    }

    public static InitializerFactory create(Provider<InitApi> initDataSourceProvider,
                                            Provider<InitEntityMapper> configProvider,
                                            Provider<InitDataPreferences> sessionHolderProvider,
                                            Provider<Single<InitEntity>> entityStoreProvider) {
        return new InitializerFactory(initDataSourceProvider, configProvider, sessionHolderProvider,
                entityStoreProvider);
    }

    /**
     * Argument order must match the InitRepository constructor: API, mapper, preferences, then the
     * Single value. Each call reads all four sources again and returns a new repository.
     */
    @Override public InitRepository get() {
        return new InitRepository(initDataSourceProvider.get(), configProvider.get(),
                sessionHolderProvider.get(), entityStoreProvider.get());
    }
}
