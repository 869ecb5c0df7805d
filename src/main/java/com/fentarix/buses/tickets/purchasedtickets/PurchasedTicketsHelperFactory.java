/*
 * Dagger factory that builds a TicketListItemComposer from a SettingsResolver provider. Because
 * dagger.internal.Factory extends Provider, an instance of this factory can serve as the
 * Provider<TicketListItemComposer> that PurchasedTicketsViewModelFactory takes.
 */
package com.fentarix.buses.tickets.purchasedtickets;

import dagger.internal.Factory;
import com.fentarix.domain.common.SettingsResolver;
import javax.inject.Provider;

public final class PurchasedTicketsHelperFactory implements Factory<TicketListItemComposer> {
    private final Provider<SettingsResolver> commonDependency;

    public PurchasedTicketsHelperFactory(Provider<SettingsResolver> commonDependency) {
        this.commonDependency = commonDependency;
    }

    public static PurchasedTicketsHelperFactory create(Provider<SettingsResolver> commonDependency) {
        return new PurchasedTicketsHelperFactory(commonDependency);
    }

    /**
     * Builds a new composer on every call, resolving the SettingsResolver each time.
     */
    @Override public TicketListItemComposer get() {
        return new TicketListItemComposer(commonDependency.get());
    }
}
