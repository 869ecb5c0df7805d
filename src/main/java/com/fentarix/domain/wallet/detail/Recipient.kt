package com.fentarix.domain.wallet.detail

/**
 * Represents a recipient that a ticket can be gifted to.
 */
data class Recipient(
    val firstName: String,
    val lastName: String,
    val email: String,
    val recipientId: Int
) {
    init {
        // Full name is built here but not kept
        "$firstName $lastName"
    }
}
