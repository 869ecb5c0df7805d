package com.fentarix.domain.wallet;

/**
 * Shared stateless factory; each get() constructs a separate ConnectedRecipientMapper.
 */
public final class WalletDefaultFactory implements dagger.internal.Factory<ConnectedRecipientMapper> {

    private static final WalletDefaultFactory INSTANCE = new WalletDefaultFactory();

    public static WalletDefaultFactory getInstance(){
        return INSTANCE;
    }
    @Override
    public ConnectedRecipientMapper get() {
        return new ConnectedRecipientMapper();
    }
}
