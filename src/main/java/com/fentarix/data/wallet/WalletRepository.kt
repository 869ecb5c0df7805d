/*
 * Keeps the local wallet table in step with wallet items from the server and exposes the stored
 * rows as Rx streams. saveItems replaces the stored set inside one transaction. It merges each
 * incoming item with its stored row, so an activation recorded on the device survives a server
 * copy that lacks it, and the earlier expiry wins. Every read maps a row to PersistableWalletItem
 * and treats a missing status as NOT_ACTIVATED; observe methods re-emit on table changes, while
 * get methods take one snapshot. Methods returning Rx types run their queries on subscription; the
 * rest read and write synchronously on the calling thread.
 */
package com.fentarix.data.wallet

import app.di.util.RxErrorHandler
import app.di.util.mapToOneOrThrow
import app.build.di.getNowUtc
import app.data.address.AddressDatabase
import com.fentarix.data.common.database.WalletItem
import com.fentarix.data.common.database.converters.toEncryptable
import com.fentarix.data.wallet.ActivationState.ACTIVATED
import com.fentarix.data.wallet.ActivationState.LOCAL_ONLY_ACTIVATED
import com.fentarix.data.wallet.ActivationState.NOT_ACTIVATED
import com.fentarix.data.wallet.model.WalletItemEntity
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class WalletRepository(private val database: AddressDatabase) {
    /*---------------------------------------
    |           OBSERVING ITEMS             |
    ----------------------------------------*/
    fun observeWalletItems(): Observable<List<PersistableWalletItem>> =
            database.walletItemQueries.selectAllWalletItems().asObservable().mapToList().map { result ->
                result.map {
                    // asObservable re-runs the select whenever the wallet table changes, so this
                    // list re-emits after every save, gift or status update.
                    PersistableWalletItem(
                            id = it.id,
                            ticketId = it.ticketId,
                            carnetId = it.carnetId,
                            ticketGroupActivatedCount = it.ticketGroupActivatedCount,
                            activatedAt = it.activationDetails.value.activatedAt,
                            activateFrom = it.activateFrom,
                            expiryDate = it.activationDetails.value.expiryDate,
                            giftedFromDate = it.giftedFromDate,
                            giftRestricted = it.giftRestricted,
                            giftedToRecipientId = it.giftedToRecipientId,
                            activationStatus = it.activationStatus
                                    ?: NOT_ACTIVATED,
                            qrCodes = it.activationDetails.value.qrCodes
                    )
                }
            }

    /**
     * Takes one snapshot, on subscription, of rows marked LOCAL_ONLY_ACTIVATED. These are rows
     * written by setExpiryDate, or kept in that state by saveItem's merge.
     */
    fun getLocallyActivatedWalletItems(): Single<List<PersistableWalletItem>> {
        return Single.fromCallable {
            database.walletItemQueries.selectWalletItemsByStatus(LOCAL_ONLY_ACTIVATED)
                    .executeAsList()
                    .map {
                        PersistableWalletItem(
                                id = it.id,
                                ticketId = it.ticketId,
                                carnetId = it.carnetId,
                                ticketGroupActivatedCount = it.ticketGroupActivatedCount,
                                activatedAt = it.activationDetails.value.activatedAt,
                                activateFrom = it.activateFrom,
                                expiryDate = it.activationDetails.value.expiryDate,
                                giftedFromDate = it.giftedFromDate,
                                giftRestricted = it.giftRestricted,
                                giftedToRecipientId = it.giftedToRecipientId,
                                activationStatus = it.activationStatus
                                        ?: NOT_ACTIVATED,
                                qrCodes = it.activationDetails.value.qrCodes
                        )
                    }
        }
    }

    /*---------------------------------------
    |            SAVING ITEMS               |
    ----------------------------------------*/

    class WalletException(override val message: String) : Throwable()

    /**
     * The delete runs first and everything runs in one transaction. Observers never see a
     * half-applied set, and an exception rolls the whole batch back. An empty list deletes every
     * stored row.
     */
    fun saveItems(walletItems: List<WalletItemEntity>) {
        database.transaction {
            deleteItemsNotIn(walletItems.map { it.id })
            walletItems.forEach { item ->
                if (item.hasTicketGroup()) {
                    // Grouped tickets are stored as one row per group member, not one row for the
                    // entity.
                    saveSubItems(item)
                } else {
                    saveEntity(item)
                }
            }
        }
    }

    private fun saveSubItems(entity: WalletItemEntity) {
        // A null ticketGroup saves nothing. Each member's expiry comes from findGroupExpiry and
        // replaces whatever expiry the constructor set.
        entity.ticketGroup?.forEach { subItemId ->
            val expiryDate = entity.findGroupExpiry(subItemId)
            val subItem = PersistableWalletItem(ticketGroupItem = subItemId, walletItem = entity).copy(
                    expiryDate = expiryDate
            )

            saveItem(subItem)
        }
    }

    /**
     * Merges one incoming item with the stored row of the same id. A new row is ACTIVATED only if
     * the item carries an activation time. An existing row keeps the earlier expiry, gets its
     * status from the cases below, and is rewritten only when the result differs from what is
     * stored.
     */
    private fun saveItem(item: PersistableWalletItem) {
        val databaseValue = database.walletItemQueries.selectWalletItemById(item.id).executeAsOneOrNull()
        if (databaseValue == null) {
            // if there is nothing saved in database before, just save as is
            database.walletItemQueries.insertWalletItem(
                    localId = item.id,
                    ticketId = item.ticketId,
                    carnetId = item.carnetId,
                    ticketGroupActivatedCount = item.ticketGroupActivatedCount,
                    activateFrom = item.activateFrom,
                    giftedFromDate = item.giftedFromDate,
                    giftRestricted = item.giftRestricted,
                    activationStatus = if (item.activatedAt != null) ACTIVATED else NOT_ACTIVATED,
                    activationDetails = ActivationDetails(
                            activatedAt = item.activatedAt,
                            expiryDate = item.expiryDate,
                            qrCodes = item.qrCodes
                    ).toEncryptable()
            )
            // With nothing stored there is no local activation to preserve, so the merge is
            // skipped.
            return
        }

        // Keeps the earlier of the two expiries. Stored 10:00 and incoming 12:00 keeps 10:00;
        // stored 12:00 and incoming 10:00 gives 10:00; equal values keep the stored one.
        val updatedExpiryDate = if (databaseValue.activationDetails.value.expiryDate.isAfter(item.expiryDate)) item.expiryDate
        else databaseValue.activationDetails.value.expiryDate

        // The first matching case wins. Example: stored activatedAt 09:00, incoming 09:30, expiry
        // still ahead. The first three cases fail and the fourth gives LOCAL_ONLY_ACTIVATED. With
        // both at 09:30 it falls through to ACTIVATED, and with both null it ends NOT_ACTIVATED.
        val newStatus = when {
            // expiry date is before current time it should be not activated
            updatedExpiryDate.isBefore(getNowUtc()) -> NOT_ACTIVATED
            // handle db existing local only activation
            databaseValue.activationDetails.value.activatedAt != null && item.activatedAt == null -> LOCAL_ONLY_ACTIVATED
            // handle incoming entity with actual date
            databaseValue.activationDetails.value.activatedAt == null && item.activatedAt != null -> ACTIVATED
            // handle two incoming entities with actual date, and one in db is before incoming entity
            item.activatedAt != null && (databaseValue.activationDetails.value.activatedAt?.isBefore(item.activatedAt) == true) -> LOCAL_ONLY_ACTIVATED

            item.activatedAt != null -> ACTIVATED
            else -> NOT_ACTIVATED
        }

        // The stored row in model form, used only to decide whether a write is needed.
        val newTicketStatus = databaseValue.mapToWalletItem()
        // The candidate carries the merged expiry and status; every other field comes from the
        // incoming item.
        val newItem = item.copy(
                expiryDate = updatedExpiryDate,
                activationStatus = newStatus
        )

        // If the candidate equals the stored item nothing is written, so an unchanged save leaves
        // the table and its observers untouched.
        if (newItem != newTicketStatus) {
            // The activatedAt written is the incoming one, so in the local-only case the device's
            // activation time is replaced and only the status records it.
            database.walletItemQueries.insertWalletItem(
                    localId = item.id,
                    ticketId = item.ticketId,
                    carnetId = item.carnetId,
                    ticketGroupActivatedCount = item.ticketGroupActivatedCount,
                    activateFrom = item.activateFrom,
                    giftedFromDate = item.giftedFromDate,
                    giftRestricted = item.giftRestricted,
                    activationStatus = newStatus,
                    activationDetails = ActivationDetails(
                            activatedAt = item.activatedAt,
                            expiryDate = updatedExpiryDate,
                            qrCodes = item.qrCodes
                    ).toEncryptable()
            )
        }
    }

    /**
     * An ungrouped entity becomes a single row converted directly from the entity.
     */
    private fun saveEntity(entity: WalletItemEntity) {
        saveItem(PersistableWalletItem(entity))
    }

    /*---------------------------------------
    |            OBSERVING QR CODES         |
    ----------------------------------------*/

    fun observeWalletItem(walletItemId: Int): Observable<PersistableWalletItem> =
            database.walletItemQueries.selectWalletItemById(walletItemId)
                    .asObservable()
                    .mapToOneOrThrow()
                    .map {
                        // An item without QR codes is reported to RxErrorHandler as a
                        // WalletException but is still emitted, so the stream keeps running.
                        if (it.activationDetails.value.qrCodes.isEmpty()) {
                            RxErrorHandler.reportError(WalletException("Qr codes empty when observing wallet item with id $walletItemId"))
                        }
                        PersistableWalletItem(
                                id = it.id,
                                ticketId = it.ticketId,
                                carnetId = it.carnetId,
                                ticketGroupActivatedCount = it.ticketGroupActivatedCount,
                                activatedAt = it.activationDetails.value.activatedAt,
                                activateFrom = it.activateFrom,
                                expiryDate = it.activationDetails.value.expiryDate,
                                giftedFromDate = it.giftedFromDate,
                                giftRestricted = it.giftRestricted,
                                giftedToRecipientId = it.giftedToRecipientId,
                                activationStatus = it.activationStatus
                                        ?: NOT_ACTIVATED,
                                qrCodes = it.activationDetails.value.qrCodes
                        )
                    }

    /*---------------------------------------
    |           REFRESHING QR CODES         |
    ----------------------------------------*/
    fun refreshQrCodeTimes() {
        // The Z is literal text in the pattern, not an offset derived from the time. LocalDateTime
        // has no zone, so the string is UTC only if getNowUtc's value is.
        val offsetTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)

        // Reads every row, then updates the rows one at a time without a transaction, on the
        // calling thread.
        database.walletItemQueries.selectAllWalletItems().executeAsList()
                .map {
                    PersistableWalletItem(
                            id = it.id,
                            ticketId = it.ticketId,
                            carnetId = it.carnetId,
                            ticketGroupActivatedCount = it.ticketGroupActivatedCount,
                            activatedAt = it.activationDetails.value.activatedAt,
                            activateFrom = it.activateFrom,
                            expiryDate = it.activationDetails.value.expiryDate,
                            giftedFromDate = it.giftedFromDate,
                            giftRestricted = it.giftRestricted,
                            giftedToRecipientId = it.giftedToRecipientId,
                            activationStatus = it.activationStatus
                                    ?: NOT_ACTIVATED,
                            qrCodes = it.activationDetails.value.qrCodes
                    )
                }
                .forEach { item ->
                    val qrCodes: List<PersistableQrCode> = item.qrCodes
                            .map {
                                // The time is taken per QR code, so codes of one item can differ
                                // by milliseconds. A run at 08:00 makes each code valid until
                                // 08:00 the next day.
                                val validToTimestamp: LocalDateTime = getNowUtc().plusDays(1)
                                it.copy(validTo = validToTimestamp.format(offsetTimeFormatter))
                            }
                    // Only the QR codes change: the stored status, a local-only activation too, stays.
                    database.walletItemQueries.updateActivation(
                            activationDetails = ActivationDetails(item.activatedAt, item.expiryDate, qrCodes).toEncryptable(),
                            status = item.activationStatus,
                            localId = item.id,
                    )
                }
    }

    /*---------------------------------------
    |           GETTING QR CODES            |
    ----------------------------------------*/
    fun getWalletItem(walletItemId: Int): Single<PersistableWalletItem> =
            database.walletItemQueries.selectWalletItemById(walletItemId)
                    .asObservable()
                    .mapToOneOrThrow()
                    .map {
                        // firstOrError takes the current row and completes, so unlike
                        // observeWalletItem it delivers no later changes.
                        PersistableWalletItem(
                                id = it.id,
                                ticketId = it.ticketId,
                                carnetId = it.carnetId,
                                ticketGroupActivatedCount = it.ticketGroupActivatedCount,
                                activatedAt = it.activationDetails.value.activatedAt,
                                activateFrom = it.activateFrom,
                                expiryDate = it.activationDetails.value.expiryDate,
                                giftedFromDate = it.giftedFromDate,
                                giftRestricted = it.giftRestricted,
                                giftedToRecipientId = it.giftedToRecipientId,
                                activationStatus = it.activationStatus
                                        ?: NOT_ACTIVATED,
                                qrCodes = it.activationDetails.value.qrCodes
                        )
                    }.firstOrError()

    /*---------------------------------------
    |            ASSIGNING ITEMS            |
    ----------------------------------------*/
    fun giftItemsToRecipient(
            walletItemIds: List<Int>,
            recipientId: Int
    ) {
        // One transaction, so either every listed item is marked as gifted to the recipient or
        // none is; an empty list writes nothing.
        database.transaction {
            walletItemIds.forEach { walletItemId ->
                database.walletItemQueries.setGiftedToRecipient(
                        walletItemId = walletItemId,
                        userId = recipientId
                )
            }
        }
    }

    /*------------------------------------------
    |          ACTIVATING/DEACTIVATING          |
    -------------------------------------------*/
    fun setExpiryDate(walletItemId: Int, newExpiryDate: LocalDateTime): Completable =
            Completable.fromAction {
                // Runs on subscription. The moment taken here becomes the activation time recorded
                // on the device.
                val now = getNowUtc()
                // executeAsOne fails the Completable when no row has this id. The stored QR codes
                // are read here so they carry over unchanged.
                val walletItem = database.walletItemQueries.selectWalletItemById(walletItemId).executeAsOne()
                // LOCAL_ONLY_ACTIVATED is kept by saveItem while a server copy arrives with no
                // activation time, or with a later one. An equal or earlier server time turns it
                // into ACTIVATED.
                database.walletItemQueries.updateActivation(
                        activationDetails = ActivationDetails(
                                activatedAt = now,
                                expiryDate = newExpiryDate,
                                qrCodes = walletItem.activationDetails.value.qrCodes
                        ).toEncryptable(),
                        status = LOCAL_ONLY_ACTIVATED,
                        localId = walletItemId,
                )
            }

    /**
     * Changes only the status column; activation time, expiry and QR codes stay as stored.
     */
    fun setItemStatus(walletItemId: Int, newStatus: ActivationState) {
        database.walletItemQueries.updateActivationStatus(
                status = newStatus,
                localId = walletItemId,
        )
    }

    /**
     * Asks passengersForTicketType for rows of this ticket type and group in either active status,
     * then checks whether their unexpired passenger counts reach minPassengers.
     */
    fun hasEnoughPassengers(ticketTypeIdentifier: String, minPassengers: Int, toGroupId: Int): Single<Boolean> {
        // Taken when this method is called, not on subscription, so a late subscriber compares
        // expiries against this earlier time.
        val now = getNowUtc()
        return database.ticketQueries.passengersForTicketType(
                activatedStatus = ACTIVATED,
                loAssignedStatus = LOCAL_ONLY_ACTIVATED,
                ticketTypeId = ticketTypeIdentifier,
                groupedTicketId = toGroupId
        ).asObservable().mapToList().firstOrError().map {
            // Rows with no details, or with an expiry at or before now, are dropped, and null
            // counts are skipped. Example: counts 2, null and 3 with minPassengers 4 give 5 ≥ 4,
            // so true. With minPassengers 0 the result is true even when no rows remain.
            it.filter { row -> row.activationDetails?.value?.expiryDate?.isAfter(now) == true }
                    .mapNotNull { row -> row.passengerCount }
        }.map { numberOfPassengers ->
            numberOfPassengers.sum() >= minPassengers
        }
    }

    /**
     * Uses the same mapping as the read methods, with a null status as NOT_ACTIVATED, so
     * saveItem's equality check compares like with like.
     */
    private fun WalletItem.mapToWalletItem(): PersistableWalletItem {
        val statusOfTicket = this.activationStatus ?: NOT_ACTIVATED
        return PersistableWalletItem(
                id = id,
                ticketId = ticketId,
                carnetId = carnetId,
                ticketGroupActivatedCount = ticketGroupActivatedCount,
                activatedAt = activationDetails.value.activatedAt,
                activateFrom = activateFrom,
                expiryDate = activationDetails.value.expiryDate,
                giftedFromDate = giftedFromDate,
                giftRestricted = giftRestricted,
                giftedToRecipientId = giftedToRecipientId,
                activationStatus = statusOfTicket,
                qrCodes = activationDetails.value.qrCodes
        )
    }

    /**
     * Runs inside saveItems' transaction. It loads every stored id and deletes each one absent
     * from the given list; the list lookup is linear per id.
     */
    private fun deleteItemsNotIn(walletItemIds: List<Int>) {
        val existingIds = database.walletItemQueries.selectAllWalletItems().executeAsList().map { it.id }
        val idsToDelete = existingIds.filterNot { it in walletItemIds }
        idsToDelete.forEach {
            database.walletItemQueries.deleteWalletItem(it)
        }
    }
}
