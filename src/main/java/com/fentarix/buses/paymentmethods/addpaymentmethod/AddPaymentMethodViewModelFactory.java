/*
 * Dagger factory that builds a new AddPaymentMethodViewModel on each get() call. Four providers
 * are resolved in field order and passed positionally to the constructor. A fifth, a
 * ReactiveProvider, supplies the event tracker set through the base class afterwards. Providers
 * are stored without being called until get().
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod;

import app.di.factories.settings.PaymentMethodsUseCase;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.customer.CustomerRepository;

import javax.inject.Provider;

public final class AddPaymentMethodViewModelFactory implements Factory<AddPaymentMethodViewModel> {

    /**
     * Despite its name, this yields a PaymentMethodsUseCase. Likewise, resourceProviderProvider
     * yields InitDataPreferences and sessionManagerProvider yields a PreferencesStore, so wire by
     * type and position.
     */
    private final Provider<PaymentMethodsUseCase> cardRepositoryProvider;
    private final Provider<CustomerRepository> customerRepositoryProvider;
    private final Provider<PreferencesStore> sessionManagerProvider;
    private final Provider<InitDataPreferences> resourceProviderProvider;
    private final Provider<ReactiveProvider> messageBusProvider;

    public AddPaymentMethodViewModelFactory(Provider<PaymentMethodsUseCase> cardRepositoryProvider, Provider<CustomerRepository> customerRepositoryProvider, Provider<PreferencesStore> sessionManagerProvider, Provider<InitDataPreferences> resourceProviderProvider, Provider<ReactiveProvider> messageBusProvider) {

        this.cardRepositoryProvider = cardRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.messageBusProvider = messageBusProvider;
    }

    /**
     * Static equivalent of the constructor with the same five providers in the same order.
     */
    public static AddPaymentMethodViewModelFactory create(Provider<PaymentMethodsUseCase> cardRepositoryProvider, Provider<CustomerRepository> customerRepositoryProvider, Provider<PreferencesStore> sessionManagerProvider, Provider<InitDataPreferences> resourceProviderProvider, Provider<ReactiveProvider> messageBusProvider) {
        return new AddPaymentMethodViewModelFactory(cardRepositoryProvider, customerRepositoryProvider, sessionManagerProvider, resourceProviderProvider, messageBusProvider);
    }

    @Override
    public AddPaymentMethodViewModel get() {
        // Argument order must match the view model constructor: use case, customer repository,
        // preferences store, then init-data preferences. Every call resolves each provider anew.
        AddPaymentMethodViewModel instance = new AddPaymentMethodViewModel(cardRepositoryProvider.get(), customerRepositoryProvider.get(), sessionManagerProvider.get(), resourceProviderProvider.get());
        // Injected only after construction, so the constructor runs without a tracker in place.
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
