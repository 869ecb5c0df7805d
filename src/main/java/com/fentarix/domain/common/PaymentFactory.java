/*
 * Produces a SettingsResolver by pulling one NullableFlags and one InitDataPreferences from its
 * two providers on each get() call. It passes them to the constructor in that order.
 */
package com.fentarix.domain.common;

public final class PaymentFactory implements dagger.internal.Factory<SettingsResolver> {
    private final javax.inject.Provider<NullableFlags> dataProvider;
    private final javax.inject.Provider<InitDataPreferences> helperProvider;

    public PaymentFactory(javax.inject.Provider<NullableFlags> dataProvider, javax.inject.Provider<InitDataPreferences> helperProvider) {
        this.dataProvider = dataProvider;
        this.helperProvider = helperProvider;
    }

    public static PaymentFactory create(javax.inject.Provider<NullableFlags> dataProvider, javax.inject.Provider<InitDataPreferences> helperProvider){
        return new PaymentFactory(dataProvider,helperProvider);
    }
    @Override
    public SettingsResolver get() {
        // Both providers are queried anew on each call. Whether the arguments are shared or fresh
        // objects depends on the providers handed to create() or the constructor.
        return new SettingsResolver(dataProvider.get(), helperProvider.get());
    }
}
