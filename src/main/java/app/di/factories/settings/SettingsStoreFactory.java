/*
 * Builds a PaymentMethodsRepository from a PreferencesStore, a PaymentApi and a
 * PaymentTokenMapper, the type SettingsFactory builds. The constructor and create only store the
 * providers. Each get call reads all three in that order and returns a new repository.
 */
package app.di.factories.settings;

import app.payment.PaymentApi;
import dagger.internal.Factory;
import com.fentarix.domain.common.PreferencesStore;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<PaymentMethodsRepository> {

    /**
     * Supplies the PreferencesStore, which is the repository's first argument.
     */
    private final Provider<PreferencesStore> analyticsProvider;
    /**
     * Supplies the PaymentApi, which is the second argument.
     */
    private final Provider<PaymentApi> preferencesProvider;
    /**
     * Supplies the PaymentTokenMapper, which is the last argument.
     */
    private final Provider<PaymentTokenMapper> settingsProvider;

    public SettingsStoreFactory(Provider<PreferencesStore> analyticsProvider,
                                Provider<PaymentApi> preferencesProvider,
                                Provider<PaymentTokenMapper> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStoreFactory create(Provider<PreferencesStore> analyticsProvider,
                                              Provider<PaymentApi> preferencesProvider,
                                              Provider<PaymentTokenMapper> settingsProvider) {
        return new SettingsStoreFactory(analyticsProvider, preferencesProvider, settingsProvider);
    }

    @Override public PaymentMethodsRepository get() {
        return new PaymentMethodsRepository(analyticsProvider.get(), preferencesProvider.get(),
                settingsProvider.get());
    }
}
