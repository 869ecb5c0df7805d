package app.di.factories.settings;

import app.payment.PaymentApi;
import app.inject.d_2;
import com.fentarix.domain.common.PreferencesStore;
import e.a.a_2;

/**
 * Builds PaymentMethodsRepository from a PreferencesStore, a PaymentApi and a PaymentTokenMapper.
 */
public final class SettingsStoreFactory implements d_2<PaymentMethodsRepository> {

    private final a_2<PreferencesStore> analyticsProvider;
    private final a_2<PaymentApi> preferencesProvider;
    private final a_2<PaymentTokenMapper> settingsProvider;

    public SettingsStoreFactory(a_2<PreferencesStore> analyticsProvider,
                                a_2<PaymentApi> preferencesProvider,
                                a_2<PaymentTokenMapper> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStoreFactory create(a_2<PreferencesStore> analyticsProvider,
                                              a_2<PaymentApi> preferencesProvider,
                                              a_2<PaymentTokenMapper> settingsProvider) {
        return new SettingsStoreFactory(analyticsProvider, preferencesProvider, settingsProvider);
    }

    /**
     * Arguments follow the constructor order above. Every call returns a fresh repository built
     * from dependencies fetched again.
     */
    @Override public PaymentMethodsRepository get() {
        return new PaymentMethodsRepository(analyticsProvider.get(), preferencesProvider.get(),
                settingsProvider.get());
    }
}
