/*
 * Outcome of activating one wallet item. Both cases carry its id, and the sealed base keeps
 * when-expressions exhaustive.
 */
package com.fentarix.domain.wallet

sealed class WalletActivationResult {
    abstract val walletItemId: String

    data class Success(
        override val walletItemId: String,
        val activatedAt: String?
    ) : WalletActivationResult()

    data class Error(
        override val walletItemId: String,
        val reason: String?
    ) : WalletActivationResult()
}
