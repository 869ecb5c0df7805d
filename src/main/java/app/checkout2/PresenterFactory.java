/*
 * Builds a CheckoutRepository from a PreferencesStore, a CheckoutApi and a PromotionRepository,
 * each taken from an injected source. Construction only keeps the sources. Every get() reads each
 * source and returns a new CheckoutRepository.
 */
package app.checkout2;

import com.fentarix.domain.common.PreferencesStore;

import app.checkout.CheckoutApi;
import app.cart2.PromotionRepository;

import app.inject.Provider;

public final class PresenterFactory implements Provider<CheckoutRepository> {
    private final javax.inject.Provider<PreferencesStore> commonRepositoryProvider;
    private final javax.inject.Provider<CheckoutApi> connectionStateProvider;
    /**
     * The PromotionRepository type comes from app.cart2. Whether checkout and cart see the same
     * instance depends on the source passed in here.
     */
    private final javax.inject.Provider<PromotionRepository> listenerProvider;

    public PresenterFactory(javax.inject.Provider<PreferencesStore> commonRepositoryProvider, javax.inject.Provider<CheckoutApi> connectionStateProvider, javax.inject.Provider<PromotionRepository> listenerProvider) {
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.connectionStateProvider = connectionStateProvider;
        this.listenerProvider = listenerProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<PreferencesStore> commonRepositoryProvider, javax.inject.Provider<CheckoutApi> connectionStateProvider, javax.inject.Provider<PromotionRepository> listenerProvider) {
        return new PresenterFactory(commonRepositoryProvider, connectionStateProvider, listenerProvider);
    }

    @Override
    public CheckoutRepository get() {
        // The arguments are read in order: preferences first, then the API, then promotions.
        return new CheckoutRepository(commonRepositoryProvider.get(), connectionStateProvider.get(), listenerProvider.get());
    }
}
