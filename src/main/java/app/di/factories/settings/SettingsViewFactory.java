package app.di.factories.settings;

import app.inject.d_2;
import e.a.a_2;

public final class SettingsViewFactory implements d_2<PaymentMethodsUseCase> {

    private final a_2<PaymentMethodsRepository> settingsStoreProvider;

    public SettingsViewFactory(a_2<PaymentMethodsRepository> settingsStoreProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static SettingsViewFactory create(a_2<PaymentMethodsRepository> settingsStoreProvider) {
        return new SettingsViewFactory(settingsStoreProvider);
    }

    /**
     * Each call wraps the PaymentMethodsRepository obtained at that moment in a new
     * PaymentMethodsUseCase.
     */
    @Override public PaymentMethodsUseCase get() {
        return new PaymentMethodsUseCase(settingsStoreProvider.get());
    }
}
