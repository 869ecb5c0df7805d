package com.fentarix.domain.common;

/**
 * Builds a SettingsResolver from a NullableFlags and an InitDataPreferences. Both providers are
 * asked again on every get(), so nothing is cached here.
 */
public final class PaymentFactory implements c.c.d_2<SettingsResolver> {
    private final e.a.a_2<NullableFlags> dataProvider;
    private final e.a.a_2<InitDataPreferences> helperProvider;

    public PaymentFactory(e.a.a_2<NullableFlags> dataProvider, e.a.a_2<InitDataPreferences> helperProvider) {
        this.dataProvider = dataProvider;
        this.helperProvider = helperProvider;
    }

    public static PaymentFactory create(e.a.a_2<NullableFlags> dataProvider, e.a.a_2<InitDataPreferences> helperProvider){
        return new PaymentFactory(dataProvider,helperProvider);
    }
    @Override
    public SettingsResolver get() {
        // Argument order must match the SettingsResolver constructor.
        return new SettingsResolver(dataProvider.get(), helperProvider.get());
    }
}
