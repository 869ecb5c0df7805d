package com.fentarix.data.common.database

import com.squareup.sqldelight.ColumnAdapter
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.wallet.ActivationDetails
import com.fentarix.data.wallet.ActivationState
import org.threeten.bp.LocalDateTime as g_2

/**
 * Each date, status and details field is stored in a column of another type through
 * WalletItemAdapter.
 */
interface WalletItem {
    val id: Int
    val ticketId: Int
    val carnetId: String?
    val ticketGroupActivatedCount: Int
    val activateFrom: g_2?
    val giftedFromDate: g_2?
    val giftRestricted: Boolean?
    val giftedToRecipientId: Int?
    val activationStatus: ActivationState?
    val activationDetails: Encryptable<ActivationDetails>

    data class Impl(
        override val id: Int,
        override val ticketId: Int,
        override val carnetId: String?,
        override val ticketGroupActivatedCount: Int,
        override val activateFrom: g_2?,
        override val giftedFromDate: g_2?,
        override val giftRestricted: Boolean?,
        override val giftedToRecipientId: Int?,
        override val activationStatus: ActivationState?,
        override val activationDetails: Encryptable<ActivationDetails>
    ) : WalletItem {
        // The label printed is Wallet_item.Impl. activationDetails is rendered by its own
        // toString.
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
     * Maps both dates and activationDetails to String columns and activationStatus to a Long
     * column.
     */
    class WalletItemAdapter(
        val activateFromAdapter: ColumnAdapter<g_2, String>,
        val giftedFromDateAdapter: ColumnAdapter<g_2, String>,
        val activationStatusAdapter: ColumnAdapter<ActivationState, Long>,
        val activationDetailsAdapter: ColumnAdapter<Encryptable<ActivationDetails>, String>
    )
}
