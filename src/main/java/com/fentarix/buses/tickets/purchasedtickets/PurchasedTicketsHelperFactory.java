package com.fentarix.buses.tickets.purchasedtickets;

import app.inject.d_2;
import com.fentarix.domain.common.SettingsResolver;
import javax.inject.Provider;

/**
 * Produces a new TicketListItemComposer on every get(), using the current SettingsResolver. This
 * is the type PurchasedTicketsViewModelFactory takes as its helper.
 */
public final class PurchasedTicketsHelperFactory implements d_2<TicketListItemComposer> {
    private final Provider<SettingsResolver> commonDependency;

    public PurchasedTicketsHelperFactory(Provider<SettingsResolver> commonDependency) {
        this.commonDependency = commonDependency;
    }

    public static PurchasedTicketsHelperFactory create(Provider<SettingsResolver> commonDependency) {
        return new PurchasedTicketsHelperFactory(commonDependency);
    }

    @Override public TicketListItemComposer get() {
        return new TicketListItemComposer(commonDependency.get());
    }
}
