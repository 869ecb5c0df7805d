package com.fentarix.domain.customer;

import app.customer.CustomerApi;
import app.auth.state.UserStateStreams;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;

/**
 * Assembles a CustomerRepository from five providers, each asked once per get(). Each call yields
 * a new repository.
 */
public final class CustomerFactory implements c.c.d_2<CustomerRepository> {
    private final e.a.a_2<PreferencesStore> commonProvider;
    private final e.a.a_2<CustomerApi> settingsProvider;
    private final e.a.a_2<CustomerInfoMapper> customerProvider;
    private final e.a.a_2<UserStateStreams> sessionProvider;
    private final e.a.a_2<SettingsResolver> paymentProvider;

    public CustomerFactory(e.a.a_2<PreferencesStore> commonProvider, e.a.a_2<CustomerApi> settingsProvider, e.a.a_2<CustomerInfoMapper> customerProvider, e.a.a_2<UserStateStreams> sessionProvider, e.a.a_2<SettingsResolver> paymentProvider) {
        this.commonProvider = commonProvider;
        this.settingsProvider = settingsProvider;
        this.customerProvider = customerProvider;
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
    }

    public static CustomerFactory create(e.a.a_2<PreferencesStore> commonProvider, e.a.a_2<CustomerApi> settingsProvider,
                                         e.a.a_2<CustomerInfoMapper> customerProvider, e.a.a_2<UserStateStreams> sessionProvider,
                                         e.a.a_2<SettingsResolver> paymentProvider){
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
