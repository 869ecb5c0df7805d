/*
 * Hands out a new RecipientMapper on every get() call, through one shared factory instance that
 * getInstance() returns.
 */
package com.fentarix.domain.wallet;

public final class WalletSingletonFactory implements dagger.internal.Factory<RecipientMapper> {

    private static final WalletSingletonFactory INSTANCE = new WalletSingletonFactory();

    public static WalletSingletonFactory getInstance(){
        return INSTANCE;
    }

    @Override
    public RecipientMapper get() {
        return new RecipientMapper();
    }
}
