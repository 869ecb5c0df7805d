/*
 * Reads and writes ticket rows in the local SQLite database through SQLDelight, turning each
 * result row into a typed value with a mapper the caller supplies. Each read wraps fixed SQL in a
 * private Query subclass or the library Query factory. That object binds any arguments and passes
 * each cursor row to a mapper, which reads columns by position and decodes colors, dates,
 * activation details and product variants through the database adapters. Each query kind is
 * attached to its own listener list. insertTicket and clear run one statement and then hand
 * notifyQueries these lists together with lists from the cart, recent-journey, wallet-item and
 * grouping query classes, so the queries behind them run again.
 */
package app.journey.db

import com.fentarix.data.common.database.PassengerCountOfActiveTickets
import com.fentarix.data.common.database.SelectByIdWithProduct
import com.fentarix.data.common.database.SelectForActivation
import com.fentarix.data.common.database.SelectPromotedTickets
import com.fentarix.data.common.database.SelectPurchasableItemsByGrouping
import com.fentarix.data.common.database.SelectRecommendedTicket
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.TicketQueries as TicketQueriesApi
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.wallet.ActivationDetails
import com.fentarix.data.wallet.ActivationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import org.threeten.bp.LocalDateTime

/**
 * Implements the ticket query API and is also a transacter on the same driver, so these statements
 * can run inside transaction blocks that the driver commits or rolls back as one unit.
 */
internal class TicketQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TicketQueriesApi, TransacterImpl(driver) {
    /**
     * Each list holds the Query objects to tell when ticket data changes; copyOnWriteList lets
     * notifyQueries walk the registrations while queries add or remove themselves from another
     * thread.
     */
    internal val ticketListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * TicketByIdQuery, and through it selectTicket, attaches here.
     */
    internal val ticketByIdListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * TicketDetailQuery, used by selectByIdWithProduct, attaches here; this list is separate from
     * ticketDetailsListeners despite the similar name.
     */
    internal val ticketDetailListeners: MutableList<Query<*>> = copyOnWriteList()

    internal val ticketPassengerListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * TicketsByGroupingQuery, used by selectPurchasableItemsByGrouping, attaches here.
     */
    internal val groupingListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * The promoted-ticket query built by createTicketWithGroupingQuery attaches here.
     */
    internal val productListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * TicketWithGroupingQuery, used by selectRecommendedTicket, attaches here.
     */
    internal val purchasableListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * TicketDetailsQuery, used by selectForActivation, attaches here.
     */
    internal val ticketDetailsListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * ActivationQuery, built by selectTicketsForWallet, attaches here.
     */
    internal val walletListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * The two status arguments are ORed inside the wallet_item join condition, so a wallet item in
     * either state joins to its ticket. Passing null for both matches only wallet items whose
     * status column is NULL. Each matching ticket and wallet-item pair gives one row.
     */
    fun <T : Any> selectTicketsForWallet(
        activationStatus: ActivationState?,
        activationStatus_: ActivationState?,
        ticketTypeIdentifier: String?,
        id: Int,
        mapper: (passengerCount: Int?, activationDetails: Encryptable<ActivationDetails>?) -> T,
    ): Query<T> {
        // Both columns come from LEFT JOINed tables (tickets_product and wallet_item), so both are
        // read as nullable; passengerCount is narrowed from Long with toInt.
        return ActivationQuery(activationStatus, activationStatus_, ticketTypeIdentifier, id) { cursor ->
            mapper(
                cursor.getLong(0)?.toInt(),
                cursor.getString(1)?.let {
                    // Activation details are stored as a string and decoded by the wallet item
                    // adapter; a NULL column skips decoding and gives null.
                    database.walletItemAdapter.activationDetailsAdapter.decode(it)
                }
            )
        }
    }

    /**
     * Delegates to selectTicketsForWallet with a mapper that wraps each row in
     * PassengerCountOfActiveTicketsImpl, so it shares walletListeners and the SQL that changes
     * with null arguments.
     */
    override fun passengersForTicketType(
        activationStatus: ActivationState?,
        activationStatus_: ActivationState?,
        ticketTypeIdentifier: String?,
        id: Int,
    ): Query<PassengerCountOfActiveTickets> = selectTicketsForWallet(
        activationStatus,
        activationStatus_,
        ticketTypeIdentifier,
        id
    ) { passengerCount, activationDetails ->
        PassengerCountOfActiveTickets.PassengerCountOfActiveTicketsImpl(
            passengerCount = passengerCount,
            activationDetails = activationDetails,
        )
    }

    /**
     * Under SQLite's INSERT OR REPLACE, a row that clashes on a uniqueness constraint such as the
     * key is deleted and the new one inserted, so two calls with the same id leave one row holding
     * the later values. SELECT * in TicketByIdQuery yields at least twenty columns, while this
     * statement names eighteen.
     */
    override fun insertTicket(
        id: Int?,
        passengerTypeId: Int,
        groupingId: Int,
        productId: Int,
        name: String?,
        label: String?,
        price: Double,
        availableFrom: String?,
        availableTo: String?,
        expiry: Long,
        purchasable: Boolean,
        promoted: Boolean,
        colors: List<String>,
        colorAngle: Int?,
        ticketTypeIdentifier: String?,
        isMultiActivation: Boolean,
        restricted: Boolean?,
        restrictedMessage: String?,
    ) {
        // The 18 passed as parameters must equal the placeholders ?1 to ?18 and the bind calls
        // below; identifier 31 ties the driver's prepared statement to this SQL text.
        driver.execute(
            identifier = 31, sql = """
            |INSERT OR REPLACE INTO ticket(
            |    id,
            |    passengerTypeId,
            |    groupingId,
            |    productId,
            |    name,
            |    label,
            |    price,
            |    availableFrom,
            |    availableTo,
            |    expiry,
            |    purchasable,
            |    promoted,
            |    colors,
            |    colorAngle,
            |    ticketTypeIdentifier,
            |    isMultiActivation,
            |    restricted,
            |    restrictedMessage
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17, ?18)
        """.trimMargin(), parameters = 18
        ) {
            // Int arguments are widened to Long because the driver binds integers as Long; a null
            // argument binds SQL NULL.
            bindLong(1, id?.toLong())
            bindLong(2, passengerTypeId.toLong())
            bindLong(3, groupingId.toLong())
            bindLong(4, productId.toLong())
            bindString(5, name)
            bindString(6, label)
            bindDouble(7, price)
            bindString(8, availableFrom)
            bindString(9, availableTo)
            bindLong(10, expiry)
            // Booleans are stored as 1 or 0, which matches the == 1L checks in the read mappers;
            // any other stored number would read back as false.
            bindLong(11, if (purchasable) 1L else 0L)
            bindLong(12, if (promoted) 1L else 0L)
            // The color list is serialized to one string by colorsAdapter. Every reader decodes
            // this column with !!, so a NULL here would make those reads throw.
            bindString(13, database.ticketAdapter.colorsAdapter.encode(colors))
            // Example: colorAngle 45 binds 45L, and null binds SQL NULL, which the readers return
            // as a null Int.
            bindLong(14, when (colorAngle) {
                null -> null
                else -> colorAngle.toLong()
            })
            bindString(15, ticketTypeIdentifier)
            bindLong(16, if (isMultiActivation) 1L else 0L)
            // restricted keeps three states: null binds NULL, true binds 1 and false binds 0;
            // createTicketQuery maps them back to null, true and false.
            bindLong(17, restricted.let { if (it == null) null else if (it) 1L else 0L })
            bindString(18, restrictedMessage)
        }
        // A fresh list is gathered on each call and handed to notifyQueries, which tells every
        // registered query its data changed so its listeners run it again. The cart,
        // recent-journey, wallet-item and grouping lists are part of it, so those queries are
        // refreshed after any ticket write as well.
        notifyQueries(
            mutableListOf<Query<*>>().apply {
                addAll(database.ticketQueries.ticketListeners)
                addAll(database.ticketQueries.ticketByIdListeners)
                addAll(database.ticketQueries.ticketDetailListeners)
                addAll(database.ticketQueries.ticketPassengerListeners)
                addAll(database.ticketQueries.groupingListeners)
                addAll(database.ticketQueries.productListeners)
                addAll(database.ticketQueries.purchasableListeners)
                addAll(database.ticketQueries.ticketDetailsListeners)
                addAll(database.ticketQueries.walletListeners)
                addAll(database.cartItemQueries.ticketListeners)
                addAll(database.cartItemQueries.cartListeners)
                addAll(database.recentJourneyQueries.listeners)
                addAll(database.walletItemQueries.activationStatusQueries)
                addAll(database.walletItemQueries.idQueries)
                addAll(database.ticketsGroupingQueries.groupingListeners)
                addAll(database.ticketsGroupingQueries.groupingTicketListeners)
            }
        )
    }

    /**
     * Removes every ticket row in one statement with no parameters. It then sends the same set of
     * notifications as insertTicket, so observers re-read and get empty results instead of keeping
     * rows that are gone.
     */
    override fun clear() {
        // Identifier 32 differs from every other statement id in this class, so the driver's cache
        // never mixes this SQL with another statement.
        driver.execute(32, """DELETE FROM ticket""", 0)
        notifyQueries(
            mutableListOf<Query<*>>().apply {
                addAll(database.ticketQueries.ticketListeners)
                addAll(database.ticketQueries.ticketByIdListeners)
                addAll(database.ticketQueries.ticketDetailListeners)
                addAll(database.ticketQueries.ticketPassengerListeners)
                addAll(database.ticketQueries.groupingListeners)
                addAll(database.ticketQueries.productListeners)
                addAll(database.ticketQueries.purchasableListeners)
                addAll(database.ticketQueries.ticketDetailsListeners)
                addAll(database.ticketQueries.walletListeners)
                addAll(database.cartItemQueries.ticketListeners)
                addAll(database.cartItemQueries.cartListeners)
                addAll(database.recentJourneyQueries.listeners)
                addAll(database.walletItemQueries.activationStatusQueries)
                addAll(database.walletItemQueries.idQueries)
                addAll(database.ticketsGroupingQueries.groupingListeners)
                addAll(database.ticketsGroupingQueries.groupingTicketListeners)
            }
        )
    }

    /**
     * The SQL text changes with which arguments are null, which is why execute passes a null
     * identifier: a fixed id could let the driver reuse a statement prepared for a different
     * combination. The WHERE clause follows the LEFT JOIN, so a ticket with no joined wallet item
     * has a NULL wallet_item.id. The != ?4 test is then not true, and that ticket yields no row.
     */
    private inner class ActivationQuery<out T: Any>(
        private val activationStatus: ActivationState?,
        private val activationStatus_: ActivationState?,
        private val ticketTypeIdentifier: String?,
        private val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(walletListeners, mapper) {
        // Null arguments are compared with IS so that NULL columns match
        override fun execute(): SqlCursor = driver.executeQuery(null, """
            |SELECT tickets_product.passengerCount AS passengerCount, wallet_item.activationDetails AS activationDetails FROM ticket
            |LEFT JOIN wallet_item ON (activationStatus ${if (activationStatus == null) "IS" else "=="} ?1 OR activationStatus ${if (activationStatus_ == null) "IS" else "=="} ?2) AND wallet_item.ticketId == ticket.id
            |LEFT JOIN tickets_product ON tickets_product.productId == ticket.productId
            |WHERE ticketTypeIdentifier ${if (ticketTypeIdentifier != null) "==" else "IS"} ?3 AND wallet_item.id != ?4
            """.trimMargin(), 4) {
            // A non-null status is encoded to an integer by activationStatusAdapter; a null status
            // binds NULL, which the IS form then compares against.
            bindLong(1, activationStatus?.let { database.walletItemAdapter.activationStatusAdapter.encode(it) })
            bindLong(2, activationStatus_?.let { database.walletItemAdapter.activationStatusAdapter.encode(it) })
            bindString(3, ticketTypeIdentifier)
            // ?4 is the wallet item id whose row is left out of the result.
            bindLong(4, id.toLong())
        }
    }

    /**
     * Returns the full ticket row for one id; createTicketQuery reads its SELECT * columns by
     * position.
     */
    private inner class TicketByIdQuery<out T: Any>(
        private val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(ticketByIdListeners, mapper) {
        /**
         * SELECT * returns columns in the order the table declares them, so adding or reordering
         * ticket columns shifts every index that createTicketQuery reads.
         */
        override fun execute(): SqlCursor = driver.executeQuery(23, """
            |SELECT * FROM ticket
            |WHERE id = ?1
            """.trimMargin(), 1) {
            bindLong(1, id.toLong())
        }
    }

    /**
     * Joins one ticket to its product, passenger type and grouping for createTicketListQuery. With
     * LEFT JOINs, a missing related row yields NULL in those columns and still returns the ticket.
     */
    private inner class TicketDetailQuery<out T: Any>(
        private val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(ticketDetailListeners, mapper) {
        /**
         * The eleven selected columns follow the order in which createTicketListQuery reads them,
         * from ticketId at 0 to ticketColorAngle at 10.
         */
        override fun execute(): SqlCursor = driver.executeQuery(
            24, """
            |SELECT t.id AS ticketId,
            |    t.productId AS productId,
            |    t.groupingId AS groupingId,
            |    t.price AS ticketPrice,
            |    tp.label AS productLabel,
            |    tp.description AS productDescription,
            |    tp.whenCanITravel AS whenCanITravel,
            |    tpt.label AS passengerLabel,
            |    tg.icon AS groupingIconPath,
            |    t.colors AS ticketColor,
            |    t.colorAngle AS ticketColorAngle
            |FROM ticket t
            |LEFT JOIN tickets_product tp ON tp.productId = t.productId
            |LEFT JOIN tickets_passenger_type tpt ON t.passengerTypeId = tpt.passengerTypeId
            |LEFT JOIN tickets_grouping tg ON tg.groupingId = t.groupingId
            |WHERE t.id = ?1
        """.trimMargin(), 1
        ) {
            bindLong(1, id.toLong())
        }
    }

    /**
     * Lists the tickets of one grouping with passenger type, product and grouping details; the
     * constructor argument is bound to ticket.groupingId.
     */
    private inner class TicketsByGroupingQuery<out T: Any>(
        private val groupingId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(groupingListeners, mapper) {
        /**
         * Tickets with purchasable = 0 are left out, and there is no ORDER BY, so the SQL fixes no
         * row order.
         */
        override fun execute(): SqlCursor = driver.executeQuery(
            26, """
            |SELECT ticket.id AS ticketId,
            |       ticket.productId,
            |       ticket.groupingId,
            |       ticket.price,
            |       ticket.passengerTypeId,
            |       ticket.availableFrom,
            |       ticket.availableTo,
            |       tickets_passenger_type.label AS passengerTypeLabel,
            |       tickets_passenger_type.description AS passengerDescription,
            |       tickets_passenger_type.position AS passengerPosition,
            |       tickets_product.label,
            |       tickets_product.position,
            |       tickets_grouping.icon,
            |       ticket.colors,
            |       ticket.colorAngle
            |FROM ticket
            |LEFT JOIN tickets_passenger_type ON ticket.passengerTypeId = tickets_passenger_type.passengerTypeId
            |LEFT JOIN tickets_product ON ticket.productId = tickets_product.productId
            |LEFT JOIN tickets_grouping ON ticket.groupingId = tickets_grouping.groupingId
            |WHERE ticket.groupingId = ?1 AND purchasable = 1
        """.trimMargin(), 1
        ) {
            bindLong(1, groupingId.toLong())
        }
    }

    /**
     * Returns a single ticket by id. Its seventeen columns match the promoted query in
     * createTicketWithGroupingQuery position for position, so both feed the same mapper shape.
     */
    private inner class TicketWithGroupingQuery<out T: Any>(
        private val id: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(purchasableListeners, mapper) {
        /**
         * A ticket stored with purchasable = 0 yields an empty result, not an error.
         */
        override fun execute(): SqlCursor = driver.executeQuery(
            28, """
            |SELECT ticket.id AS ticketId,
            |       ticket.productId,
            |       ticket.groupingId,
            |       tickets_grouping.label AS groupingLabel,
            |       ticket.price,
            |       ticket.passengerTypeId,
            |       ticket.availableFrom,
            |       ticket.availableTo,
            |       tickets_passenger_type.label AS passengerTypeLabel,
            |       tickets_passenger_type.description AS passengerDescription,
            |       tickets_product.label,
            |       tickets_grouping.icon,
            |       ticket.colors,
            |       ticket.colorAngle,
            |       tickets_grouping.position_ AS groupingPosition,
            |       tickets_product.position AS productPosition,
            |       tickets_passenger_type.position AS passengerTypePosition
            |FROM ticket
            |LEFT JOIN tickets_passenger_type ON ticket.passengerTypeId = tickets_passenger_type.passengerTypeId
            |LEFT JOIN tickets_product ON ticket.productId = tickets_product.productId
            |LEFT JOIN tickets_grouping ON ticket.groupingId = tickets_grouping.groupingId
            |WHERE ticket.id = ?1 AND ticket.purchasable = 1
        """.trimMargin(), 1
        ) {
            bindLong(1, id.toLong())
        }
    }

    /**
     * Builds the activation view of one ticket with its passenger type and product columns.
     * ticket.price is selected twice, at positions 2 and 12, and selectForActivation maps both.
     */
    private inner class TicketDetailsQuery<out T: Any>(
        private val ticketId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(ticketDetailsListeners, mapper) {
        /**
         * Unlike the other detail queries, this one does not join tickets_grouping, so groupingId
         * is only the raw id from the ticket row.
         */
        override fun execute(): SqlCursor = driver.executeQuery(29, """
            |SELECT ticket.name AS ticketName,
            |       ticket.label AS ticketLabel,
            |       ticket.price AS ticketPrice,
            |       ticket.availableFrom AS ticketAvailableFrom,
            |       ticket.availableTo AS ticketAvailableTo,
            |       ticket.expiry AS ticketExpiry,
            |       ticket.isMultiActivation AS ticketIsMultiActivation,
            |       ticket.purchasable AS purchasable,
            |       ticket.colors AS ticketColors,
            |       ticket.colorAngle AS ticketColorAngle,
            |       ticket.ticketTypeIdentifier AS ticketTypeIdentifier,
            |       ticket.groupingId AS groupingId,
            |       ticket.price AS ticketPrice,
            |       tickets_passenger_type.passengerTypeId AS passengerId,
            |       tickets_passenger_type.label AS passengerLabel,
            |       tickets_passenger_type.description AS passengerDescription,
            |       tickets_passenger_type.position AS passengerPosition,
            |       tickets_product.variantAndValidity AS productVariantAndValidity,
            |       tickets_product.label AS productLabel,
            |       tickets_product.description AS productDescription,
            |       tickets_product.whenCanITravel AS productWhenCanITravel,
            |       tickets_product.quantity AS productQuantity,
            |       tickets_product.passengerCount AS productPassengerCount
            |FROM ticket
            |LEFT JOIN tickets_passenger_type ON ticket.passengerTypeId = tickets_passenger_type.passengerTypeId
            |LEFT JOIN tickets_product ON ticket.productId = tickets_product.productId
            |WHERE ticket.id = ?1
        """.trimMargin(), 1
        ) {
            bindLong(1, ticketId.toLong())
        }
    }

    /**
     * Takes no argument: it returns every ticket that is both promoted and purchasable, passing
     * the seventeen columns into SelectPromotedTicketsImpl in order.
     */
    override fun selectPromotedTickets(): Query<SelectPromotedTickets> = createTicketWithGroupingQuery { ticketId, productId, groupingId, groupingLabel, price, passengerTypeId, availableFrom, availableTo, passengerTypeLabel, passengerDescription, productLabel, icon, colors, colorAngle, groupingPosition, productPosition, passengerTypePosition ->
        SelectPromotedTickets.SelectPromotedTicketsImpl(ticketId, productId, groupingId,
            groupingLabel, price, passengerTypeId, availableFrom, availableTo, passengerTypeLabel,
            passengerDescription, productLabel, icon, colors, colorAngle, groupingPosition,
            productPosition, passengerTypePosition)
    }

    /**
     * id is bound to ticket.id by TicketWithGroupingQuery, and non-purchasable tickets
     * are filtered out.
     */
    override fun selectRecommendedTicket(id: Int):
            Query<SelectRecommendedTicket> = createPurchasableTicketQuery(id) { ticketId,
                productId, groupingId, groupingLabel, price, passengerTypeId, availableFrom,
                availableTo, passengerTypeLabel, passengerDescription, productLabel, icon, colors,
                colorAngle, groupingPosition, productPosition, passengerTypePosition ->
        SelectRecommendedTicket.Impl(ticketId, productId, groupingId, groupingLabel, price,
            passengerTypeId, availableFrom, availableTo, passengerTypeLabel, passengerDescription,
            productLabel, icon, colors, colorAngle, groupingPosition, productPosition,
            passengerTypePosition)
    }

    /**
     * The passengerId argument reaches ?1 of TicketsByGroupingQuery, where it is compared with
     * ticket.groupingId.
     */
    override fun selectPurchasableItemsByGrouping(passengerId: Int): Query<SelectPurchasableItemsByGrouping> {
        // availableFrom and availableTo are passed on unchanged as the fromDateTimeOffset and
        // toDateTimeOffset strings; no date decoding happens on this path.
        return createTicketGroupingQuery(passengerId) { ticketId, productId, groupingId, price, passengerTypeId, fromDateTimeOffset, toDateTimeOffset,
            passengerTypeLabel, passengerDescription, passengerTypePosition, productLabel, productPosition, icon, colors, colorAngle ->
            SelectPurchasableItemsByGrouping.SelectPurchasableItemsByGroupingImpl(
                ticketId,
                productId,
                groupingId,
                price,
                passengerTypeId,
                fromDateTimeOffset,
                toDateTimeOffset,
                passengerTypeLabel,
                passengerDescription,
                passengerTypePosition,
                productLabel,
                productPosition,
                icon,
                colors,
                colorAngle
            )
        }
    }

    /**
     * Maps the TicketDetailsQuery row by position. Ticket columns use !! and throw
     * NullPointerException if they are NULL. Passenger type and product columns come from LEFT
     * JOINs and stay nullable.
     */
    override fun selectForActivation(ticketId: Int): Query<SelectForActivation> {
        return TicketDetailsQuery(ticketId){
            // Example: isMultiActivation stored as 1 gives true, while 0 or any other number gives
            // false. productVariantAndValidity is decoded by the product adapter only when the
            // column is not NULL.
            SelectForActivation.Impl(
                ticketName = it.getString(0),
                ticketLabel = it.getString(1),
                ticketPrice = it.getDouble(2)!!,
                ticketAvailableFrom = it.getString(3),
                ticketAvailableTo = it.getString(4),
                ticketExpiry = it.getLong(5)!!,
                ticketIsMultiActivation = it.getLong(6)!! == 1L,
                purchasable = it.getLong(7)!! == 1L,
                ticketColors = database.ticketAdapter.colorsAdapter.decode(it.getString(8)!!),
                ticketColorAngle = it.getLong(9)?.toInt(),
                ticketTypeIdentifier = it.getString(10),
                groupingId = it.getLong(11)!!.toInt(),
                ticketPrice_ = it.getDouble(12)!!,
                passengerId = it.getLong(13)?.toInt(),
                passengerLabel = it.getString(14),
                passengerDescription = it.getString(15),
                passengerPosition = it.getLong(16)?.toInt(),
                productVariantAndValidity = it.getString(17)
                    ?.let(database.ticketsProductAdapter.variantAndValidityAdapter::decode),
                productLabel = it.getString(18),
                productDescription = it.getString(19),
                productWhenCanITravel = it.getString(20),
                productQuantity = it.getLong(21)?.toInt(),
                productPassengerCount = it.getLong(22)?.toInt()
            )
        }
    }

    override fun selectByIdWithProduct(id: Int): Query<SelectByIdWithProduct> {
        // id is bound to ticket.id by TicketDetailQuery.
        return createTicketListQuery(id){
                // Column 3 is the ticket's own price and becomes ticketPrice; ticketColor is the
                // whole decoded color list, not a single color.
                ticketId, productId, groupingId, price, productLabel, productDescription,
                whenCanITravel, passengerLabel, groupingIconPath, ticketColor, ticketColorAngle ->
            SelectByIdWithProduct.SelectByIdWithProductImpl(
                ticketId = ticketId,
                productId = productId,
                groupingId = groupingId,
                ticketPrice = price,
                productLabel = productLabel,
                productDescription = productDescription,
                whenCanITravel = whenCanITravel,
                passengerLabel = passengerLabel,
                groupingIconPath = groupingIconPath,
                ticketColor = ticketColor,
                ticketColorAngle = ticketColorAngle
            )
        }
    }

    /**
     * Passes all twenty SELECT * columns into TicketImpl in the same order; the result is empty
     * when no ticket has that id.
     */
    override fun selectTicket(ticketId: Int): Query<Ticket> = createTicketQuery(ticketId)
    { id, passengerTypeId, groupingId, productId, name, label, price, availableFrom, availableTo, fromDateTime, toDateTime, expiry, purchasable, promoted, isMultiActivation, restricted, ticketTypeIdentifier, restrictedMessage, colors, colorAngle ->
        Ticket.TicketImpl(id, passengerTypeId, groupingId, productId, name, label, price,
            availableFrom, availableTo, fromDateTime, toDateTime, expiry, purchasable, promoted,
            isMultiActivation, restricted, ticketTypeIdentifier, restrictedMessage, colors,
            colorAngle)
    }

    /**
     * Reads a SELECT * ticket row by position. Columns 9 and 10 are decoded to LocalDateTime by
     * activateFromAdapter and activateToAdapter only when they are not NULL. Columns 12 to 14
     * become true only for 1. Column 15 keeps null as null. Each non-null parameter is read with
     * !!, so a NULL there throws while mapping. toInt on a Long wraps values outside the Int
     * range.
     */
    fun <T: Any> createTicketQuery(id: Int, mapper: (
        id: Int,
        passengerTypeId: Int,
        groupingId: Int,
        productId: Int,
        name: String?,
        label: String?,
        price: Double,
        availableFrom: String?,
        availableTo: String?,
        fromDateTime: LocalDateTime?,
        toDateTime: LocalDateTime?,
        expiry: Long,
        purchasable: Boolean,
        promoted: Boolean,
        isMultiActivation: Boolean,
        restricted: Boolean?,
        ticketTypeIdentifier: String?,
        restrictedMessage: String?,
        colors: List<String>,
        colorAngle: Int?,
    ) -> T
    ): Query<T> = TicketByIdQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getLong(3)!!.toInt(),
            cursor.getString(4),
            cursor.getString(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9)?.let { database.ticketAdapter.activateFromAdapter.decode(it) },
            cursor.getString(10)?.let { database.ticketAdapter.activateToAdapter.decode(it) },
            cursor.getLong(11)!!,
            cursor.getLong(12)!! == 1L,
            cursor.getLong(13)!! == 1L,
            cursor.getLong(14)!! == 1L,
            cursor.getLong(15)?.let { it == 1L },
            cursor.getString(16),
            cursor.getString(17),
            database.ticketAdapter.colorsAdapter.decode(cursor.getString(18)!!),
            cursor.getLong(19)?.toInt()
        )
    }

    /**
     * The first argument, named passengerTypeId, is passed to TicketDetailQuery and bound to t.id,
     * so the value compared is a ticket id. Columns 0 to 3 and 9 come from the ticket row and use
     * !!, while the product, passenger and grouping columns may be null.
     */
    fun <T: Any> createTicketListQuery(passengerTypeId: Int, mapper: (
        ticketId: Int,
        productId: Int,
        groupingId: Int,
        price: Double,
        productLabel: String?,
        productDescription: String?,
        whenCanITravel: String?,
        passengerLabel: String?,
        groupingIconPath: String?,
        ticketColor: List<String>,
        ticketColorAngle: Int?,
    ) -> T
    ): Query<T> = TicketDetailQuery(passengerTypeId) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getDouble(3)!!,
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            database.ticketAdapter.colorsAdapter.decode(cursor.getString(9)!!),
            cursor.getLong(10)?.toInt()
        )
    }

    /**
     * The ticketId argument is passed to TicketsByGroupingQuery and bound to ticket.groupingId.
     * Columns 0 to 4 and 13 come from the ticket table and are read with !!. The joined label,
     * description, position and icon columns are nullable.
     */
    fun <T: Any> createTicketGroupingQuery(ticketId: Int, mapper: (
        ticketId: Int,
        productId: Int,
        groupingId: Int,
        price: Double,
        passengerTypeId: Int,
        fromDateTimeOffset: String?,
        toDateTimeOffset: String?,
        passengerTypeLabel: String?,
        passengerDescription: String?,
        passengerTypePosition: Int?,
        productLabel: String?,
        productPosition: Int?,
        icon: String?,
        colors: List<String>,
        colorAngle: Int?,
    ) -> T
    ): Query<T> = TicketsByGroupingQuery(ticketId) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getDouble(3)!!,
            cursor.getLong(4)!!.toInt(),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getLong(9)?.toInt(),
            cursor.getString(10),
            cursor.getLong(11)?.toInt(),
            cursor.getString(12),
            database.ticketAdapter.colorsAdapter.decode(cursor.getString(13)!!),
            cursor.getLong(14)?.toInt()
        )
    }

    /**
     * Binds ticketId to ticket.id in TicketWithGroupingQuery. It reads the same seventeen
     * positions as createTicketWithGroupingQuery, so a change to either SQL column list must be
     * made in both queries and both mappers.
     */
    fun <T: Any> createPurchasableTicketQuery(ticketId: Int, mapper: (
        ticketId: Int,
        productId: Int,
        groupingId: Int,
        groupingLabel: String?,
        price: Double,
        passengerTypeId: Int,
        availableFrom: String?,
        availableTo: String?,
        passengerTypeLabel: String?,
        passengerDescription: String?,
        productLabel: String?,
        icon: String?,
        colors: List<String>,
        colorAngle: Int?,
        groupingPosition: Int?,
        productPosition: Int?,
        passengerTypePosition: Int?,
    ) -> T
    ): Query<T> = TicketWithGroupingQuery(ticketId) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getString(3),
            cursor.getDouble(4)!!,
            cursor.getLong(5)!!.toInt(),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11),
            database.ticketAdapter.colorsAdapter.decode(cursor.getString(12)!!),
            cursor.getLong(13)?.toInt(),
            cursor.getLong(14)?.toInt(),
            cursor.getLong(15)?.toInt(),
            cursor.getLong(16)?.toInt()
        )
    }

    /**
     * Uses the library Query factory, which takes no binder, matching SQL that has no
     * placeholders; identifier 27 and productListeners attach it. A row appears only when both
     * promoted and purchasable are 1. For example, a ticket stored with promoted 1 and purchasable
     * 0 is left out.
     */
    fun <T: Any> createTicketWithGroupingQuery(mapper: (
        ticketId: Int,
        productId: Int,
        groupingId: Int,
        groupingLabel: String?,
        price: Double,
        passengerTypeId: Int,
        availableFrom: String?,
        availableTo: String?,
        passengerTypeLabel: String?,
        passengerDescription: String?,
        productLabel: String?,
        icon: String?,
        colors: List<String>,
        colorAngle: Int?,
        groupingPosition: Int?,
        productPosition: Int?,
        passengerTypePosition: Int?,
    ) -> T
    ): Query<T> = Query(27, productListeners, driver, """
        |SELECT ticket.id AS ticketId,
        |       ticket.productId,
        |       ticket.groupingId,
        |       tickets_grouping.label AS groupingLabel,
        |       ticket.price,
        |       ticket.passengerTypeId,
        |       ticket.availableFrom,
        |       ticket.availableTo,
        |       tickets_passenger_type.label AS passengerTypeLabel,
        |       tickets_passenger_type.description AS passengerDescription,
        |       tickets_product.label,
        |       tickets_grouping.icon,
        |       ticket.colors,
        |       ticket.colorAngle,
        |       tickets_grouping.position_ AS groupingPosition,
        |       tickets_product.position AS productPosition,
        |       tickets_passenger_type.position AS passengerTypePosition
        |FROM ticket
        |LEFT JOIN tickets_passenger_type ON ticket.passengerTypeId = tickets_passenger_type.passengerTypeId
        |LEFT JOIN tickets_product ON ticket.productId = tickets_product.productId
        |LEFT JOIN tickets_grouping ON ticket.groupingId = tickets_grouping.groupingId
        |WHERE ticket.promoted = 1 AND ticket.purchasable = 1
    """.trimMargin()) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getString(3),
            cursor.getDouble(4)!!,
            cursor.getLong(5)!!.toInt(),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11),
            database.ticketAdapter.colorsAdapter.decode(cursor.getString(12)!!),
            cursor.getLong(13)?.toInt(),
            cursor.getLong(14)?.toInt(),
            cursor.getLong(15)?.toInt(),
            cursor.getLong(16)?.toInt()
        )
    }
}
