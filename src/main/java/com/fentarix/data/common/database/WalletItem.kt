/*
 * Describes a ticket held in the wallet: its ticket id and optional carnet id, how many of its
 * group are activated, the activation and gift dates, the gift limit and recipient, the activation
 * state, and activation details wrapped in Encryptable. Impl holds one row as a data class.
 * WalletItemAdapter bundles four column adapters that convert the stored Strings and Longs into
 * the date, state and Encryptable types.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.ColumnAdapter
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.wallet.ActivationDetails
import com.fentarix.data.wallet.ActivationState
import org.threeten.bp.LocalDateTime

interface WalletItem {
    val id: Int
    val ticketId: Int
    val carnetId: String?
    val ticketGroupActivatedCount: Int
    /**
     * Both dates are nullable and are stored as Strings through their adapters.
     */
    val activateFrom: LocalDateTime?
    val giftedFromDate: LocalDateTime?
    val giftRestricted: Boolean?
    val giftedToRecipientId: Int?
    val activationStatus: ActivationState?
    val activationDetails: Encryptable<ActivationDetails>

    data class Impl(
        override val id: Int,
        override val ticketId: Int,
        override val carnetId: String?,
        override val ticketGroupActivatedCount: Int,
        override val activateFrom: LocalDateTime?,
        override val giftedFromDate: LocalDateTime?,
        override val giftRestricted: Boolean?,
        override val giftedToRecipientId: Int?,
        override val activationStatus: ActivationState?,
        override val activationDetails: Encryptable<ActivationDetails>
    ) : WalletItem {
        override fun toString(): String = """
        |Wallet_item.Impl [
        |  id: $id
        |  ticketId: $ticketId
        |  carnetId: $carnetId
        |  ticketGroupActivatedCount: $ticketGroupActivatedCount
        |  activateFrom: $activateFrom
        |  giftedFromDate: $giftedFromDate
        |  giftRestricted: $giftRestricted
        |  giftedToRecipientId: $giftedToRecipientId
        |  activationStatus: $activationStatus
        |  activationDetails: $activationDetails
        |]
        """.trimMargin()
    }

    /**
     * activationStatus is stored as a Long and the other three fields as Strings, and each adapter
     * converts between that stored value and the field type.
     */
    class WalletItemAdapter(
        val activateFromAdapter: ColumnAdapter<LocalDateTime, String>,
        val giftedFromDateAdapter: ColumnAdapter<LocalDateTime, String>,
        val activationStatusAdapter: ColumnAdapter<ActivationState, Long>,
        val activationDetailsAdapter: ColumnAdapter<Encryptable<ActivationDetails>, String>
    )
}
