/*
 * Turns stored wallet items into UserTicket models by joining each item with its catalogue
 * TicketEntity and, for some items, a passenger-count check, then exposes them as one-shot or
 * continuously updating Rx streams. Read paths start from the local wallet store, pass through
 * createUserTicketSingle and buildUserTicket, and drop items whose ticket entity is missing. Write
 * paths call WalletApi with the stored authorization header and then write the server's answer
 * back into the local store. updateOfflineTickets waits for the login state to settle and then
 * chooses between a catalogue-only refresh and a full sync, or fails for blocked users.
 */
package com.fentarix.domain.wallet

import app.build.di.getNowUtc
import app.di.util.Optional
import app.tickets.repo.TicketRepository
import app.auth.state.StateStream
import app.auth.state.UserStateProvider
import com.fentarix.data.common.database.TicketEntity
import com.fentarix.data.wallet.ActivationState
import com.fentarix.data.wallet.PersistableWalletItem
import com.fentarix.data.wallet.WalletApi
import com.fentarix.data.wallet.model.ActivateTicketBody
import com.fentarix.data.wallet.model.TicketBody
import com.fentarix.data.wallet.model.TransferTicketBody
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.QrCode
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

class WalletRepository(
    private val preferences: PreferencesStore,
    private val db: com.fentarix.data.wallet.WalletRepository,
    private val walletApi: WalletApi,
    private val ticketRepository: TicketRepository,
    private val loginStateUseCase: UserStateProvider,
    private val remoteActivateTicketUseCase: StateStream,
) {

    /**
     * Emits Optional.Empty rather than an error when the item's ticket entity is absent.
     */
    fun getUserTicket(walletItemId: Int): Single<Optional<UserTicket>> {
        return db
            .getWalletItem(walletItemId)
            .flatMap { item -> createUserTicketSingle(item) }
    }

    /**
     * switchMap restarts the carnet query whenever the watched item is re-emitted, so the list
     * always follows the item's current ticketId; the item itself is included if it is
     * multi-activation.
     */
    fun observeRelatedTickets(walletItemId: Int): Observable<List<UserTicket>> {
        return observeUserTicket(walletItemId).switchMap { originalTicket ->
            observeCarnetTickets(originalTicket.ticketId)
        }
    }

    private fun observeCarnetTickets(ticketId: Int): Observable<List<UserTicket>> {
        // Re-filters the whole logged-in ticket list on every emission, so it also empties when
        // the user logs out.
        return observeUserTickets().map { item -> item.filter { it.ticketId == ticketId && it.isMultiActivation } }
    }

    private fun createUserTicketSingle(item: PersistableWalletItem): Single<Optional<UserTicket>> {
        return ticketRepository
            .getTicketEntity(item.ticketId)
            .flatMap { ticket ->
                val t: TicketEntity? = ticket.value

                // Items in a carnet whose ticket is multi-activation, or has no entity at all,
                // skip the passenger check and are reported as not type-activated.
                if (item.carnetId != null && (t == null || t.isMultiActivation)) {
                    Single.just(Pair(ticket, false))
                } else {
                    // Missing entity fields fall back to defaults here, so an item with no carnet
                    // and no entity still runs the check before buildUserTicket discards it.
                    db.hasEnoughPassengers(
                        t?.ticketTypeCode ?: "", t?.passengersRequired ?: 0, item.id
                    ).map {
                        Pair(ticket, it)
                    }
                }
            }
            .map { (ticket, isTicketTypeActivated) ->
                val userTicket = buildUserTicket(
                    item, ticket, isTicketTypeActivated
                )
                // A null from buildUserTicket means the ticket entity was absent, so callers see
                // Empty instead of a partial ticket.
                if (userTicket == null) Optional.Empty else Optional.Present(userTicket)
            }
    }


    fun updateExpiryDate(walletItemId: Int, expiryDate: LocalDateTime): Completable {
        return db
            .setExpiryDate(walletItemId, expiryDate)
    }

    fun markActivated(walletItemId: Int) {
        db
            .setItemStatus(walletItemId, ActivationState.ACTIVATED)
    }

    private fun buildUserTicket(
        item: PersistableWalletItem,
        ticket: Optional<TicketEntity>,
        ticketTypeActivated: Boolean
    ): UserTicket? {
        // Every product, passenger and colour field below comes from this entity, which is why a
        // missing entity yields no ticket.
        val s = ticket.value ?: return null

        // Each stored QR code keeps its fifteen fields in order and its own validFrom/validTo
        // window.
        val qrCodeList = item.qrCodes.map { qrCode ->
            val fields = QrCode.QrFields(
                qrCode.field0, qrCode.field1, qrCode.field2, qrCode.field3,
                qrCode.field4, qrCode.field5, qrCode.field6, qrCode.field7,
                qrCode.field8, qrCode.field9, qrCode.field10, qrCode.field11,
                qrCode.field12, qrCode.field13, qrCode.field14
            )
            QrCode(fields, qrCode.validFrom, qrCode.validTo)
        }

        val validityAndValidity =
            s.variantAndValidity?.value
        // Without variant data the period defaults to 0 and the unit to an empty label.
        val periodicity = validityAndValidity?.duration ?: 0
        val periodicityLabel = validityAndValidity?.durationType ?: ""
        // Label joins amount and unit, e.g. duration 7 and durationType "days" give "7 days".
        val validity = "${validityAndValidity?.duration} ${validityAndValidity?.durationType}"
        val dayRollover =
            validityAndValidity?.ticketsValidity?.dayRollover ?: ""

        val ticketsValidityPeriods =
            validityAndValidity?.ticketsValidityPeriods?.map {
                UserTicket.Product.ValidityPeriods(
                    it.recurringDays, it.dateFrom, it.dateTo, it.timeFrom, it.timeTo
                )
            } ?: emptyList()

        val ticketProduct = UserTicket.Product(
            name = s.name ?: "",
            label = s.label ?: "",
            groupingId = s.groupingId,
            description = s.description ?: "",
            whenCanITravel = s.whenCanItravel ?: "",
            periodicity,
            durationType = periodicityLabel,
            quantity = s.quantity ?: 0,
            expiry = s.expiry.toInt(),
            validityLabel = validity,
            validityPeriods = ticketsValidityPeriods,
            productValidityDayRolloverInLondonTime = dayRollover,
            price = s.price,
        )

        val passengerType = PassengerType(
            s.passengerTypeId ?: 0,
            s.passengerTypeLabel ?: "",
            s.passengerTypeDescription ?: "",
            s.passengerTypePosition ?: 0
        )

        val ticketColor = TicketColor(s.colors, s.colorAngle)

        return UserTicket(
            walletItemId = item.id,
            ticketId = item.ticketId,
            carnetId = item.carnetId,
            activatedAt = item.activatedAt,
            activateFrom = item.activateFrom,
            expiryDate = item.expiryDate,
            giftedFromDate = item.giftedFromDate,
            giftRestricted = item.giftRestricted,
            qrCodes = qrCodeList,
            isMultiActivation = s.isMultiActivation,
            ticketGroupActivatedCount = item.ticketGroupActivatedCount,
            giftedToRecipientId = item.giftedToRecipientId,
            product = ticketProduct,
            passengerType = passengerType,
            ticketTypeActivated = ticketTypeActivated,
            ticketColor = ticketColor,
            purchasable = s.isPurchasable
        )
    }

    // Only the first wallet item is sent to the API; all given items are reassigned locally.
    fun transferTickets(walletItemIds: List<Int>, receiverId: Int): Completable {
        // defer postpones reading the item list and the authorization header until subscription,
        // and turns the exception from first() on an empty list into an error signal.
        return Completable.defer {
            val ticket = walletItemIds.first()
            walletApi.transferTicket(
                preferences.getAuthorizationHeader(),
                TransferTicketBody(userId = receiverId, walletId = ticket)
            ).doOnSuccess { response ->
                db.saveItems(response.walletItems)
                // Runs only after the API succeeds and after the response items are saved, then
                // marks every requested id as gifted to the receiver.
                db.giftItemsToRecipient(walletItemIds, receiverId)
            }.ignoreElement()
        }
    }

    /**
     * distinctUntilChanged stops repeated states with the same login flag from restarting the
     * database subscription; switchMap drops the old wallet stream on each change, and a
     * logged-out user gets one empty list.
     */
    fun observeUserTickets(): Observable<List<UserTicket>> {
        return loginStateUseCase
            .userState()
            .map { it.isLoggedIn }
            .distinctUntilChanged()
            .switchMap { loggedIn ->
                if (loggedIn) db.observeWalletItems()
                    .flatMapSingle { tickets ->
                        Observable.fromIterable(tickets).flatMapSingle { createUserTicketSingle(it) }
                            .toList().map { list -> list.mapNotNull { ticket -> ticket.value } }
                    } else Observable.just(emptyList())
            }
    }

    /**
     * The user state is read only after stateChanges completes, and only its first value is used.
     */
    fun updateOfflineTickets(): Completable {
        return loginStateUseCase
            .stateChanges()
            .andThen(loginStateUseCase.userState().firstOrError())
            .flatMapCompletable { userState ->
                if (userState.isBlocked) {
                    // Blocked users get an error and no network or database work is started.
                    Completable.error(UserBlockedException)
                } else if (!userState.isLoggedIn) {
                    // Logged-out users only refresh the offline ticket catalogue, since they have
                    // no wallet to sync.
                    ticketRepository.updateOfflineTickets()
                } else {
                    updateTickets()
                }
            }
    }

    fun observeUserTicket(walletItemId: Int): Observable<UserTicket> {
        return db
            .observeWalletItem(walletItemId)
            .flatMap { item -> createUserTicketSingle(item).toObservable() }
            .map { it.value!! } // UserTicket should be defined at this point
    }

    fun activateOfflineTickets(walletItems: List<UserTicket>): Single<List<WalletActivationResult>> {
        // The time is taken once when the method is called, not on subscription, and fills in
        // activatedAt for items that have none.
        val now = getNowUtc()
        val walletItemList = walletItems.map { item ->
            TicketBody(
                walletId = item.walletItemId.toString(),
                activatedAt = item.activatedAt ?: now
            )
        }

        return walletApi.activateOfflineTickets(
            preferences.getAuthorizationHeader(), ActivateTicketBody(walletItemList)
        )
            .flatMap { response ->
                if (response.success) {
                    // A successful response with no data counts as zero results rather than a
                    // failure.
                    Single.just(response.data ?: emptyList())
                } else {
                    // A failed call fails the whole Single; per-item failures are reported as
                    // Error entries instead.
                    Single.error(
                        RemoteTicketActivationException(
                            message = response.message ?: "Unknown remote ticket activation error"
                        )
                    )
                }
            }
            .map { data ->
                data.map { entity ->
                    if (entity.success) WalletActivationResult.Success(
                        entity.walletId, entity.activatedAt
                    )
                    else WalletActivationResult.Error(entity.walletId, entity.reason)
                }
            }
    }

    /**
     * Items whose ticket entity is missing are silently dropped from the result.
     */
    fun getLocallyActivatedWalletItems(): Single<List<UserTicket>> {
        return db
            .getLocallyActivatedWalletItems()
            .flatMap { ph ->
                Observable.fromIterable(ph)
                    .flatMapSingle { item: PersistableWalletItem ->
                        createUserTicketSingle(item)
                    }.toList()
                    .map { it.mapNotNull { ticket -> ticket.value} }
            }
    }

    /**
     * Drops tickets without a carnet, keeps only tickets with this ticketId and removes emptied
     * carnets; e.g. {A:[id5,id7], B:[id7], null:[id7]} for ticketId 7 becomes {A:[id7], B:[id7]}.
     */
    fun observeCarnetsForTicket(ticketId: Int): Observable<Map<String, List<UserTicket>>> =
        observeWalletItemsByCarnet().map { ticketGroups ->
            ticketGroups.filterKeys { it != null }
                .mapKeys { it.key!! }
                .mapValues { (_, userTickets) ->
                    userTickets.filter { userTicket -> userTicket.ticketId == ticketId }
                }.filterValues { tickets ->
                    tickets.isNotEmpty()
                }
        }

    /**
     * Sorting before groupBy gives every carnet's list the same order, by expiry date and then
     * wallet item id.
     */
    fun observeWalletItemsByCarnet(): Observable<Map<String?, List<UserTicket>>> =
        observeUserTickets().map { tickets ->
            tickets.sortedWith(compareBy(UserTicket::expiryDate, UserTicket::walletItemId))
                .groupBy { it.carnetId }
        }

    /**
     * The order matters: the catalogue is refreshed first, locally made activations are pushed
     * next, and the wallet is fetched last so the saved copy already includes those activations.
     */
    private fun updateTickets(): Completable {
        return ticketRepository.updateOfflineTickets()
            .andThen(remoteActivateTicketUseCase.activateLocallyActivatedTickets())
            .andThen(walletApi.getWallet(preferences.getAuthorizationHeader()))
            .flatMapCompletable { wallet ->
                Completable.fromAction {
                    // Saving runs inside fromAction, so any exception it throws becomes the
                    // Completable's error.
                    db.saveItems(wallet.walletItems)
                }
            }
    }

}
