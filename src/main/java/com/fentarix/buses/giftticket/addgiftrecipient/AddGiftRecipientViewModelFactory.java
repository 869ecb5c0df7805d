/*
 * Builds AddGiftRecipientViewModel instances from four injected providers. Three supply the
 * constructor arguments, and the fourth supplies the ReactiveProvider that is passed to the base
 * view-model event-tracker injection step. The static create method and the public constructor do
 * the same thing, and get does all the work each time it is called.
 */
package com.fentarix.buses.giftticket.addgiftrecipient;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.giftticket.ParcelableRecipientMapper;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

public final class AddGiftRecipientViewModelFactory implements Factory<AddGiftRecipientViewModel> {
    private final javax.inject.Provider<WalletRepository> walletProvider;

    private final javax.inject.Provider<AccountManager> accountProvider;

    private final javax.inject.Provider<ParcelableRecipientMapper> giftTicketProvider;

    private final javax.inject.Provider<ReactiveProvider> commonProvider;

    public AddGiftRecipientViewModelFactory(
        javax.inject.Provider<WalletRepository> walletProvider,
        javax.inject.Provider<AccountManager> accountProvider,
        javax.inject.Provider<ParcelableRecipientMapper> giftTicketProvider,
        javax.inject.Provider<ReactiveProvider> commonProvider) {
        
        this.walletProvider = walletProvider;
        
        this.accountProvider = accountProvider;
        
        this.giftTicketProvider = giftTicketProvider;
        
        this.commonProvider = commonProvider;
    }

    public static AddGiftRecipientViewModelFactory create(
        javax.inject.Provider<WalletRepository> walletProvider,
        javax.inject.Provider<AccountManager> accountProvider,
        javax.inject.Provider<ParcelableRecipientMapper> giftTicketProvider,
        javax.inject.Provider<ReactiveProvider> commonProvider) {
        return new AddGiftRecipientViewModelFactory(walletProvider, accountProvider, giftTicketProvider, commonProvider);
    }

    /**
     * Each call asks every provider again and builds a new view model, so whether dependencies are
     * shared is decided by the providers' own bindings, not by this factory.
     */
    @Override public AddGiftRecipientViewModel get() {
        AddGiftRecipientViewModel result = new AddGiftRecipientViewModel(
            walletProvider.get(), accountProvider.get(), giftTicketProvider.get());
        // Runs after construction because it sets a member on the finished object, so the view
        // model's constructor cannot rely on the tracker being present.
        BaseViewModelMembersInjector.injectEventTracker(result, commonProvider.get());
        return result;
}

}
