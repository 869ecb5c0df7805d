package app.cart2;

import app.inject.Provider;

public final class ListenerFactory implements Provider<PromotionRepository> {
    private final javax.inject.Provider<app.cart.CartRepository> stateStoreProvider;

    public ListenerFactory(javax.inject.Provider<app.cart.CartRepository> stateStoreProvider) {
        this.stateStoreProvider = stateStoreProvider;
    }

    public static ListenerFactory create(javax.inject.Provider<app.cart.CartRepository> stateStoreProvider) {
        return new ListenerFactory(stateStoreProvider);
    }

    @Override
    public PromotionRepository get() {
        // Builds a new PromotionRepository per call around whatever app.cart.CartRepository the source returns.
        // Sharing that store is up to the source.
        return new PromotionRepository(stateStoreProvider.get());
    }
}
