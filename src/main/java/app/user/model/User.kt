/*
 * Immutable user record holding identity, account identifiers, login, block and consent flags, and
 * owned tickets; as a data class it gets value equality and copy().
 */
package app.user.model

import com.fentarix.domain.wallet.detail.UserTicket

/**
 * Only displayName is nullable; every other field must be supplied with a non-null value.
 */
data class User(
    val id: Long,
    val email: String,
    val firstName: String,
    val surname: String,
    val displayName: String?,
    val isBlocked: Boolean,
    val isLoggedIn: Boolean,
    val isRegistered: Boolean,
    val isActivated: Boolean,
    val isTermsAccepted: Boolean,
    val isNewsAccepted: Boolean,
    val isTravelUpdatesAccepted: Boolean,
    val isWalletUpdatesAccepted: Boolean,
    val isOverSixteen: Boolean,
    val notificationPrompt: Long,
    val lastOfflineDate: Long,
    val installId: String,
    val customerId: String,
    val accountId: Int,
    val ownedTicket: List<UserTicket>
)
