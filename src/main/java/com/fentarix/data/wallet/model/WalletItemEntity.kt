package com.fentarix.data.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * Moshi generates WalletItemEntityJsonAdapter from this class. expiryAt is the only non-null
 * property without a default, so every JSON item must carry an "expiry" value.
 */
@JsonClass(generateAdapter = true)
data class WalletItemEntity(
	val id 						: Int = 0,
	val ticketId 					: Int = 0,
	val activatedAt 			: LocalDateTime? = null,
	@Json(name = "expiry")
	val expiryAt					: LocalDateTime,
	@Json(name = "originalExpiry") val originalExpiryAt 		: LocalDateTime? = null,
	val qrCodes 					: List<QrCodeEntity> = emptyList(),
	val serverTime 				: LocalDateTime?,
	val userId 						: String? = null,
	val groupId 					: String? = null,
	val giftedFromUserId 	: String? = null,
	val giftedFromDate 		: LocalDateTime? = null,
	val giftRestricted 		: Boolean? = null,
	val activateFrom 			: LocalDateTime? = null,
	val ticketGroup 			: List<WalletItemEntity>? = null,
	val ticketGroupActivatedCount : Int = 0
) {

	// check if the wallet item has group tickets
	fun hasTicketGroup(): Boolean = groupId != null && ticketGroup?.isNotEmpty() == true

	// returns the `expiryAt` date of the activated group ticket that matches the date of the current group ticket
	fun findGroupExpiry(groupedItem: WalletItemEntity): LocalDateTime {
		// Returns the expiry of the first activated group entry whose activatedAt equals
		// groupedItem.activatedAt. If there is no group or no entry matches, groupedItem's own
		// expiry is returned.
		return ticketGroup?.firstOrNull annotation@ {
			if (it.activatedAt == null) return@annotation false
			groupedItem.activatedAt?.isEqual(it.activatedAt) == true
		}?.expiryAt ?: groupedItem.expiryAt
	}
}
