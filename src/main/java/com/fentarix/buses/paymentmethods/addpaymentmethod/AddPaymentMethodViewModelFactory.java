package com.fentarix.buses.paymentmethods.addpaymentmethod;

import app.di.factories.settings.PaymentMethodsUseCase;

import app.inject.d_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.customer.CustomerRepository;

import e.a.a_2;

/**
 * Builds a new AddPaymentMethodViewModel on each get() from four constructor dependencies, then
 * sets the event tracker.
 */
public final class AddPaymentMethodViewModelFactory implements d_2<AddPaymentMethodViewModel> {

    /**
     * Identified by type: cardRepositoryProvider supplies a PaymentMethodsUseCase, and
     * resourceProviderProvider supplies an InitDataPreferences.
     */
    private final a_2<PaymentMethodsUseCase> cardRepositoryProvider;
    private final a_2<CustomerRepository> customerRepositoryProvider;
    private final a_2<PreferencesStore> sessionManagerProvider;
    private final a_2<InitDataPreferences> resourceProviderProvider;
    private final a_2<ReactiveProvider> messageBusProvider;

    public AddPaymentMethodViewModelFactory(a_2<PaymentMethodsUseCase> cardRepositoryProvider, a_2<CustomerRepository> customerRepositoryProvider, a_2<PreferencesStore> sessionManagerProvider, a_2<InitDataPreferences> resourceProviderProvider, a_2<ReactiveProvider> messageBusProvider) {

        this.cardRepositoryProvider = cardRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.messageBusProvider = messageBusProvider;
    }

    public static AddPaymentMethodViewModelFactory create(a_2<PaymentMethodsUseCase> cardRepositoryProvider, a_2<CustomerRepository> customerRepositoryProvider, a_2<PreferencesStore> sessionManagerProvider, a_2<InitDataPreferences> resourceProviderProvider, a_2<ReactiveProvider> messageBusProvider) {
        return new AddPaymentMethodViewModelFactory(cardRepositoryProvider, customerRepositoryProvider, sessionManagerProvider, resourceProviderProvider, messageBusProvider);
    }

    @Override
    public AddPaymentMethodViewModel get() {
        // Argument order must match the constructor: PaymentMethodsUseCase, CustomerRepository,
        // PreferencesStore, InitDataPreferences.
        AddPaymentMethodViewModel instance = new AddPaymentMethodViewModel(cardRepositoryProvider.get(), customerRepositoryProvider.get(), sessionManagerProvider.get(), resourceProviderProvider.get());
        // Runs after construction, so the constructor cannot see the tracker.
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
