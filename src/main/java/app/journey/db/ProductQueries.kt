/*
 * Reads, writes and clears rows of the tickets_product table through a SqlDriver.
 * SelectTicketVariantQuery registers in the queries list and passes each cursor row to a mapper,
 * and the single-argument selectTicketVariant uses it to build Product values. The
 * variantAndValidity column is stored as a string, encoded on insert and decoded on read by
 * database.ticketsProductAdapter.variantAndValidityAdapter. After an insert or a clear, the
 * listener lists held by database.ticketQueries and the queries of database.routeQueries are
 * notified.
 */
package app.journey.db

import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.TicketVariantQueries
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.ticket.PersistableVariantAndValidity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * @see [Product]
 */
internal class ProductQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), TicketVariantQueries {
    /**
     * SelectTicketVariantQuery instances register here through the Query constructor, so
     * notifyQueries on this list would re-run them.
     */
    public val queries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position in table order. productId, subscription and variantAndValidity
     * use !!, so a NULL in any of them throws a NullPointerException. subscription is true only
     * for a stored 1, and column 7 is decoded by the same adapter that encodes it in
     * insertTicketVariant.
     */
    public fun <T : Any> selectTicketVariant(productId: Int, mapper: (
        productId: Int,
        label: String?,
        description: String?,
        quantity: Int?,
        subscription: Boolean,
        whenCanITravel: String?,
        passengerCount: Int?,
        variantAndValidity: Encryptable<PersistableVariantAndValidity>,
        position: Int?,
    ) -> T): Query<T> = SelectTicketVariantQuery(productId) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getLong(3)?.toInt(),
            cursor.getLong(4)!! == 1L,
            cursor.getString(5),
            cursor.getLong(6)?.toInt(),
            database.ticketsProductAdapter.variantAndValidityAdapter.decode(cursor.getString(7)!!),
            cursor.getLong(8)?.toInt()
        )
    }

    /**
     * Renames subscription to isSubscription when building ProductImpl. All other fields pass
     * through unchanged.
     */
    public override fun selectTicketVariant(productId: Int): Query<Product> = selectTicketVariant(productId) { id, label_, description_, quantity_, subscription, whenCanITravel, passengerCount, variantAndValidity, position ->
        Product.ProductImpl(
            productId = id,
            label = label_,
            description = description_,
            quantity = quantity_,
            isSubscription = subscription,
            whenCanITravel = whenCanITravel,
            passengerCount = passengerCount,
            variantAndValidity = variantAndValidity,
            position = position
        )
    }

    public override fun insertTicketVariant(
        productId: Int?,
        label: String?,
        description: String?,
        quantity: Int?,
        subscription: Boolean,
        whenCanITravel: String?,
        passengerCount: Int?,
        variantAndValidity: Encryptable<PersistableVariantAndValidity>,
        position: Int?,
    ) {
        // INSERT OR REPLACE overwrites an existing row with the same key instead of failing.
        // Nullable arguments bind as SQL NULL.
        driver.execute(
            identifier = 67,
            sql = """
            |INSERT OR REPLACE INTO tickets_product(
            |    productId,
            |    label,
            |    description,
            |    quantity,
            |    subscription,
            |    whenCanITravel,
            |    passengerCount,
            |    variantAndValidity,
            |    position
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
            """.trimMargin(),
            parameters = 9,
        ) {
            this.bindLong(1, productId?.toLong())
            this.bindString(2, label)
            this.bindString(3, description)
            this.bindLong(4, quantity?.toLong())
            // Stored as 1 or 0, so the == 1L check on read restores the same Boolean.
            this.bindLong(5, if (subscription) 1L else 0L)
            this.bindString(6, whenCanITravel)
            this.bindLong(7, passengerCount?.toLong())
            // Encoded to a string before binding. The read path depends on the adapter's decode
            // accepting this output, or selectTicketVariant fails on the row.
            this.bindString(8, database.ticketsProductAdapter.variantAndValidityAdapter.encode(variantAndValidity))
            this.bindLong(9, position?.toLong())
        }
        // Notifies the ticket listener lists, including productListeners, and every query of
        // database.routeQueries after the write so they re-execute.
        notifyQueries(database.ticketQueries.ticketListeners + database.ticketQueries.ticketByIdListeners + database.ticketQueries.ticketDetailListeners + database.ticketQueries.purchasableListeners + database.ticketQueries.ticketPassengerListeners + database.ticketQueries.productListeners + database.routeQueries.queries)
    }

    public override fun clear() {
        driver.execute(
            identifier = 68,
            sql = "DELETE FROM tickets_product",
            parameters = 0,
        )
        // Notifies the same lists as insertTicketVariant, so the same observers see the emptied
        // table.
        notifyQueries(database.ticketQueries.ticketListeners + database.ticketQueries.ticketByIdListeners + database.ticketQueries.ticketDetailListeners + database.ticketQueries.purchasableListeners + database.ticketQueries.ticketPassengerListeners + database.ticketQueries.productListeners + database.routeQueries.queries)
    }

    private inner class SelectTicketVariantQuery<out T : Any>(
        private val productId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(queries, mapper) {
        /**
         * Runs on each execution and binds the productId captured at construction to ?1.
         */
        public override fun execute(): SqlCursor = driver.executeQuery(
            identifier = 66,
            sql = """
          |SELECT * FROM tickets_product
          |WHERE productId = ?1
        """.trimMargin(),
            parameters = 1,
            binders = { this.bindLong(1, productId.toLong()) },
        )
    }
}
