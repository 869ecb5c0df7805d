package com.fentarix.buses.giftticket.addgiftrecipient;

import app.inject.d_2;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.giftticket.ParcelableRecipientMapper;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

/**
 * Builds AddGiftRecipientViewModel from four providers and pulls a value from each one on every
 * get().
 */
public final class AddGiftRecipientViewModelFactory implements d_2<AddGiftRecipientViewModel> {
    private final e.a.a_2<WalletRepository> walletProvider;

    private final e.a.a_2<AccountManager> accountProvider;

    private final e.a.a_2<ParcelableRecipientMapper> giftTicketProvider;

    private final e.a.a_2<ReactiveProvider> commonProvider;

    public AddGiftRecipientViewModelFactory(
        e.a.a_2<WalletRepository> walletProvider,
        e.a.a_2<AccountManager> accountProvider,
        e.a.a_2<ParcelableRecipientMapper> giftTicketProvider,
        e.a.a_2<ReactiveProvider> commonProvider) {
        
        this.walletProvider = walletProvider;
        
        this.accountProvider = accountProvider;
        
        this.giftTicketProvider = giftTicketProvider;
        
        this.commonProvider = commonProvider;
    }

    public static AddGiftRecipientViewModelFactory create(
        e.a.a_2<WalletRepository> walletProvider,
        e.a.a_2<AccountManager> accountProvider,
        e.a.a_2<ParcelableRecipientMapper> giftTicketProvider,
        e.a.a_2<ReactiveProvider> commonProvider) {
        return new AddGiftRecipientViewModelFactory(walletProvider, accountProvider, giftTicketProvider, commonProvider);
    }

    /**
     * Arguments are positional and must follow AddGiftRecipientViewModel's constructor order:
     * WalletRepository, AccountManager, ParcelableRecipientMapper.
     */
    @Override public AddGiftRecipientViewModel get() {
        AddGiftRecipientViewModel result = new AddGiftRecipientViewModel(
            walletProvider.get(), accountProvider.get(), giftTicketProvider.get());
        // The event tracker is set only after construction, so the ViewModel's constructor cannot
        // use it. The ReactiveProvider feeds this call alone.
        BaseViewModelMembersInjector.injectEventTracker(result, commonProvider.get());
        return result;
}

}
