/*
 * Holds one shared factory instance that returns a new ParcelableRecipientMapper on every get call
 * and keeps no other state.
 */
package com.fentarix.buses.giftticket;

import dagger.internal.Factory;

public final class GiftTicketFactory implements Factory<ParcelableRecipientMapper> {
    private static final GiftTicketFactory instance = new GiftTicketFactory();

    public static GiftTicketFactory getInstance() {
        return instance;
    }

    @Override
    public ParcelableRecipientMapper get() {
        return new ParcelableRecipientMapper();
    }

}
