/*
 * Holds one wallet entry built from WalletItemEntity data, with every QR code converted through
 * PersistableQrCode's constructor that takes an entity element. One constructor combines a group
 * item with a wallet item, and the other takes a single wallet item. Both constructors start the
 * entry as NOT_ACTIVATED with no gift recipient, whatever the entities hold.
 */
package com.fentarix.data.wallet

import com.fentarix.data.wallet.model.WalletItemEntity
import org.threeten.bp.LocalDateTime

data class PersistableWalletItem(
    val id: Int,
    val ticketId: Int,
    val carnetId: String?,
    val ticketGroupActivatedCount: Int,
    val activatedAt: LocalDateTime?,
    val activateFrom: LocalDateTime?,
    val expiryDate: LocalDateTime,
    val giftedFromDate: LocalDateTime?,
    val giftRestricted: Boolean?,
    val giftedToRecipientId: Int?,
    val activationStatus: ActivationState,
    val qrCodes: List<PersistableQrCode>
) {
    /**
     * Ticket identity, activation times, expiry and QR codes come from ticketGroupItem. carnetId
     * (taken from groupId), the group activated count and both gift fields come from walletItem.
     */
    constructor(
        ticketGroupItem: WalletItemEntity,
        walletItem: WalletItemEntity
    ) : this(
        id = ticketGroupItem.id,
        ticketId = ticketGroupItem.ticketId,
        carnetId = walletItem.groupId,
        ticketGroupActivatedCount = walletItem.ticketGroupActivatedCount,
        activatedAt = ticketGroupItem.activatedAt,
        activateFrom = ticketGroupItem.activateFrom,
        expiryDate = ticketGroupItem.expiryAt,
        qrCodes = ticketGroupItem.qrCodes.map { PersistableQrCode(it) },
        activationStatus = ActivationState.NOT_ACTIVATED,
        giftedToRecipientId = null,
        giftedFromDate = walletItem.giftedFromDate,
        giftRestricted = walletItem.giftRestricted
    )

    /**
     * Every value comes from the one entity, and carnetId is left null.
     */
    constructor (walletItem: WalletItemEntity) : this(
        id = walletItem.id,
        ticketId = walletItem.ticketId,
        carnetId = null,
        ticketGroupActivatedCount = walletItem.ticketGroupActivatedCount,
        activatedAt = walletItem.activatedAt,
        activateFrom = walletItem.activateFrom,
        expiryDate = walletItem.expiryAt,
        qrCodes = walletItem.qrCodes.map { PersistableQrCode(it) },
        activationStatus = ActivationState.NOT_ACTIVATED,
        giftedToRecipientId = null,
        giftedFromDate = walletItem.giftedFromDate,
        giftRestricted = walletItem.giftRestricted
    )
}
