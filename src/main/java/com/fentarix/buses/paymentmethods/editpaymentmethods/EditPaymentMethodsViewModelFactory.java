/*
 * Builds EditPaymentMethodsViewModel instances for dependency injection. The factory holds eight
 * Providers, and get() asks seven of them for values. It passes those values to the view model
 * constructor by parameter position, and only then hands the eighth, a ReactiveProvider, to
 * BaseViewModelMembersInjector.injectEventTracker on the new instance. Each call to get() yields a
 * fresh view model; whether the dependencies behind it are shared between calls depends on the
 * Providers themselves.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods;

import android.content.Context;

import app.di.factories.init.DensityInitLoader;
import app.di.factories.settings.PaymentMethodsRepository;
import app.di.factories.settings.PaymentMethodsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.customer.CustomerRepository;

public final class EditPaymentMethodsViewModelFactory implements Factory<EditPaymentMethodsViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<CustomerRepository> customerProvider;
    private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    private final Provider<PaymentMethodsUseCase> paymentMethodsInteractorProvider;
    private final Provider<PreferencesStore> accountProvider;
    private final Provider<SettingsResolver> settingsProvider;
    private final Provider<DensityInitLoader> walletProvider;
    /**
     * Not a constructor argument of the view model; it is read only after construction, for the
     * event tracker injection in get().
     */
    private final Provider<ReactiveProvider> viewModelHelperProvider;

    /**
     * Stores the Providers without checking them, so a null Provider is noticed only when get()
     * calls it and throws a NullPointerException.
     */
    public EditPaymentMethodsViewModelFactory(Provider<Context> contextProvider, Provider<CustomerRepository> customerProvider,
                                              Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
                                              Provider<PaymentMethodsUseCase> paymentMethodsInteractorProvider,
                                              Provider<PreferencesStore> accountProvider, Provider<SettingsResolver> settingsProvider,
                                              Provider<DensityInitLoader> walletProvider, Provider<ReactiveProvider> viewModelHelperProvider) {
        this.contextProvider = contextProvider;
        this.customerProvider = customerProvider;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
        this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
        this.walletProvider = walletProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
    }

    /**
     * Forwards its arguments unchanged, in the same order, to the constructor, with no caching, so
     * each call yields a distinct factory.
     */
    public static EditPaymentMethodsViewModelFactory create(Provider<Context> contextProvider, Provider<CustomerRepository> customerProvider,
                                                            Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
                                                            Provider<PaymentMethodsUseCase> paymentMethodsInteractorProvider,
                                                            Provider<PreferencesStore> accountProvider, Provider<SettingsResolver> settingsProvider,
                                                            Provider<DensityInitLoader> walletProvider, Provider<ReactiveProvider> viewModelHelperProvider) {
        return new EditPaymentMethodsViewModelFactory(contextProvider, customerProvider, paymentMethodsRepositoryProvider, paymentMethodsInteractorProvider, accountProvider, settingsProvider, walletProvider, viewModelHelperProvider);
    }

    @Override
    public EditPaymentMethodsViewModel get() {
        // The Provider.get() calls run left to right, so the Context is fetched first and the
        // DensityInitLoader last. The argument positions must match the view model constructor's
        // parameters, which here are all of distinct types.
        EditPaymentMethodsViewModel instance = new EditPaymentMethodsViewModel(contextProvider.get(), customerProvider.get(), paymentMethodsRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), accountProvider.get(), settingsProvider.get(), walletProvider.get());
        // Runs after the constructor returns, so the view model's constructor runs without the
        // injected ReactiveProvider; this step cannot move earlier because it needs the instance.
        BaseViewModelMembersInjector.injectEventTracker(instance, viewModelHelperProvider.get());
        return instance;
    }
}
