/*
 * Reads and writes rows of the recentJourney table through a SQLDelight driver and keeps observers
 * of its queries up to date. Each select builds a Query tied to one of three listener lists. Each
 * mapper receives the ten columns in the table's SELECT * order, with departureDate decoded
 * through the database's adapter. Every write runs its statement on the driver and then notifies
 * all three lists, so any live query built here re-runs after an insert, update or delete.
 */
package app.journey.db

import com.fentarix.data.common.database.RecentJourney
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import org.threeten.bp.LocalDateTime

/**
 * TransacterImpl supplies transaction support and the notifyQueries call used after each write.
 */
internal class RecentJourneyQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
): TransacterImpl(driver), com.fentarix.data.common.database.RecentJourneyQueries {
    /**
     * Wraps the generic lookup with a mapper that builds RecentJourney.Impl, giving at most one
     * row for the id.
     */
    override fun selectById(id: String): Query<RecentJourney> =
        selectById(id) {  id_, originName, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, addedTs, departureDate, addedAsFavorite ->
            RecentJourney.Impl(id_, originName, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, addedTs, departureDate, addedAsFavorite)
        }

    /**
     * If several rows share the smallest addedTs, all of them are deleted, because the subquery
     * yields one value and the outer WHERE matches every row equal to it; on an empty table
     * nothing is removed.
     */
    override fun deleteOldest() {
        driver.execute(
            identifier = 4, sql =
            "DELETE FROM recentJourney WHERE addedTs = (SELECT min(addedTs) FROM recentJourney LIMIT 1)",
            parameters = 0,
            binders = null
        )
        // All three lists are notified because removing a row can change the full list, the
        // non-favorite list and a lookup by id.
        val listeners = database.recentJourneyQueries.allListeners + database.recentJourneyQueries.notFavoriteListeners + database.recentJourneyQueries.listeners
        notifyQueries(listeners)
    }

    /**
     * Recent journeys are those whose addedAsFavorite is NULL, so rows marked as favorite are left
     * out.
     */
    override fun selectRecent(): Query<RecentJourney> =
        selectNotFavorite {  id, originName, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, addedTs, departureDate, addedAsFavorite ->
            RecentJourney.Impl(id, originName, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, addedTs, departureDate, addedAsFavorite)
        }


    /**
     * Indices 0 to 9 follow the table's column order. Columns read with !! must be non-null in
     * every row or reading throws, while the coordinates and addedAsFavorite may be null.
     */
    fun <T : Any> selectAll(
        mapper: (String, String, Double?, Double?, String, Double?, Double?, Long, LocalDateTime, Long?) -> T
    ): Query<T> = Query(0, allListeners, driver, "SELECT * FROM recentJourney") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getDouble(2),
            cursor.getDouble(3),
            cursor.getString(4)!!,
            cursor.getDouble(5),
            cursor.getDouble(6),
            cursor.getLong(7)!!,
            database.recentJourneyAdapter.departureDateAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)
        )
    }

    /**
     * Same mapping as selectAll, but observed through notFavoriteListeners and limited to rows
     * with no addedAsFavorite value.
     */
    fun <T : Any> selectNotFavorite(
        mapper: (String, String, Double?, Double?, String, Double?, Double?, Long, LocalDateTime, Long?) -> T
    ): Query<T> = Query(1, notFavoriteListeners, driver, "SELECT * FROM recentJourney WHERE addedAsFavorite IS NULL") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getDouble(2),
            cursor.getDouble(3),
            cursor.getString(4)!!,
            cursor.getDouble(5),
            cursor.getDouble(6),
            cursor.getLong(7)!!,
            database.recentJourneyAdapter.departureDateAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)
        )
    }

    override fun selectAll(): Query<RecentJourney> =
        selectAll { id, originName_, originLatitude, originLongitude, destinationName, destinationLatitude, destinationLongitude, addedTs, departureDate, addedAsFavorite ->
            RecentJourney.Impl(
                id,
                originName_,
                originLatitude,
                originLongitude,
                destinationName,
                destinationLatitude,
                destinationLongitude,
                addedTs,
                departureDate,
                addedAsFavorite
            )
        }

    /**
     * A subclass is used because the statement takes a bound parameter. execute binds the id on
     * every run, so a re-run after a notification reads fresh data for the same id. It registers
     * on the listeners list.
     */
    private inner class IdJourneyQuery<T : Any>(
        private val id: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(listeners, mapper) {
        override fun execute(): SqlCursor =
            driver.executeQuery(
                identifier = 2,
                sql = "SELECT * FROM recentJourney WHERE id = ?1 LIMIT 1",
                parameters = 1,
                binders = { bindString(1, this@IdJourneyQuery.id) }
            )
    }

    /**
     * Shares the column mapping of the other selects but goes through IdJourneyQuery, so the id is
     * rebound each time it runs.
     */
    fun <T : Any> selectById(
        id: String,
        mapper: (String, String, Double?, Double?, String, Double?, Double?, Long, LocalDateTime, Long?) -> T
    ): Query<T> = IdJourneyQuery(id) { cursor -> mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getDouble(2),
        cursor.getDouble(3),
        cursor.getString(4)!!,
        cursor.getDouble(5),
        cursor.getDouble(6),
        cursor.getLong(7)!!,
        database.recentJourneyAdapter.departureDateAdapter.decode(cursor.getString(8)!!),
        cursor.getLong(9)
    ) }

    /**
     * With OR IGNORE, a row that breaks a table constraint is skipped without error, yet listeners
     * are still notified; addedAsFavorite is not written by this statement.
     */
    override fun insert(
        id: String,
        originName: String,
        originLatitude: Double?,
        originLongitude: Double?,
        destinationName: String,
        destinationLatitude: Double?,
        destinationLongitude: Double?,
        addedTs: Long,
        departureDate: LocalDateTime
    ) {
        driver.execute(3,
            """
            |INSERT OR IGNORE INTO recentJourney(
            |    id,
            |    originName,
            |    originLatitude,
            |    originLongitude,
            |    destinationName,
            |    destinationLatitude,
            |    destinationLongitude,
            |    addedTs,
            |    departureDate
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
            """.trimMargin(), 9
        ) {
            bindString(1, id)
            bindString(2, originName)
            bindDouble(3, originLatitude)
            bindDouble(4, originLongitude)
            bindString(5, destinationName)
            bindDouble(6, destinationLatitude)
            bindDouble(7, destinationLongitude)
            bindLong(8, addedTs)
            // departureDate is stored as the adapter's encoded string, the inverse of the decode
            // used by the selects.
            bindString(9, database.recentJourneyAdapter.departureDateAdapter.encode(departureDate))
        }
        val listeners = database.recentJourneyQueries.allListeners + database.recentJourneyQueries.notFavoriteListeners + database.recentJourneyQueries.listeners
        notifyQueries(listeners)
    }

    /**
     * An id that matches no row changes nothing, but listeners are still notified.
     */
    override fun deleteRecentJourney(id: String) {
        driver.execute(7, "DELETE FROM recentJourney WHERE id = ?1", 1) {
            bindString(1, id)
        }
        val listeners = database.recentJourneyQueries.allListeners + database.recentJourneyQueries.notFavoriteListeners + database.recentJourneyQueries.listeners
        notifyQueries(listeners)
    }

    /**
     * A null argument clears the flag, which puts the row back into the selectNotFavorite results;
     * any non-null value removes it from them.
     */
    override fun updateAddedAsFavorite(addedAsFavorite: Long?, id: String) {
        driver.execute(5, 
            "UPDATE recentJourney SET addedAsFavorite = ?1 WHERE id = ?2", 2
        ) {
            bindLong(1, addedAsFavorite)
            bindString(2, id)
        }
        val listeners = database.recentJourneyQueries.allListeners + database.recentJourneyQueries.notFavoriteListeners + database.recentJourneyQueries.listeners
        notifyQueries(listeners)
    }

    /**
     * Has the same effect as updateAddedAsFavorite with null, through its own statement.
     */
    override fun removeFavorite(id: String) {
        driver.execute(6, "UPDATE recentJourney SET addedAsFavorite = NULL WHERE id = ?1", 1) {
            bindString(1, id)
        }
        val listeners = database.recentJourneyQueries.allListeners + database.recentJourneyQueries.notFavoriteListeners + database.recentJourneyQueries.listeners
        notifyQueries(listeners)
    }

    /**
     * Observers of queries built by selectAll.
     */
    private val allListeners = copyOnWriteList()

    /**
     * Observers of selectNotFavorite queries, and so of selectRecent.
     */
    private val notFavoriteListeners = copyOnWriteList()

    /**
     * Observers of lookups by id; internal, so it is readable elsewhere in the module.
     */
    internal val listeners = copyOnWriteList()
}
