/*
 * Lists the queries on wallet items. Reads return a Query of WalletItem. Writes insert a row,
 * change its activation state and details, set a gift recipient, or delete one row or all rows.
 * Status filters and updates take a nullable ActivationState.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.wallet.ActivationDetails
import com.fentarix.data.wallet.ActivationState
import org.threeten.bp.LocalDateTime

interface WalletItemQueries : Transacter {
    fun selectAllWalletItems(): Query<WalletItem>

    fun selectWalletItemById(id: Int): Query<WalletItem>

    /**
     * status is nullable, so null can be passed as the filter value.
     */
    fun selectWalletItemsByStatus(status: ActivationState?): Query<WalletItem>

    /**
     * localId is nullable here although WalletItem.id is not. giftedToRecipientId is not taken here;
     * setGiftedToRecipient writes it.
     */
    fun insertWalletItem(
        localId: Int?,
        ticketId: Int,
        carnetId: String?,
        ticketGroupActivatedCount: Int,
        activateFrom: LocalDateTime?,
        giftedFromDate: LocalDateTime?,
        giftRestricted: Boolean?,
        activationStatus: ActivationState?,
        activationDetails: Encryptable<ActivationDetails>
    )

    fun updateActivationStatus(
        status: ActivationState?,
        localId: Int
    )

    fun setGiftedToRecipient(
        walletItemId: Int,
        userId: Int?
    )

    /**
     * Sets the details and the status together, while updateActivationStatus takes only the
     * status.
     */
    fun updateActivation(
        activationDetails: Encryptable<ActivationDetails>,
        status: ActivationState?,
        localId: Int
    )

    fun deleteWalletItem(id: Int)

    fun clear()
}
