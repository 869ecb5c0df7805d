/*
 * Assembles the app.cart2 CartRepository from six injected sources: an Android Context, a
 * PreferencesStore, a CartApi, a CartResponseMapper, the app.cart CartRepository and a CartMapper.
 * The constructor and create() only store the sources, so nothing is resolved until get() is
 * called. Each get() resolves all six and returns a new repository.
 */
package app.cart2;

import android.content.Context;

import com.fentarix.domain.common.PreferencesStore;

import app.cart.CartApi;
import app.inject.Provider;

public final class ViewModelFactory implements Provider<CartRepository> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PreferencesStore> commonRepositoryProvider;
    private final javax.inject.Provider<CartApi> configProvider;
    private final javax.inject.Provider<CartResponseMapper> commandHandlerProvider;
    /**
     * This source yields the app.cart CartRepository, which is a different type from the app.cart2
     * CartRepository this factory returns; the fully qualified name keeps the two apart.
     */
    private final javax.inject.Provider<app.cart.CartRepository> stateStoreProvider;
    private final javax.inject.Provider<CartMapper> viewStateBuilderProvider;

    public ViewModelFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PreferencesStore> commonRepositoryProvider, javax.inject.Provider<CartApi> configProvider, javax.inject.Provider<CartResponseMapper> commandHandlerProvider, javax.inject.Provider<app.cart.CartRepository> stateStoreProvider, javax.inject.Provider<CartMapper> viewStateBuilderProvider) {
        this.contextProvider = contextProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.configProvider = configProvider;
        this.commandHandlerProvider = commandHandlerProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.viewStateBuilderProvider = viewStateBuilderProvider;
    }

    public static ViewModelFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PreferencesStore> commonRepositoryProvider, javax.inject.Provider<CartApi> configProvider, javax.inject.Provider<CartResponseMapper> commandHandlerProvider, javax.inject.Provider<app.cart.CartRepository> stateStoreProvider, javax.inject.Provider<CartMapper> viewStateBuilderProvider) {
        return new ViewModelFactory(contextProvider, commonRepositoryProvider, configProvider, commandHandlerProvider, stateStoreProvider, viewStateBuilderProvider);
    }

    @Override
    public CartRepository get() {
        // The sources are read left to right in constructor order, with one get() each. A source
        // that throws stops the build before the repository is created.
        return new CartRepository(contextProvider.get(), commonRepositoryProvider.get(), configProvider.get(), commandHandlerProvider.get(), stateStoreProvider.get(), viewStateBuilderProvider.get());
    }
}
