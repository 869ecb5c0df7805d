package app.cart2;

import app.mobile.core.cart.CartStore;
import app.inject.Provider;
import inject.api.Source;

public final class ListenerFactory implements Provider<PromotionRepository> {
    private final Source<CartStore> stateStoreProvider;

    public ListenerFactory(Source<CartStore> stateStoreProvider) {
        this.stateStoreProvider = stateStoreProvider;
    }

    public static ListenerFactory create(Source<CartStore> stateStoreProvider) {
        return new ListenerFactory(stateStoreProvider);
    }

    @Override
    public PromotionRepository get() {
        // Builds a new PromotionRepository per call around whatever CartStore the source returns.
        // Sharing that store is up to the source.
        return new PromotionRepository(stateStoreProvider.get());
    }
}
