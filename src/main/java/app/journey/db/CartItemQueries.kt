/*
 * Runs SQL against cart_item through the SqlDriver and maps cursor rows to the cart model types.
 * Every write calls driver.execute and then notifyCart, which re-runs the queries on both listener
 * lists, so each open Query built here refreshes after any cart change. Selects with fixed SQL use
 * the library Query with a cache identifier, while CartQuery handles selects that bind one
 * parameter. Discount types pass to and from Long through the database's cart_item adapter.
 */
package app.journey.db

import com.fentarix.data.cart.model.DiscountType
import com.fentarix.data.common.database.ActivePromotion
import com.fentarix.data.common.database.CartQueries
import com.fentarix.data.common.database.MinimalCartItem
import com.fentarix.data.common.database.SelectAllWithTicket
import com.fentarix.data.common.database.SelectAllWithoutDiscountType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Queries over cart_item. One row is stored per unit, so a cart item bought three times has three
 * rows sharing its cartItemId. Selects joined with ticket register in ticketListeners, which
 * ticket writes notify too.
 */
internal class CartItemQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), CartQueries {
    /**
     * Only selectCartCount and selectCartDiscounts register here; copy-on-write lets a
     * notification iterate while queries attach or detach.
     */
    internal val cartListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * selectCartItemsWithoutType, selectCartItems and selectCartSummaries register here, because
     * their rows also carry ticket columns.
     */
    internal val ticketListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Null stays null so it binds as SQL NULL; otherwise the adapter maps the enum to the Long
     * that decode reads back in the selects.
     */
    private fun encode(discountType: DiscountType?): Long? =
        discountType?.let { database.cart_itemAdapter.discountTypeAdapter.encode(it) }

    private fun notifyCart() {
        // The lists come from database.cartItemQueries, the instance the database holds; both fire
        // because a cart write changes counts, discounts and joined rows alike.
        notifyQueries(database.cartItemQueries.cartListeners + database.cartItemQueries.ticketListeners)
    }

    override fun deleteCartItemsByType(discountType: DiscountType?) {
        // SQL "= NULL" never matches, so a null type switches the operator to IS; the text then
        // differs between calls, which is why no identifier is given for caching. Example: null
        // deletes every row without a promotion type.
        driver.execute(null, "DELETE FROM cart_item WHERE discountType ${if (discountType == null) "IS" else "="} ?1", 1) {
            bindLong(1, encode(discountType))
        }
        notifyCart()
    }

    override fun insertCartItem(
        cartItemId: Int,
        ticketId: Int,
        promoCodeDescription: String?,
        discountType: DiscountType?,
        promoCode: String?,
        discountedPrice: Double?,
        discountedTotal: Double?,
        promoCodeError: String?,
        isApplied: Boolean
    ) {
        driver.execute(210, """
            |INSERT INTO cart_item(
            |    cartItemId,
            |    ticketId,
            |    description,
            |    discountType,
            |    code,
            |    discountedPrice,
            |    discountedTotal,
            |    error,
            |    isApplied
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
            """.trimMargin(), 9) {
            bindLong(1, cartItemId.toLong())
            bindLong(2, ticketId.toLong())
            bindString(3, promoCodeDescription)
            bindLong(4, encode(discountType))
            bindString(5, promoCode)
            bindDouble(6, discountedPrice)
            bindDouble(7, discountedTotal)
            bindString(8, promoCodeError)
            // The flag is stored as 1 or 0, and the selects turn it back into a boolean by
            // comparing with 1L.
            bindLong(9, if (isApplied) 1L else 0L)
        }
        notifyCart()
    }

    /**
     * IS NOT treats NULL as an ordinary value: with a type X it returns rows whose type is null or
     * anything but X, and with null only rows that have some type. The price is null when the LEFT
     * JOIN finds no ticket.
     */
    override fun selectCartItemsWithoutType(discountType: DiscountType?): Query<SelectAllWithoutDiscountType> =
        CartQuery(ticketListeners, null, """
            |SELECT cart_item.ticketId, ticket.price
            |FROM cart_item
            |LEFT JOIN ticket ON ticket.id == cart_item.ticketId
            |WHERE cart_item.discountType IS NOT ?1
            """.trimMargin(), { bindLong(1, encode(discountType)) }) { cursor ->
            SelectAllWithoutDiscountType.SelectAllWithoutDiscountTypeImpl(
                cursor.getLong(0)!!.toInt(),
                cursor.getDouble(1)
            )
        }

    /**
     * The LEFT JOIN keeps rows whose ticket is gone, giving a null price; the id columns use !!
     * because insertCartItem binds them from non-null Ints.
     */
    override fun selectCartItems(): Query<MinimalCartItem> = Query(211, ticketListeners, driver, """
        |SELECT cart_item.cartItemId, cart_item.ticketId, ticket.price, cart_item.discountedPrice
        |FROM cart_item
        |LEFT JOIN ticket ON ticket.id == cart_item.ticketId
        """.trimMargin()) { cursor ->
        MinimalCartItem.Impl(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getDouble(2),
            cursor.getDouble(3)
        )
    }

    override fun clear() {
        driver.execute(212, "DELETE FROM cart_item", 0)
        notifyCart()
    }

    /**
     * Counting rows gives the number of units of that ticket; it listens on cartListeners only, so
     * ticket writes do not re-run it.
     */
    override fun selectCartCount(ticketId: Int): Query<Long> =
        CartQuery(cartListeners, 213, "SELECT count(*) FROM cart_item WHERE ticketId = ?1",
            { bindLong(1, ticketId.toLong()) }) { cursor -> cursor.getLong(0)!! }

    /**
     * Lowers a ticket's quantity by one: CartRepository.removeOneOfTicket hands in a ticket id, and its
     * latest row (unit) goes.
     */
    override fun deleteLatestCartItemOfTicket(cartItemId: Int) {
        // The subquery picks the highest dbId among the ticket's rows; when the ticket has no rows
        // it yields NULL and nothing is deleted.
        driver.execute(214, """
            |DELETE FROM cart_item
            |WHERE dbId = (SELECT dbId FROM cart_item WHERE ticketId = ?1 ORDER BY dbId DESC LIMIT 1)
            """.trimMargin(), 1) {
            bindLong(1, cartItemId.toLong())
        }
        notifyCart()
    }

    /**
     * Items whose ticket is no longer in the catalogue.
     */
    override fun deleteExpiredCartItems() {
        // One statement removes every unit of each such item; notifying then refreshes the joined
        // selects, which would otherwise show null ticket columns.
        driver.execute(215, "DELETE FROM cart_item WHERE ticketId NOT IN (SELECT id FROM ticket)", 0)
        notifyCart()
    }

    /**
     * Removes the one row (unit) that CartRepository.removeItem names by its database row id.
     */
    override fun deleteCartItemByDbId(cartItemId: Int) {
        // An unknown id deletes nothing, yet listeners are still notified.
        driver.execute(216, "DELETE FROM cart_item WHERE dbId = ?1", 1) {
            bindLong(1, cartItemId.toLong())
        }
        notifyCart()
    }

    /**
     * Columns follow SelectAllWithTicket: the cart_item columns, then the joined ticket's.
     */
    override fun selectCartSummaries(): Query<SelectAllWithTicket> = Query(217, ticketListeners, driver, """
        |SELECT cart_item.dbId, cart_item.cartItemId, cart_item.ticketId, cart_item.code,
        |    cart_item.discountType, cart_item.discountedPrice, cart_item.discountedTotal,
        |    cart_item.description, cart_item.error, cart_item.isApplied, ticket.productId,
        |    ticket.price, ticket.passengerTypeId, ticket.groupingId, ticket.name, ticket.label,
        |    ticket.purchasable, ticket.availableTo, ticket.availableFrom, ticket.colors,
        |    ticket.colorAngle, ticket.restricted, ticket.restrictedMessage
        |FROM cart_item
        |LEFT JOIN ticket ON ticket.id == cart_item.ticketId
        """.trimMargin()) { cursor ->
        SelectAllWithTicket.SelectAllWithTicketImpl(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)!!.toInt(),
            cursor.getString(3),
            cursor.getLong(4)?.let { database.cart_itemAdapter.discountTypeAdapter.decode(it) },
            cursor.getDouble(5),
            cursor.getDouble(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getLong(9)!! == 1L,
            cursor.getLong(10)?.toInt(),
            cursor.getDouble(11),
            cursor.getLong(12)?.toInt(),
            cursor.getLong(13)?.toInt(),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16)?.let { it == 1L },
            cursor.getString(17),
            cursor.getString(18),
            cursor.getString(19)?.let { database.ticketAdapter.colorsAdapter.decode(it) },
            cursor.getLong(20)?.toInt(),
            cursor.getLong(21)?.let { it == 1L },
            cursor.getString(22)
        )
    }

    /**
     * One row per distinct promotion held by the cart.
     */
    override fun selectCartDiscounts(): Query<ActivePromotion> = Query(218, cartListeners, driver, """
        |SELECT DISTINCT code, discountType, discountedPrice, discountedTotal, description, error, isApplied
        |FROM cart_item
        |WHERE code IS NOT NULL
        """.trimMargin()) { cursor ->
        ActivePromotion.ActivePromotionImpl(
            cursor.getString(0),
            cursor.getLong(1)?.let { database.cart_itemAdapter.discountTypeAdapter.decode(it) },
            cursor.getDouble(2),
            cursor.getDouble(3),
            cursor.getString(4),
            cursor.getString(5),
            cursor.getLong(6)!! == 1L
        )
    }

    /**
     * Takes the promotion off the cart: its columns are cleared, and the rows (units) stay.
     */
    override fun clearPromotions() {
        // isApplied is set to 0 rather than NULL because the selects read it with !!.
        driver.execute(null, """
            |UPDATE cart_item
            |SET description = NULL, discountType = NULL, code = NULL, discountedPrice = NULL,
            |    discountedTotal = NULL, error = NULL, isApplied = 0
            """.trimMargin(), 0)
        notifyCart()
    }

    /**
     * The binders run each time the query executes, so a listener-driven re-run binds the same
     * captured value again.
     */
    private inner class CartQuery<out T : Any>(
        queries: MutableList<Query<*>>,
        private val identifier: Int?,
        private val sql: String,
        private val binders: com.squareup.sqldelight.db.SqlPreparedStatement.() -> Unit,
        mapper: (SqlCursor) -> T
    ) : Query<T>(queries, mapper) {
        /**
         * The parameter count is fixed at 1, which matches each use here; an identifier lets the
         * driver reuse the prepared statement, and null gives no such reuse.
         */
        override fun execute(): SqlCursor = driver.executeQuery(identifier, sql, 1, binders)
    }
}
