/*
 * Assembles PurchasedTicketsViewModel instances for Dagger from twelve providers. Eleven are
 * resolved in get(), left to right, and passed by position to the view model's constructor; among
 * them is the TicketListItemComposer provider, which PurchasedTicketsHelperFactory can fill. The
 * twelfth supplies a ReactiveProvider that BaseViewModelMembersInjector.injectEventTracker applies
 * to the finished instance, so construction and member injection happen in that order within one
 * get() call. Storing providers defers every lookup until get().
 */
package com.fentarix.buses.tickets.purchasedtickets;

import app.location.LocationRepository;
import app.auth.state.UserStateProvider;
import app.auth.state.UserStateStreams;
import app.cart2.CartRepository;
import app.journey2.JourneyRepository;
import app.tickets.repo.TicketRepository;
import dagger.internal.Factory;
import com.fentarix.buses.common.base.BaseViewModelMembersInjector;
import com.fentarix.buses.tickets.activation.state.TicketActivator;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletRepository;
import javax.inject.Provider;

public final class PurchasedTicketsViewModelFactory implements Factory<PurchasedTicketsViewModel> {
    private final Provider<WalletRepository> walletRepository;
    /**
     * Resolved once per get() call. Whether that yields a fresh TicketListItemComposer depends on
     * the bound provider; PurchasedTicketsHelperFactory, for example, builds a new one on each
     * call.
     */
    private final Provider<TicketListItemComposer> helper;
    private final Provider<TicketActivator> activationRepository;
    private final Provider<AccountManager> accountRepository;
    private final Provider<TicketRepository> ticketsRepository;
    private final Provider<CartRepository> fareRepository;
    private final Provider<JourneyRepository> cardRepository;
    private final Provider<LocationRepository> zoneRepository;
    private final Provider<SettingsResolver> commonDependency;
    private final Provider<UserStateProvider> cardSettings;
    private final Provider<UserStateStreams> cardSettingsProvider;
    /**
     * Used only for injectEventTracker, never passed to the constructor.
     */
    private final Provider<ReactiveProvider> errorHandler;

    /**
     * Assigns the providers without null checks; a missing one fails with a NullPointerException
     * at get(), not here.
     */
    public PurchasedTicketsViewModelFactory(
            Provider<WalletRepository> walletRepository,
            Provider<TicketListItemComposer> helper,
            Provider<TicketActivator> activationRepository,
            Provider<AccountManager> accountRepository,
            Provider<TicketRepository> ticketsRepository,
            Provider<CartRepository> fareRepository,
            Provider<JourneyRepository> cardRepository,
            Provider<LocationRepository> zoneRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<UserStateProvider> cardSettings,
            Provider<UserStateStreams> cardSettingsProvider,
            Provider<ReactiveProvider> errorHandler) {
        this.walletRepository = walletRepository;
        this.helper = helper;
        this.activationRepository = activationRepository;
        this.accountRepository = accountRepository;
        this.ticketsRepository = ticketsRepository;
        this.fareRepository = fareRepository;
        this.cardRepository = cardRepository;
        this.zoneRepository = zoneRepository;
        this.commonDependency = commonDependency;
        this.cardSettings = cardSettings;
        this.cardSettingsProvider = cardSettingsProvider;
        this.errorHandler = errorHandler;
    }

    /**
     * Static counterpart to the constructor, with the identical twelve-parameter order.
     */
    public static PurchasedTicketsViewModelFactory create(
            Provider<WalletRepository> walletRepository,
            Provider<TicketListItemComposer> helper,
            Provider<TicketActivator> activationRepository,
            Provider<AccountManager> accountRepository,
            Provider<TicketRepository> ticketsRepository,
            Provider<CartRepository> fareRepository,
            Provider<JourneyRepository> cardRepository,
            Provider<LocationRepository> zoneRepository,
            Provider<SettingsResolver> commonDependency,
            Provider<UserStateProvider> cardSettings,
            Provider<UserStateStreams> cardSettingsProvider,
            Provider<ReactiveProvider> errorHandler) {
        return new PurchasedTicketsViewModelFactory(
                walletRepository,
                helper,
                activationRepository,
                accountRepository,
                ticketsRepository,
                fareRepository,
                cardRepository,
                zoneRepository,
                commonDependency,
                cardSettings,
                cardSettingsProvider,
                errorHandler);
    }

    /**
     * The argument order must mirror the view model constructor's parameters. Evaluation runs left
     * to right, so if one provider throws, later ones are never asked and no view model is
     * returned.
     */
    @Override public PurchasedTicketsViewModel get() {
        PurchasedTicketsViewModel instance =
                new PurchasedTicketsViewModel(
                        walletRepository.get(),
                        helper.get(),
                        activationRepository.get(),
                        accountRepository.get(),
                        ticketsRepository.get(),
                        fareRepository.get(),
                        cardRepository.get(),
                        zoneRepository.get(),
                        commonDependency.get(),
                        cardSettings.get(),
                        cardSettingsProvider.get()
                );
        // Injected after construction and before return, so the returned view model already holds
        // the tracker.
        BaseViewModelMembersInjector.injectEventTracker(instance, errorHandler.get());
        return instance;
    }
}
