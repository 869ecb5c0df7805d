/*
 * Reads and writes the stop table through an SQLDelight driver. Read methods build Query objects
 * that turn cursor columns, by position, into Stop values. Each write runs one statement, then
 * notifies the four listener lists on database.stopQueries so that live queries run again.
 * selectAll registers in allStopQueries and searchStops registers in favoriteStopQueries. No query
 * here adds itself to the my-places or recent-search lists, although every write notifies them.
 */
package app.journey.db

import com.fentarix.data.common.database.Stop
import com.fentarix.data.common.database.StopDao
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Inherits transaction support from TransacterImpl over the same driver, so callers can group
 * several of these writes in one transaction.
 */
internal class StopQueriesImpl(private val database: AppDatabase, private val driver: SqlDriver) :
    TransacterImpl(driver), StopDao {
    /**
     * Listener list for whole-table queries built by selectAllMapped. Being copy-on-write, it can
     * take added or removed queries while a notification is walking it.
     */
    private val allStopQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Listener list for favorite queries; OpcoFavoriteQuery reaches it through favoriteQueries.
     */
    private val favoriteStopQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Every write notifies this list, but no query in this class registers in it.
     */
    private val myPlacesQueries: MutableList<Query<*>> = copyOnWriteList()

    private val recentSearchQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by index from SELECT *, so the table's column order must stay code, name,
     * ... opcoId at indexes 0 to 12. A NULL in any of the first eight columns fails the !! check
     * and throws. myPlacesIndex is stored as a long and narrowed to Int. Identifier 8 lets the
     * driver reuse the prepared statement.
     */
    fun <T : Any> selectAllMapped(mapper: (
        code: String,
        name: String,
        localityName: String,
        latitude: Double,
        longitude: Double,
        bearing: String,
        indicator: String,
        priority: Double,
        addedAsFavoriteTs: Long?,
        addedAsRecentSearchTs: Long?,
        myPlacesType: String?,
        myPlacesIndex: Int?,
        opcoId: String?,
    ) -> T) = Query(
        8,
        allStopQueries,
        driver,
        "SELECT * FROM stop",
    ) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getDouble(3)!!,
            cursor.getDouble(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getDouble(7)!!,
            cursor.getLong(8),
            cursor.getLong(9),
            cursor.getString(10),
            cursor.getLong(11)?.toInt(),
            cursor.getString(12),
        )
    }

    /**
     * code_ through code____ name the row whose user data is copied into the new row. Passing the
     * stop's own code in all four keeps its favorite, recent-search, my-places and opco values
     * across the replace. If no row has that code, the sub-select gives NULL. For example, a stop
     * favorited at 100 and re-inserted with code_ = its code keeps addedAsFavoriteTs 100.
     */
    override fun insertStop(
        code: String,
        name: String,
        localityName: String,
        latitude: Double,
        longitude: Double,
        bearing: String,
        indicator: String,
        priority: Double,
        code_: String,
        code__: String,
        code___: String,
        code____: String,
    ) {
        // The sub-selects carry the existing favorite / my-places data over into the replaced row
        driver.execute(
            identifier = 13,
            sql = """
    |INSERT OR REPLACE INTO stop(
    |    code,
    |    name,
    |    localityName,
    |    latitude,
    |    longitude,
    |    bearing,
    |    indicator,
    |    priority,
    |    addedAsFavoriteTs,
    |    addedAsRecentSearchTs,
    |    myPlacesType,
    |    myPlacesIndex,
    |    opcoId
    |)
    |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8,
    |(SELECT stop.addedAsFavoriteTs FROM stop WHERE stop.code = ?9),
    |(SELECT stop.addedAsRecentSearchTs FROM stop WHERE stop.code = ?9),
    |(SELECT stop.myPlacesType FROM stop WHERE stop.code = ?10),
    |(SELECT stop.myPlacesIndex FROM stop WHERE stop.code = ?11),
    |(SELECT stop.opcoId FROM stop WHERE stop.code = ?12))
    """.trimMargin(),
            parameters = 12,
        ) {
            // Bind indexes must match ?1 to ?12 in the SQL. ?9 feeds both timestamp sub-selects.
            bindString(1, code)
            bindString(2, name)
            bindString(3, localityName)
            bindDouble(4, latitude)
            bindDouble(5, longitude)
            bindString(6, bearing)
            bindString(7, indicator)
            bindDouble(8, priority)
            bindString(9, code_)
            bindString(10, code__)
            bindString(11, code___)
            bindString(12, code____)
        }
        // Notifies every list, because a replace can change any column a live query filters on.
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * Clears only addedAsFavoriteTs and opcoId. myPlacesType and myPlacesIndex are left as they
     * were.
     */
    override fun removeFromMyPlaces(code: String) {
        driver.execute(
            identifier = 15,
            sql = "UPDATE stop SET addedAsFavoriteTs = NULL, opcoId = NULL WHERE code = ?1",
            parameters = 1,
        ) {
            bindString(1, code)
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * Passing null removes the recent-search mark. An unknown code updates no row and raises no
     * error.
     */
    override fun updateStopTimestamp(addedAsRecentSearchTs: Long?, code: String) {
        driver.execute(
            identifier = 16,
            sql = "UPDATE stop SET addedAsRecentSearchTs = ?1 WHERE code = ?2",
            parameters = 2,
        ) {
            bindLong(1, addedAsRecentSearchTs)
            bindString(2, code)
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * opcoId is the same column that setMyPlaces writes, so each of these calls overwrites the
     * other's value.
     */
    override fun setFavoriteTimestamp(addedAsFavoriteTs: Long?, opcoId: String?, code: String) {
        driver.execute(
            identifier = 14,
            sql = "UPDATE stop SET addedAsFavoriteTs = ?1, opcoId = ?2 WHERE code = ?3",
            parameters = 3,
        ) {
            bindLong(1, addedAsFavoriteTs)
            bindString(2, opcoId)
            bindString(3, code)
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    override fun selectAll() = selectAllMapped { code, name, localityName, latitude, longitude, bearing, indicator, priority, addedAsFavoriteTs, addedAsRecentSearchTs, myPlacesType, myPlacesIndex, opcoId ->
        Stop.Impl(
            code,
            name,
            localityName,
            latitude,
            longitude,
            bearing,
            indicator,
            priority,
            addedAsFavoriteTs,
            addedAsRecentSearchTs,
            myPlacesType,
            myPlacesIndex,
            opcoId
        )
    }

    /**
     * The Int index is stored as a long, and null becomes SQL NULL.
     */
    override fun setMyPlaces(myPlacesType: String?, myPlacesIndex: Int?, opcoId: String?, code: String) {
        driver.execute(
            identifier = 18,
            sql = "UPDATE stop SET myPlacesType = ?1, myPlacesIndex = ?2, opcoId = ?3 WHERE code = ?4",
            parameters = 4,
        ) {
            bindString(1, myPlacesType)
            bindLong(2, myPlacesIndex?.toLong())
            bindString(3, opcoId)
            bindString(4, code)
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * Clears the my-places fields on every row with the given index, not just one stop. For
     * example, index 2 resets all rows whose myPlacesIndex is 2. With null, it resets every row
     * that has no index and also nulls opcoId on them, which includes favorites. Identifier is
     * null because the SQL text changes with the predicate, so the driver does not cache it.
     */
    override fun updateMyPlacesIndex(myPlacesIndex: Int?) {
        // SQL needs "IS" to match a NULL index
        val myPlacesIndexPredicate = if (myPlacesIndex == null) "IS" else "="
        driver.execute(
            identifier = null,
            sql = """UPDATE stop SET myPlacesType = NULL, myPlacesIndex = NULL, opcoId = NULL WHERE myPlacesIndex $myPlacesIndexPredicate ?1""",
            parameters = 1,
        ) {
            bindLong(1, myPlacesIndex?.toLong())
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * Deleting drops the row's favorite and my-places data along with it.
     */
    override fun deleteByCode(code: String) {
        driver.execute(identifier = 20, sql = "DELETE FROM stop WHERE code = ?1", parameters = 1) {
            bindString(1, code)
        }
        notifyQueries(database.stopQueries.allStopQueries + database.stopQueries.favoriteStopQueries + database.stopQueries.myPlacesQueries + database.stopQueries.recentSearchQueries)
    }

    /**
     * Returns favorited stops for one opco, and re-runs whenever any write notifies
     * favoriteStopQueries.
     */
    override fun searchStops(opco: String?) =
            createFavoritesByOpcoQuery(opco) { code, name, localityName, latitude, longitude, bearing, indicator, priority, addedAsFavoriteTs, addedAsRecentSearchTs, myPlacesType, myPlacesIndex, opcoId ->
                Stop.Impl(
                    code, name, localityName, latitude, longitude, bearing, indicator, priority, addedAsFavoriteTs, addedAsRecentSearchTs, myPlacesType, myPlacesIndex, opcoId )
            }

    /**
     * The list passed to OpcoFavoriteQuery's Query constructor as its listeners.
     */
    val favoriteQueries get() = favoriteStopQueries

    public fun <T : Any> createFavoritesByOpcoQuery(opco: String?, mapper: (
        code: String,
        name: String,
        localityName: String,
        latitude: Double,
        longitude: Double,
        bearing: String,
        indicator: String,
        priority: Double,
        addedAsFavoriteTs: Long?,
        addedAsRecentSearchTs: Long?,
        myPlacesType: String?,
        myPlacesIndex: Int?,
        opcoId: String?,
    ) -> T): Query<T> = OpcoFavoriteQuery(opco) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getDouble(3)!!,
            cursor.getDouble(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getDouble(7)!!,
            cursor.getLong(8),
            cursor.getLong(9),
            cursor.getString(10),
            cursor.getLong(11)?.toInt(),
            cursor.getString(12)
        )
    }

    /**
     * The SQL is rebuilt on each execute, from the opco given at creation. With opco "X" the
     * filter is opcoId = 'X'. With null it is opcoId IS NULL, which matches favorites that have no
     * opco.
     */
    private inner class OpcoFavoriteQuery<out T : Any>(private val opco: String?, mapper: (SqlCursor) -> T) : Query<T>(favoriteQueries, mapper) {
        override fun execute(): SqlCursor {
            val opcoPredicate = if (opco == null) "IS" else "="
            return driver.executeQuery(
                identifier = null,
                sql = """SELECT * FROM stop WHERE addedAsFavoriteTs IS NOT NULL AND opcoId $opcoPredicate ?1""",
                parameters = 1
            ) {
                // Binding null here pairs with IS, because = NULL would match no row.
                bindString(1, opco)
            }
        }

    }
}
