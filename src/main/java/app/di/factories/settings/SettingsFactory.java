/*
 * Supplies PaymentTokenMapper objects through one shared factory that holds no state; every get
 * call builds a new mapper with no arguments.
 */
package app.di.factories.settings;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<PaymentTokenMapper> {

    private static final SettingsFactory instance = new SettingsFactory();

    public static SettingsFactory getInstance() {
        return instance;
    }

    @Override
    public PaymentTokenMapper get() {
        return new PaymentTokenMapper();
    }
}
