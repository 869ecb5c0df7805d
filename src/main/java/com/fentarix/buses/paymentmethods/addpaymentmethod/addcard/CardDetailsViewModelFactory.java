package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard;

import app.inject.d_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.common.rx.ReactiveProvider;

import e.a.a_2;

/**
 * CardDetailsViewModel takes no constructor arguments. Its only dependency, the event tracker, is
 * set right after construction on each get().
 */
public final class CardDetailsViewModelFactory implements d_2<CardDetailsViewModel> {

    private final a_2<ReactiveProvider> messageBusProvider;

    public CardDetailsViewModelFactory(a_2<ReactiveProvider> messageBusProvider) {
        this.messageBusProvider = messageBusProvider;
    }

    public static CardDetailsViewModelFactory create(a_2<ReactiveProvider> messageBusProvider) {
        return new CardDetailsViewModelFactory(messageBusProvider);
    }

    @Override
    public CardDetailsViewModel get() {
        CardDetailsViewModel instance = new CardDetailsViewModel();
        BaseViewModelMembersInjector.injectEventTracker(instance, messageBusProvider.get());
        return instance;
    }
}
