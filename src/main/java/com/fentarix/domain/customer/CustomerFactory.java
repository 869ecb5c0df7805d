package com.fentarix.domain.customer;

import app.customer.CustomerApi;
import app.auth.state.UserStateStreams;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;

/**
 * Assembles a CustomerRepository from five providers, each asked once per get(). Each call yields
 * a new repository.
 */
public final class CustomerFactory implements dagger.internal.Factory<CustomerRepository> {
    private final javax.inject.Provider<PreferencesStore> commonProvider;
    private final javax.inject.Provider<CustomerApi> settingsProvider;
    private final javax.inject.Provider<CustomerInfoMapper> customerProvider;
    private final javax.inject.Provider<UserStateStreams> sessionProvider;
    private final javax.inject.Provider<SettingsResolver> paymentProvider;

    public CustomerFactory(javax.inject.Provider<PreferencesStore> commonProvider, javax.inject.Provider<CustomerApi> settingsProvider, javax.inject.Provider<CustomerInfoMapper> customerProvider, javax.inject.Provider<UserStateStreams> sessionProvider, javax.inject.Provider<SettingsResolver> paymentProvider) {
        this.commonProvider = commonProvider;
        this.settingsProvider = settingsProvider;
        this.customerProvider = customerProvider;
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
    }

    public static CustomerFactory create(javax.inject.Provider<PreferencesStore> commonProvider, javax.inject.Provider<CustomerApi> settingsProvider,
                                         javax.inject.Provider<CustomerInfoMapper> customerProvider, javax.inject.Provider<UserStateStreams> sessionProvider,
                                         javax.inject.Provider<SettingsResolver> paymentProvider){
        return new CustomerFactory(commonProvider, settingsProvider, customerProvider, sessionProvider, paymentProvider);

    }
    @Override
    public CustomerRepository get() {

        // Order must follow the CustomerRepository constructor: PreferencesStore, CustomerApi,
        // CustomerInfoMapper, UserStateStreams, SettingsResolver. The field names do not describe
        // these types.
        return new CustomerRepository( commonProvider.get(),
                settingsProvider.get(), customerProvider.get(),  sessionProvider.get(), paymentProvider.get());
    }
}
