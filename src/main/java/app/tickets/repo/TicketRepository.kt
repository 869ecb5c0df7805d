/*
 * Keeps the local ticket catalogue in step with the server and serves it as the app's ticket
 * models. syncTickets fetches the catalogue changed since the timestamp held in PreferencesStore;
 * saveCatalogue flattens it into categories, groupings, passenger types, products and tickets and
 * writes them in one database transaction, and only then is the timestamp moved on. clearCatalogue
 * empties the tables and resets that timestamp. The read methods query the ticket database and
 * turn rows into domain objects, through the mapper fields or inline constructors, many of which
 * replace null labels with empty text and null positions with zero. The wallet repository is
 * reached lazily, only when updateOwnedTickets is subscribed.
 */
package app.tickets.repo

import app.di.util.Optional
import app.di.util.mapToFirstOrEmpty
import app.ticket.product.PromotedTicketItem
import app.ticket.product.TicketWithProduct
import app.ticket.product.TicketsCategory
import app.ticket.product.TicketsGrouping
import app.ticket.product.TicketsPassengerType
import app.ticket.product.TicketsProduct
import app.ticket.product.TicketsProductItem
import com.fentarix.data.common.database.PassengerType
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.SelectForActivation
import com.fentarix.data.common.database.SelectPromotedTickets
import com.fentarix.data.common.database.SelectRecommendedTicket
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.TicketEntity
import com.fentarix.data.common.database.TicketsCategory as DbCategory
import com.fentarix.data.common.database.TicketsGrouping as DbGrouping
import com.fentarix.data.common.database.converters.toEncryptable
import com.fentarix.data.ticket.PersistableTicketsValidity
import com.fentarix.data.ticket.PersistableTicketsValidityPeriod
import com.fentarix.data.ticket.PersistableTicketsVariant
import com.fentarix.data.ticket.PersistableVariantAndValidity
import com.fentarix.data.ticket.TicketsApi
import com.fentarix.data.ticket.model.OrderedTicketsCatalogueEntity
import com.fentarix.data.ticket.model.OrderedTicketsEntity
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.wallet.detail.TicketColor
import com.squareup.sqldelight.runtime.rx.asObservable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import org.threeten.bp.Instant

/**
 * The ticket catalogue: fetched from api/tickets/ordered, stored in the ticket tables and read back
 * as the app's ticket models.
 */
class TicketRepository(
    private val preferences: PreferencesStore,
    private val ticketsApi: TicketsApi,
    private val ticketDb: com.fentarix.data.ticket.TicketRepository,
    private val walletRepository: dagger.Lazy<com.fentarix.domain.wallet.WalletRepository>
) {
    /**
     * One mapper per row type, created with the repository and reused by the reads that need it.
     */
    private val categoryMapper = TicketsCategoryMapper()
    private val groupingMapper = TicketsGroupingMapper()
    private val passengerTypeMapper = TicketsPassengerTypeMapper()
    private val productMapper = PromotedTicketMapper()
    private val ticketWithProductMapper = TicketWithProductMapper()

    /**
     * Fetches the catalogue changed since the last stored update and writes it in one transaction;
     * the update time is stored only after the write.
     */
    fun syncTickets(): Completable =
        Single.defer {
            // Taken when the subscription starts and before the request, so the stored mark is
            // never later than the moment the data was asked for; Single.defer gives each
            // subscription its own time.
            val requestedAt = Instant.now().toString()
            // Sends the auth header and the last stored update time as the point the server
            // reports changes from.
            ticketsApi.getOrderedTickets(preferences.getAuthorizationHeader(), preferences.lastTicketCatalogueUpdate)
                .map { it to requestedAt }
        }.flatMapCompletable { (catalogue, requestedAt) ->
            Completable.fromAction {
                // Saving comes first: if saveCatalogue throws, the timestamp is not moved and the
                // next sync asks again from the old point.
                saveCatalogue(catalogue)
                preferences.lastTicketCatalogueUpdate = requestedAt
            }
        }

    /**
     * updateTickets, updateOfflineTickets and refreshCart all return syncTickets(), so each
     * subscription to any of them starts a new fetch and save.
     */
    fun updateTickets(): Completable = syncTickets()

    /**
     * The tickets the user owns: the catalogue, then (signed in) the wallet, as the wallet
     * repository refreshes them.
     */
    fun updateOwnedTickets(): Completable = Completable.defer { walletRepository.get().updateOfflineTickets() }

    /**
     * Refreshing offline tickets here is only a catalogue sync; owned tickets go through
     * updateOwnedTickets.
     */
    fun updateOfflineTickets(): Completable = syncTickets()

    /**
     * Cart lines are priced from the stored tickets, so the catalogue is fetched again.
     */
    fun refreshCart(): Completable = syncTickets()

    /**
     * Empties the ticket tables and forgets the last update, so the next sync fetches everything.
     */
    fun clearCatalogue(): Completable =
        Completable.fromAction {
            // clearAll runs in a transaction, so observers of the ticket tables are notified once
            // after commit rather than per table.
            ticketDb.db.transaction { ticketDb.clearAll() }
            // Reset only after the delete succeeds; if clearAll throws, the old timestamp stays.
            preferences.lastTicketCatalogueUpdate = ""
        }

    private fun saveCatalogue(catalogue: OrderedTicketsEntity) {
        // Two categories holding three and one groupings give four groupings, and tickets is the
        // concatenation of every grouping's catalogue entries.
        val categories = catalogue.data
        val groupings = categories.flatMap { it.ticketsGroupings }
        val tickets = groupings.flatMap { it.ticketsCatalogues }
        // All five saves share one transaction, so a failure in any of them rolls back the whole
        // write and the sync fails.
        ticketDb.db.transaction {
            ticketDb.saveCategories(categories.map {
                DbCategory.TicketsCategoryImpl(it.categoryId, it.label, it.description, it.areaMap,
                    it.areaDescription, it.icon, it.position)
            })
            ticketDb.saveGroupings(groupings.map {
                DbGrouping.TicketsGroupingImpl(it.groupingId, it.categoryId, it.label,
                    it.description, it.areaMap, it.areaDescription, it.icon, it.position)
            })
            // Passenger types repeat across tickets, so distinctBy keeps the first seen per
            // passengerTypeId; the fourth value is true only when position is 1, so position 2
            // gives false.
            ticketDb.savePassengerTypes(tickets.map { it.ticketsPassengerType }.distinctBy { it.passengerTypeId }.map {
                PassengerType.PassengerTypeImpl(it.passengerTypeId, it.label, it.description,
                    it.position == 1, it.position)
            })
            // Products are deduplicated the same way by productId; variant, validity and the
            // optional validity periods are packed into one PersistableVariantAndValidity and
            // stored through toEncryptable, with null periods staying null.
            ticketDb.saveProducts(tickets.map { it.ticketsProduct }.distinctBy { it.productId }.map {
                val variantAndValidity = PersistableVariantAndValidity(
                    duration = it.ticketsVariant.duration,
                    durationType = it.ticketsVariant.durationType,
                    ticketsVariant = PersistableTicketsVariant(it.ticketsVariant.variantId,
                        it.ticketsVariant.label, it.ticketsVariant.duration, it.ticketsVariant.durationType),
                    ticketsValidity = PersistableTicketsValidity(it.ticketsValidity.validityId,
                        it.ticketsValidity.label, it.ticketsValidity.dayRollover),
                    ticketsValidityPeriods = it.ticketsValidityPeriods?.map { period ->
                        PersistableTicketsValidityPeriod(period.validityId, period.recurringDays,
                            period.dateFrom, period.timeFrom, period.dateTo, period.timeTo)
                    }
                )
                Product.ProductImpl(it.productId, it.label, it.description, it.quantity,
                    it.subscription, it.whenCanITravel, it.passengerCount,
                    variantAndValidity.toEncryptable(), it.position)
            })
            // Tickets are not deduplicated; every catalogue entry goes to upsertTickets.
            ticketDb.upsertTickets(tickets.map(::toTicket))
        }
    }

    /**
     * Flattens nested parts of the entity: the passenger type id comes from ticketsPassengerType,
     * the ticket type from the ticketer product's externalId, and the colours from the colour
     * entries, a null list becoming empty.
     */
    private fun toTicket(entity: OrderedTicketsCatalogueEntity): Ticket =
        Ticket.TicketImpl(
            id = entity.id,
            passengerTypeId = entity.ticketsPassengerType.passengerTypeId,
            groupingId = entity.groupingId,
            productId = entity.productId,
            name = entity.name,
            label = entity.label,
            price = entity.price,
            availableFrom = entity.availableFrom,
            availableTo = entity.availableTo,
            activateFrom = entity.activateFrom,
            activateTo = entity.activateTo,
            expiry = entity.expiry,
            isPurchasable = entity.purchasable,
            isPromoted = entity.promoted,
            isMultiActivation = entity.isMultiActivation,
            restricted = entity.restricted,
            restrictedMessage = entity.restrictedMessage,
            ticketTypeIdentifier = entity.ticketsTicketerProduct.externalId,
            colors = entity.ticketsCatalogueColours?.map { it.colour } ?: emptyList(),
            colorAngle = entity.colourAngle
        )

    /**
     * Each list of active categories the database emits is mapped whole by categoryMapper.
     */
    fun observeCategories(): Observable<List<TicketsCategory>> =
        ticketDb.observeActiveCategories().map(categoryMapper::mapList)

    /**
     * The promoted tickets that are on sale now.
     */
    fun observeCatalogue(): Observable<List<PromotedTicketItem>> =
        ticketDb.observeActiveTickets().map { tickets -> tickets.map { toPromotedTicket(it, null) } }

    /**
     * A single category, converted by the same mapper as the observed list.
     */
    fun getCategory(categoryId: Int): Single<TicketsCategory> =
        ticketDb.getCategory(categoryId).map(categoryMapper::toDomain)

    /**
     * The groupings of one category, each emitted list mapped whole by groupingMapper.
     */
    fun observeGroupings(categoryId: Int): Observable<List<TicketsGrouping>> =
        ticketDb.observeGroupings(categoryId).map(groupingMapper::mapList)

    fun getGrouping(groupingId: Int): Single<TicketsGrouping> =
        ticketDb.getGrouping(groupingId).map(groupingMapper::toDomain)

    /**
     * The groupings of the category that hold at least one of the given tickets.
     */
    fun getGroupingsForTickets(categoryId: Int, ticketIds: List<Int>): Single<List<TicketsGrouping>> =
        ticketDb.getGroupingsByIds(categoryId, ticketIds).map { groupings ->
            groupings.distinctBy { it.groupingId }.map {
                // distinctBy keeps the first row for each groupingId, so two rows for grouping 5,
                // say through tickets 10 and 11, yield one grouping 5.
                TicketsGrouping(it.groupingId, it.categoryId, it.label, it.description, it.areaMap,
                    it.areaDescription, it.icon, it.position)
            }
        }

    /**
     * The purchasable tickets of a grouping that are on sale now.
     */
    fun observeTicketDetails(groupingId: Int): Observable<List<TicketsProductItem>> =
        ticketDb.observeTicketsForOrder(groupingId).map { items ->
            items.map {
                // Null labels become empty text and null positions 0; BigDecimal.valueOf goes
                // through Double.toString, so a price of 2.3 stays 2.3 instead of the long binary
                // expansion new BigDecimal would give.
                TicketsProductItem(
                    ticketId = it.ticketId,
                    productId = it.productId,
                    groupingId = it.groupingId,
                    productLabel = it.label ?: "",
                    passengerTypeId = it.passengerTypeId,
                    passengerTypeLabel = it.passengerTypeLabel ?: "",
                    passengerTypeDescription = it.passengerDescription,
                    passengerTypePosition = it.passengerPosition ?: 0,
                    price = BigDecimal.valueOf(it.price),
                    groupingIconPath = it.icon,
                    ticketColor = TicketColor(it.colors, it.colorAngle),
                    position = it.position ?: 0
                )
            }
        }

    /**
     * Empty while the ticket is not stored.
     */
    fun observeTicketWithProduct(ticketId: Int): Observable<Optional<TicketWithProduct>> =
        ticketDb.db.ticketQueries.selectByIdWithProduct(ticketId).asObservable().mapToFirstOrEmpty()
            .map { row -> row.value?.let { Optional.Present(ticketWithProductMapper.toDomain(it)) } ?: Optional.Empty }

    /**
     * The lookup runs inside fromCallable, so it happens again on each subscription, on whatever
     * thread subscribes.
     */
    fun getPassengerType(passengerTypeId: Int): Single<Optional<TicketsPassengerType>> =
        Single.fromCallable {
            // executeAsOneOrNull gives null when no row matches, which becomes Optional.Empty, and
            // throws if the query returns more than one row.
            val row: PassengerType? = ticketDb.db.passengerTypeQueries.selectById(passengerTypeId).executeAsOneOrNull()
            if (row == null) Optional.Empty else Optional.Present(passengerTypeMapper.toDomain(row))
        }

    fun getTicketProduct(productId: Int): Single<Optional<TicketsProduct>> =
        Single.fromCallable {
            // The product row comes from routeQueries.selectTicketVariant and is converted by the
            // PromotedTicketMapper held in productMapper; no row gives Optional.Empty.
            val row: Product? = ticketDb.db.routeQueries.selectTicketVariant(productId).executeAsOneOrNull()
            if (row == null) Optional.Empty else Optional.Present(productMapper.toDomain(row))
        }

    /**
     * The purchasable tickets among the ids, each carrying the given text; missing ids are skipped.
     */
    fun getTicketsForIds(ticketIds: List<Int>, text: String?): Single<List<PromotedTicketItem>> =
        Single.fromCallable {
            // Input order is kept and unstored ids are dropped: ids 3, 9, 4 with 9 not stored give
            // items for 3 then 4, all carrying the same text.
            ticketIds.mapNotNull { ticketDb.getTicket(it) }.map { toPromotedTicket(it, text) }
        }

    fun getCategoriesFromTicketIds(ticketIds: List<Int>): Single<List<TicketsCategory>> =
        Single.fromCallable {
            // One category lookup per ticket id; tickets sharing a category collapse to the first
            // occurrence, so three tickets in two categories give two categories.
            ticketIds.mapNotNull { ticketDb.getCategoryGroup(it) }
                .distinctBy { it.categoryId }
                .map {
                    TicketsCategory(it.categoryId, it.label, it.description, it.areaMap,
                        it.areaDescription, it.icon, it.position_)
                }
        }

    /**
     * Empty when the ticket is not in the catalogue.
     */
    fun getTicketEntity(ticketId: Int): Single<Optional<TicketEntity>> =
        ticketDb.findTicket(ticketId).map { row ->
            row.value?.let { Optional.Present(toTicketEntity(it)) } ?: Optional.Empty
        }

    /**
     * Copies the activation row field by field, renaming as it goes, for example
     * ticketTypeIdentifier to ticketTypeCode and passengerId to passengerTypeId.
     */
    private fun toTicketEntity(row: SelectForActivation): TicketEntity =
        TicketEntity(
            name = row.ticketName,
            label = row.productLabel,
            price = row.ticketPrice,
            expiry = row.ticketExpiry,
            isMultiActivation = row.ticketIsMultiActivation,
            isPurchasable = row.purchasable,
            colors = row.ticketColors,
            colorAngle = row.ticketColorAngle,
            ticketTypeCode = row.ticketTypeIdentifier,
            groupingId = row.groupingId,
            passengerTypeId = row.passengerId,
            passengerTypeLabel = row.passengerLabel,
            passengerTypeDescription = row.passengerDescription,
            passengerTypePosition = row.passengerPosition,
            variantAndValidity = row.productVariantAndValidity,
            description = row.productDescription,
            whenCanItravel = row.productWhenCanITravel,
            quantity = row.productQuantity,
            passengersRequired = row.productPassengerCount
        )

    /**
     * Null labels become empty text, null grouping, product and passenger type positions become 0,
     * and the price goes through BigDecimal.valueOf.
     */
    private fun toPromotedTicket(ticket: SelectPromotedTickets, text: String?) =
        PromotedTicketItem(
            ticketId = ticket.ticketId,
            productId = ticket.productId,
            groupingId = ticket.groupingId,
            groupingLabel = ticket.groupingLabel ?: "",
            productLabel = ticket.label ?: "",
            passengerTypeId = ticket.passengerTypeId,
            passengerTypeLabel = ticket.passengerTypeLabel ?: "",
            passengerTypeDescription = ticket.passengerDescription,
            price = BigDecimal.valueOf(ticket.price),
            groupingIconPath = ticket.icon,
            ticketColor = TicketColor(ticket.colors, ticket.colorAngle),
            groupPosition = ticket.groupingPosition ?: 0,
            ticketPosition = ticket.productPosition ?: 0,
            passengerTypePosition = ticket.passengerTypePosition ?: 0,
            ticketText = text
        )

    /**
     * Builds the same item, field for field, from a recommended-ticket row.
     */
    private fun toPromotedTicket(ticket: SelectRecommendedTicket, text: String?) =
        PromotedTicketItem(
            ticketId = ticket.ticketId,
            productId = ticket.productId,
            groupingId = ticket.groupingId,
            groupingLabel = ticket.groupingLabel ?: "",
            productLabel = ticket.label ?: "",
            passengerTypeId = ticket.passengerTypeId,
            passengerTypeLabel = ticket.passengerTypeLabel ?: "",
            passengerTypeDescription = ticket.passengerDescription,
            price = BigDecimal.valueOf(ticket.price),
            groupingIconPath = ticket.icon,
            ticketColor = TicketColor(ticket.colors, ticket.colorAngle),
            groupPosition = ticket.groupingPosition ?: 0,
            ticketPosition = ticket.productPosition ?: 0,
            passengerTypePosition = ticket.passengerTypePosition ?: 0,
            ticketText = text
        )
}
