/*
 * Builds ConfirmGiftRecipientViewModel instances. The wallet and account providers feed its
 * constructor, and the ReactiveProvider goes to the base view-model event-tracker injection.
 * Unlike the add-recipient factory, no recipient mapper is involved.
 */
package com.fentarix.buses.giftticket.confirmgiftrecipient;

import dagger.internal.Factory;

import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;

public final class ConfirmGiftRecipientViewModelFactory implements Factory<ConfirmGiftRecipientViewModel> {
    private final javax.inject.Provider<WalletRepository> walletProvider;

    private final javax.inject.Provider<AccountManager> accountProvider;

    private final javax.inject.Provider<ReactiveProvider> commonProvider;

    public ConfirmGiftRecipientViewModelFactory(
        javax.inject.Provider<WalletRepository> walletProvider,
        javax.inject.Provider<AccountManager> accountProvider,
        javax.inject.Provider<ReactiveProvider> commonProvider) {
        
        this.walletProvider = walletProvider;
        
        this.accountProvider = accountProvider;
        
        this.commonProvider = commonProvider;
    }

    public static ConfirmGiftRecipientViewModelFactory create(
        javax.inject.Provider<WalletRepository> walletProvider,
        javax.inject.Provider<AccountManager> accountProvider,
        javax.inject.Provider<ReactiveProvider> commonProvider) {
        return new ConfirmGiftRecipientViewModelFactory(walletProvider, accountProvider, commonProvider);
    }

    /**
     * Creates a new view model on every call, reading each provider again rather than caching
     * anything in this factory.
     */
    @Override public ConfirmGiftRecipientViewModel get() {
        ConfirmGiftRecipientViewModel result = new ConfirmGiftRecipientViewModel(
            walletProvider.get(), accountProvider.get());
        // Member injection must follow the constructor call, since it writes into the
        // already-built object, so the tracker is not yet set while the constructor runs.
        BaseViewModelMembersInjector.injectEventTracker(result, commonProvider.get());
        return result;
}

}
