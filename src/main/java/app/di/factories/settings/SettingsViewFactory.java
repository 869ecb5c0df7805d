/*
 * Builds a new PaymentMethodsUseCase on each get call around the PaymentMethodsRepository, the
 * type SettingsStoreFactory builds, that the held provider returns.
 */
package app.di.factories.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewFactory implements Factory<PaymentMethodsUseCase> {

    private final Provider<PaymentMethodsRepository> settingsStoreProvider;

    public SettingsViewFactory(Provider<PaymentMethodsRepository> settingsStoreProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static SettingsViewFactory create(Provider<PaymentMethodsRepository> settingsStoreProvider) {
        return new SettingsViewFactory(settingsStoreProvider);
    }

    @Override public PaymentMethodsUseCase get() {
        return new PaymentMethodsUseCase(settingsStoreProvider.get());
    }
}
