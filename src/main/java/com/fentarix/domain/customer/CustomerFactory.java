/*
 * Assembles a CustomerRepository from five injected dependencies: preferences, the customer API,
 * an info mapper, user state streams and a settings resolver. Each provider is stored as given and
 * queried only when get() runs, so building the factory does no dependency work. create() and the
 * public constructor are equivalent entry points, and each get() call constructs a separate
 * repository.
 */
package com.fentarix.domain.customer;

import app.customer.CustomerApi;
import app.auth.state.UserStateStreams;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;

public final class CustomerFactory implements dagger.internal.Factory<CustomerRepository> {
    private final javax.inject.Provider<PreferencesStore> preferencesProvider;
    private final javax.inject.Provider<CustomerApi> customerApiProvider;
    private final javax.inject.Provider<CustomerInfoMapper> customerInfoMapperProvider;
    /**
     * Typed as UserStateStreams whatever its field name says. It fills the fourth constructor
     * argument of CustomerRepository.
     */
    private final javax.inject.Provider<UserStateStreams> logoutProvider;
    private final javax.inject.Provider<SettingsResolver> settingsResolverProvider;

    /**
     * Stores the providers without calling them. A null provider is not rejected here and would
     * only fail with NullPointerException once get() dereferences it.
     */
    public CustomerFactory(javax.inject.Provider<PreferencesStore> preferencesProvider, javax.inject.Provider<CustomerApi> customerApiProvider, javax.inject.Provider<CustomerInfoMapper> customerInfoMapperProvider, javax.inject.Provider<UserStateStreams> logoutProvider, javax.inject.Provider<SettingsResolver> settingsResolverProvider) {
        this.preferencesProvider = preferencesProvider;
        this.customerApiProvider = customerApiProvider;
        this.customerInfoMapperProvider = customerInfoMapperProvider;
        this.logoutProvider = logoutProvider;
        this.settingsResolverProvider = settingsResolverProvider;
    }

    public static CustomerFactory create(javax.inject.Provider<PreferencesStore> preferencesProvider, javax.inject.Provider<CustomerApi> customerApiProvider,
                                         javax.inject.Provider<CustomerInfoMapper> customerInfoMapperProvider, javax.inject.Provider<UserStateStreams> logoutProvider,
                                         javax.inject.Provider<SettingsResolver> settingsResolverProvider){
        // Forwards all five providers unchanged and in the same order to the constructor.
        return new CustomerFactory(preferencesProvider, customerApiProvider, customerInfoMapperProvider, logoutProvider, settingsResolverProvider);

    }
    @Override
    public CustomerRepository get() {

        // Order must follow the CustomerRepository constructor: PreferencesStore, CustomerApi,
        // CustomerInfoMapper, UserStateStreams, SettingsResolver.
        return new CustomerRepository( preferencesProvider.get(),
                customerApiProvider.get(), customerInfoMapperProvider.get(),  logoutProvider.get(), settingsResolverProvider.get());
    }
}
