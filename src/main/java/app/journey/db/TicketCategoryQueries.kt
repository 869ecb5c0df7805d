/*
 * Reads and writes ticket categories through SQL run on the driver passed in with AppDatabase.
 * Each read builds a private Query subclass whose `execute` runs one parameterised statement and
 * whose mapper turns cursor columns into a row object. Each query registers in one of three
 * listener lists. `clear` and `insertCategory` write to `tickets_category`, then notify all three
 * lists so that live queries re-run. The public `selectById` and `selectActive` methods pass the
 * `TicketsCategoryImpl` constructor into the generic builders, so generated row types and custom
 * mappers share one column layout.
 */
package app.journey.db

import com.fentarix.data.common.database.SelectCategoryFromTicketId
import com.fentarix.data.common.database.TicketsCategory
import com.fentarix.data.common.database.TicketsCategoryQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Queries on the `tickets_category` table, run on [AppDatabase]'s shared [SqlDriver].
 * Changes notify the live queries reached through [database].
 */
internal class TicketCategoryQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), TicketsCategoryQueries {
    /** Listener collections, one per query. */
    internal val purchasableQueries = copyOnWriteList()

    /**
     * Listeners of `CategoryByIdQuery` instances, used as the listener list passed to each one's
     * `Query` super constructor.
     */
    internal val byIdQueries = copyOnWriteList()

    /**
     * Listeners of `CategoryByTicketQuery` instances. In this class they are notified only after
     * writes to `tickets_category`.
     */
    internal val byTicketQueries = copyOnWriteList()

    /**
     * Deletes every category row without a WHERE clause, so an empty table stays empty and no
     * error is raised.
     */
    override fun clear() {
        driver.execute(identifier = 80, sql = "DELETE FROM tickets_category", parameters = 0)
        // All three lists are notified because every query here reads `tickets_category`. The
        // lists are read from the instance that `database` exposes, not from this object's fields.
        this.notifyQueries(
            database.ticketsCategoryQueries.purchasableQueries +
                database.ticketsCategoryQueries.byIdQueries +
                database.ticketsCategoryQueries.byTicketQueries,
        )
    }

    /** Get category details of ticket by id. */
    override fun selectCategoryFromTicketId(ticketId: Int): Query<SelectCategoryFromTicketId> {
        // Columns are read by index: tickets_category (0-6), tickets_grouping (7-14), ticket
        // (15-34). Only categoryId (0) and position (6) are taken as non-null.
        // Stored integers map to true only when equal to 1, and a NULL column stays null.
        return CategoryByTicketQuery(ticketId) { cursor ->
            SelectCategoryFromTicketId.Impl(
                cursor.getLong(0)!!.toInt(),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getLong(6)!!.toInt(),
                cursor.getLong(7)?.toInt(),
                cursor.getLong(8)?.toInt(),
                cursor.getString(9),
                cursor.getString(10),
                cursor.getString(11),
                cursor.getString(12),
                cursor.getString(13),
                cursor.getLong(14)?.toInt(),
                cursor.getLong(15)?.toInt(),
                cursor.getLong(16)?.toInt(),
                cursor.getLong(17)?.toInt(),
                cursor.getLong(18)?.toInt(),
                cursor.getString(19),
                cursor.getString(20),
                cursor.getDouble(21),
                cursor.getString(22),
                cursor.getString(23),
                cursor.getString(24)?.let { database.ticketAdapter.activateFromAdapter.decode(it) },
                cursor.getString(25)?.let { database.ticketAdapter.activateToAdapter.decode(it) },
                cursor.getLong(26),
                cursor.getLong(27)?.let { it == 1L },
                cursor.getLong(28)?.let { it == 1L },
                cursor.getLong(29)?.let { it == 1L },
                cursor.getLong(30)?.let { it == 1L },
                cursor.getString(31),
                cursor.getString(32),
                cursor.getString(33)?.let { database.ticketAdapter.colorsAdapter.decode(it) },
                cursor.getLong(34)?.toInt(),
            )
        }
    }

    /**
     * Get a single category entry by unique id.
     */
    fun <T : Any> categoryById(
        categoryId: Int,
        mapper: (
            categoryId: Int,
            label: String?,
            description: String?,
            areaMap: String?,
            areaDescription: String?,
            icon: String?,
            position: Int,
        ) -> T,
    ): Query<T> =
        CategoryByIdQuery(categoryId) { cursor ->
            mapper(
                cursor.getLong(0)!!.toInt(),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getLong(6)!!.toInt(),
            )
        }

    /**
     * The `TicketsCategoryImpl` constructor receives the seven columns in table order, from
     * `categoryId` to `position`. The result is empty when no row has that id.
     */
    override fun selectById(categoryId: Int): Query<TicketsCategory> {
        return categoryById(categoryId, TicketsCategory::TicketsCategoryImpl)
    }

    /**
     * Get the categories of purchasable tickets available within the given time range.
     */
    fun <T : Any> purchasableCategories(
        availableFrom: String?,
        availableTo: String?,
        mapper: (
            categoryId: Int,
            label: String?,
            description: String?,
            areaMap: String?,
            areaDescription: String?,
            icon: String?,
            position: Int,
        ) -> T,
    ): Query<T> =
        PurchasableCategoriesQuery(availableFrom, availableTo) { cursor ->
            mapper(
                cursor.getLong(0)!!.toInt(),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getLong(6)!!.toInt(),
            )
        }

    /**
     * Passes both bounds through unchanged to `purchasableCategories`, with the generated row type
     * as the mapper.
     */
    override fun selectActive(
        availableFrom: String?,
        availableTo: String?,
    ): Query<TicketsCategory> {
        return purchasableCategories(
            availableFrom,
            availableTo,
            TicketsCategory::TicketsCategoryImpl,
        )
    }

    /**
     * INSERT OR REPLACE lets a row that conflicts on a unique or primary key overwrite the stored
     * one instead of failing. Calling this twice with the same `categoryId` therefore leaves the
     * second set of values.
     */
    override fun insertCategory(
        categoryId: Int?,
        label: String?,
        description: String?,
        areaMap: String?,
        areaDescription: String?,
        icon: String?,
        position: Int,
    ) {
        driver.execute(
            identifier = 79,
            sql =
                """
                |INSERT OR REPLACE INTO tickets_category(
                |    categoryId,
                |    label,
                |    description,
                |    areaMap,
                |    areaDescription,
                |    icon,
                |    position_
                |)
                |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7)
                """.trimMargin(),
            parameters = 7,
        ) {
            // A null `categoryId` is bound as SQL NULL. The `position` argument goes into the
            // column named `position_`.
            this.bindLong(1, categoryId?.toLong())
            this.bindString(2, label)
            this.bindString(3, description)
            this.bindString(4, areaMap)
            this.bindString(5, areaDescription)
            this.bindString(6, icon)
            this.bindLong(7, position.toLong())
        }
        // Notification runs only after `execute` returns, so listeners re-query data that already
        // holds the new row.
        this.notifyQueries(
            database.ticketsCategoryQueries.purchasableQueries +
                database.ticketsCategoryQueries.byIdQueries +
                database.ticketsCategoryQueries.byTicketQueries,
        )
    }

    /**
     * Query bound to one `categoryId`. Because it is registered in `byIdQueries`, any write made
     * through this class makes it re-run `execute`.
     */
    private inner class CategoryByIdQuery<out T : Any>(
        private val categoryId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(byIdQueries, mapper) {
        /**
         * The identifier is the key the driver uses for this statement, so each distinct SQL text
         * here carries its own number from 76 to 80.
         */
        override fun execute(): SqlCursor =
            driver.executeQuery(
                identifier = 77,
                sql =
                    """
                    |SELECT * FROM tickets_category
                    |WHERE categoryId = ?1
                    """.trimMargin(),
                parameters = 1,
            ) {
                this.bindLong(1, categoryId.toLong())
            }
    }

    /**
     * Query for the category of one ticket. The mapper in `selectCategoryFromTicketId` reads its
     * columns by position.
     */
    private inner class CategoryByTicketQuery<out T : Any>(
        private val ticketId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(byTicketQueries, mapper) {
        /**
         * `SELECT DISTINCT *` returns the category columns first, then the grouping columns, then
         * the ticket columns, in join order. That order is what the index ranges in the mapper
         * rely on. Although the joins are LEFT joins, the WHERE test on `ticket.id` removes any
         * row with no matching ticket. An unknown `ticketId` therefore yields no rows rather than
         * a row with null ticket columns.
         */
        override fun execute(): SqlCursor =
            driver.executeQuery(
                identifier = 78,
                sql =
                    """
                    |SELECT DISTINCT *
                    |FROM tickets_category
                    |LEFT JOIN tickets_grouping ON tickets_grouping.categoryId == tickets_category.categoryId
                    |LEFT JOIN ticket ON ticket.groupingId == tickets_grouping.groupingId
                    |WHERE ticket.id = ?1
                    """.trimMargin(),
                parameters = 1,
            ) {
                // `ticketId` is widened to Long because the driver binds integers as Long.
                this.bindLong(1, ticketId.toLong())
            }
    }

    /**
     * Query for categories that have at least one purchasable ticket inside the given window. Both
     * bounds are nullable strings.
     */
    private inner class PurchasableCategoriesQuery<out T : Any>(
        private val availableFrom: String?,
        private val availableTo: String?,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(purchasableQueries, mapper) {
        /**
         * The INNER JOIN drops tickets whose grouping has no category, and DISTINCT merges a
         * category reached through several tickets into one row. The bounds are compared as
         * strings. A ticket with NULL `availableFrom` and NULL `availableTo` passes for any
         * arguments. If `?1` is bound to null, then `t.availableFrom <= NULL` is never true, so
         * only tickets with NULL `availableFrom` remain.
         */
        override fun execute(): SqlCursor =
            driver.executeQuery(
                identifier = 76,
                sql =
                    """
                    |SELECT DISTINCT tc.*
                    |FROM ticket t
                    |LEFT JOIN tickets_grouping tg ON t.groupingId == tg.groupingId
                    |INNER JOIN tickets_category tc ON tc.categoryId == tg.categoryId
                    |WHERE t.purchasable = 1
                    |AND (t.availableFrom IS NULL OR t.availableFrom <= ?1)
                    |AND (t.availableTo IS NULL OR t.availableTo >= ?2)
                    """.trimMargin(),
                parameters = 2,
            ) {
                // Argument 1 is tested against each ticket's `availableFrom` and argument 2
                // against its `availableTo`. Passing null for either makes that filter pass only
                // tickets whose matching column is NULL.
                this.bindString(1, availableFrom)
                this.bindString(2, availableTo)
            }
    }
}
