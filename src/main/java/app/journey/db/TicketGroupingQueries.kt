/*
 * Reads and writes the tickets_grouping table through a SqlDriver, building the generated grouping
 * types from cursor columns by index. Each select returns a SQLDelight Query whose execute runs
 * the SQL again whenever results are read, and which joins one of the two listener lists. The
 * insert and the delete notify both lists of the database's ticketsGroupingQueries and also the
 * ticket queries' groupingListeners, so observers of grouping rows re-read after a write.
 */
package app.journey.db

import com.fentarix.data.common.database.ProductQueries
import com.fentarix.data.common.database.SelectGroupingFromTicketId
import com.fentarix.data.common.database.TicketsGrouping
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Queries over tickets_grouping. Selects that read tickets_grouping alone register in
 * groupingListeners; the one joined with ticket registers in groupingTicketListeners, which
 * ticket writes notify too.
 */
internal class TicketGroupingQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), ProductQueries {
    /**
     * Holds selects that read tickets_grouping alone; a copy-on-write list lets queries join or
     * leave while a notification walks it.
     */
    internal val groupingListeners: MutableList<Query<*>> = copyOnWriteList()

    internal val groupingTicketListeners: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Reads the eight tickets_grouping columns in table order.
     */
    private fun grouping(cursor: SqlCursor): TicketsGrouping = TicketsGrouping.TicketsGroupingImpl(
        cursor.getLong(0)!!.toInt(),
        cursor.getLong(1)!!.toInt(),
        cursor.getString(2),
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6),
        cursor.getLong(7)!!.toInt()
    )

    /**
     * Both plain selects hand their SQL to GroupingQuery with the id bound as ?1; a null in column
     * 0, 1 or 7 makes grouping throw NullPointerException through !!.
     */
    override fun selectById(id: Int): Query<TicketsGrouping> = GroupingQuery(
        "SELECT * FROM tickets_grouping WHERE groupingId = ?1", id, ::grouping)

    /**
     * Rows come in ascending position_ order within the category.
     */
    override fun selectByCategory(id: Int): Query<TicketsGrouping> = GroupingQuery(
        "SELECT * FROM tickets_grouping WHERE categoryId = ?1 ORDER BY position_", id, ::grouping)

    /**
     * Columns 0-7 are tickets_grouping and 8-27 the joined ticket, in table order.
     */
    override fun selectGroupingFromTicketId(id: Int, ids: Collection<Int>): Query<SelectGroupingFromTicketId> =
        GroupingTicketQuery(id, ids) { cursor ->
            SelectGroupingFromTicketId.SelectGroupingFromTicketIdImpl(
                cursor.getLong(0)!!.toInt(),
                cursor.getLong(1)!!.toInt(),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getLong(7)!!.toInt(),
                cursor.getLong(8)?.toInt(),
                cursor.getLong(9)?.toInt(),
                cursor.getLong(10)?.toInt(),
                cursor.getLong(11)?.toInt(),
                cursor.getString(12),
                cursor.getString(13),
                cursor.getDouble(14),
                cursor.getString(15),
                cursor.getString(16),
                cursor.getString(17)?.let { database.ticketAdapter.activateFromAdapter.decode(it) },
                cursor.getString(18)?.let { database.ticketAdapter.activateToAdapter.decode(it) },
                cursor.getLong(19),
                cursor.getLong(20)?.let { it == 1L },
                cursor.getLong(21)?.let { it == 1L },
                cursor.getLong(22)?.let { it == 1L },
                cursor.getLong(23)?.let { it == 1L },
                cursor.getString(24),
                cursor.getString(25),
                cursor.getString(26)?.let { database.ticketAdapter.colorsAdapter.decode(it) },
                cursor.getLong(27)?.toInt()
            )
        }

    override fun insertGrouping(
        id: Int?,
        category_id: Int,
        name: String?,
        label: String?,
        description: String?,
        expiry: String?,
        type: String?,
        position: Int
    ) {
        // 201 is the identifier the driver can cache the compiled INSERT under; INSERT OR REPLACE
        // removes any row that clashes on a unique key before inserting, so writing an existing
        // grouping again does not fail.
        driver.execute(201, """
            |INSERT OR REPLACE INTO tickets_grouping(
            |    groupingId,
            |    categoryId,
            |    label,
            |    description,
            |    areaMap,
            |    areaDescription,
            |    icon,
            |    position_
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8)
            """.trimMargin(), 8) {
            // Arguments bind by position, ?1 to ?8, in the order of the column list above; a null
            // id binds SQL NULL.
            bindLong(1, id?.toLong())
            bindLong(2, category_id.toLong())
            bindString(3, name)
            bindString(4, label)
            bindString(5, description)
            bindString(6, expiry)
            bindString(7, type)
            bindLong(8, position.toLong())
        }
        // The three lists are joined into one and notifyQueries re-runs each registered query;
        // inside a transaction the notification waits until commit.
        notifyQueries(database.ticketsGroupingQueries.groupingListeners +
            database.ticketsGroupingQueries.groupingTicketListeners +
            database.ticketQueries.groupingListeners)
    }

    override fun clear() {
        // Deletes every grouping row under identifier 202, then notifies the same three lists as
        // the insert.
        driver.execute(202, "DELETE FROM tickets_grouping", 0)
        notifyQueries(database.ticketsGroupingQueries.groupingListeners +
            database.ticketsGroupingQueries.groupingTicketListeners +
            database.ticketQueries.groupingListeners)
    }

    private inner class GroupingQuery<out T : Any>(
        private val sql: String,
        private val id: Int,
        mapper: (SqlCursor) -> T
    ) : Query<T>(groupingListeners, mapper) {
        /**
         * The identifier is null because this one class runs two different SQL texts, so no single
         * cached statement fits.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, sql, 1) {
            bindLong(1, id.toLong())
        }
    }

    /**
     * The IN list has one placeholder per id, so the SQL text depends on the count and no fixed
     * identifier is passed.
     */
    private inner class GroupingTicketQuery<out T : Any>(
        private val categoryId: Int,
        private val ticketIds: Collection<Int>,
        mapper: (SqlCursor) -> T
    ) : Query<T>(groupingTicketListeners, mapper) {
        override fun execute(): SqlCursor {
            // Placeholders are numbered from 2 because ?1 is the category: three ids give
            // (?2,?3,?4), and an empty collection gives (), which matches no ticket.
            val ticketIdIndexes = createArguments(count = ticketIds.size, offset = 2)
            // The WHERE on ticket.id drops groupings with no matching ticket despite the LEFT
            // JOIN, leaving one row per matching ticket; the argument count is the category plus
            // one per id.
            return driver.executeQuery(null, """
                |SELECT DISTINCT *
                |FROM tickets_grouping
                |LEFT JOIN ticket ON ticket.groupingId == tickets_grouping.groupingId
                |WHERE tickets_grouping.categoryId = ?1 AND ticket.id IN $ticketIdIndexes
                """.trimMargin(), 1 + ticketIds.size) {
                // Each id binds at index + 2 to line up with the placeholders, so the first id
                // goes to ?2.
                bindLong(1, categoryId.toLong())
                ticketIds.forEachIndexed { index, ticketId ->
                    bindLong(index + 2, ticketId.toLong())
                }
            }
        }
    }
}
