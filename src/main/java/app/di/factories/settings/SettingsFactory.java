package app.di.factories.settings;

import app.inject.d_2;

public final class SettingsFactory implements d_2<PaymentTokenMapper> {

    /**
     * Holds no state, so a single shared instance is enough. Each get() still makes a new
     * PaymentTokenMapper.
     */
    private static final SettingsFactory instance = new SettingsFactory();

    public static SettingsFactory getInstance() {
        return instance;
    }

    @Override
    public PaymentTokenMapper get() {
        return new PaymentTokenMapper();
    }
}
