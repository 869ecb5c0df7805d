/*
 * Dagger factory that builds a new CardDetailsViewModel on each get() call. The view model takes
 * no constructor arguments, and its only injected dependency is the base-class event tracker,
 * taken from a ReactiveProvider.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import javax.inject.Provider;

public final class CardDetailsViewModelFactory implements Factory<CardDetailsViewModel> {

    private final Provider<ReactiveProvider> messageBusProvider;

    public CardDetailsViewModelFactory(Provider<ReactiveProvider> messageBusProvider) {
        this.messageBusProvider = messageBusProvider;
    }

    public static CardDetailsViewModelFactory create(Provider<ReactiveProvider> messageBusProvider) {
        return new CardDetailsViewModelFactory(messageBusProvider);
    }

    @Override
    public CardDetailsViewModel get() {
        // The view model is created with no dependencies, and the tracker is set on the next line
        // once the instance exists.
        CardDetailsViewModel instance = new CardDetailsViewModel();
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
