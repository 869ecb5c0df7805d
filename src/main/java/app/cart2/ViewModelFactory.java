package app.cart2;

import android.content.Context;

import com.fentarix.domain.common.PreferencesStore;

import app.cart.CartApi;
import app.inject.Provider;
import inject.api.Source;

public final class ViewModelFactory implements Provider<CartRepository> {
    private final Source<Context> contextProvider;
    private final Source<PreferencesStore> commonRepositoryProvider;
    private final Source<CartApi> configProvider;
    private final Source<CartResponseMapper> commandHandlerProvider;
    private final Source<app.cart.CartRepository> stateStoreProvider;
    private final Source<CartMapper> viewStateBuilderProvider;

    /**
     * Field names do not follow their types. configProvider yields the CartApi,
     * commandHandlerProvider the CartResponseMapper, and viewStateBuilderProvider the CartMapper.
     */
    public ViewModelFactory(Source<Context> contextProvider, Source<PreferencesStore> commonRepositoryProvider, Source<CartApi> configProvider, Source<CartResponseMapper> commandHandlerProvider, Source<app.cart.CartRepository> stateStoreProvider, Source<CartMapper> viewStateBuilderProvider) {
        this.contextProvider = contextProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.configProvider = configProvider;
        this.commandHandlerProvider = commandHandlerProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.viewStateBuilderProvider = viewStateBuilderProvider;
    }

    public static ViewModelFactory create(Source<Context> contextProvider, Source<PreferencesStore> commonRepositoryProvider, Source<CartApi> configProvider, Source<CartResponseMapper> commandHandlerProvider, Source<app.cart.CartRepository> stateStoreProvider, Source<CartMapper> viewStateBuilderProvider) {
        return new ViewModelFactory(contextProvider, commonRepositoryProvider, configProvider, commandHandlerProvider, stateStoreProvider, viewStateBuilderProvider);
    }

    @Override
    public CartRepository get() {
        // Arguments must stay in the CartRepository constructor order. Every get resolves all six
        // sources and builds a new repository, so sharing depends on outer scoping.
        return new CartRepository(contextProvider.get(), commonRepositoryProvider.get(), configProvider.get(), commandHandlerProvider.get(), stateStoreProvider.get(), viewStateBuilderProvider.get());
    }
}
