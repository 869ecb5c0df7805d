/*
 * Holds a recipient's account id, names, email and recipient id as plain immutable values.
 */
package com.fentarix.data.wallet

data class PersistableConnectedRecipient(
    val accountId: Long,
    val firstName: String,
    val lastName: String,
    val email: String,
    val recipientId: Int
)
