/*
 * Pairs a Recipient with the numeric account it is connected to.
 */
package com.fentarix.domain.wallet.detail

data class ConnectedRecipient(
        val accountId: Long,
        val recipient: Recipient
)
