/*
 * Reads and writes plannedJourney rows through a SqlDriver, turning the nullable view state into a
 * stored long and back with the database's adapter. Reads come back as Query objects, each
 * registered in one of three listener lists: allQueries for full scans, viewStateQueries for
 * lookups by view state and idQueries for the journeyJson lookup by id. Every write runs its
 * statement and then notifies all three lists, so each live query runs again whichever rows
 * changed. Lookups by view state use IS for a null value and = otherwise, because NULL = NULL
 * never matches in SQL.
 */
package app.journey.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.fentarix.data.common.database.PlannedJourney
import com.fentarix.data.common.database.PlannedJourneyDao
import com.fentarix.data.journey.JourneyType as PlannedJourneyViewState

internal class PlannedJourneyQueries(
  private val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), PlannedJourneyDao {
  /**
   * Holds the listeners of selectAll queries. A copy-on-write list lets notification iterate over
   * a snapshot while queries are added or removed.
   */
  internal val allQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val viewStateQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val idQueries: MutableList<Query<*>> = copyOnWriteList()

  override fun decrementDirectionIndex(viewState: PlannedJourneyViewState?) {
    // The identifier is null because the SQL text depends on whether viewState is null, so no one
    // cached statement fits. The scalar subquery picks the id of one matching row; with no match
    // it yields NULL and no row changes. MAX keeps the index at zero or above: 3 becomes 2, but 0
    // stays 0.
    driver.execute(null, """
    |UPDATE plannedJourney SET currentDirectionIndex = MAX(currentDirectionIndex - 1, 0) WHERE id = (SELECT id FROM plannedJourney WHERE viewState ${if (viewState == null) "IS" else "="} ?1)
    """.trimMargin(), 1) {
      // Binding the null that viewState?.let gives pairs with IS ?1, so a null view state matches
      // rows whose viewState is NULL.
      bindLong(1, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it)
        })
    }
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  override fun selectByType(
    viewState: PlannedJourneyViewState?
  ): Query<PlannedJourney> =
    queryByViewState(viewState) {
        id,
        viewState,
        currentDirectionIndex,
        journeyJson ->
      PlannedJourney.PlannedJourneyImpl(
        id,
        viewState,
        currentDirectionIndex,
        journeyJson
      )
    }

  /**
   * Columns are read by position, so SELECT * relies on the column order id, viewState,
   * currentDirectionIndex, journeyJson. The !! calls expect those three columns to be non-null,
   * while viewState is decoded only when present.
   */
  fun <T : Any> selectAll(mapper: (
    id: Int,
    viewState: PlannedJourneyViewState?,
    currentDirectionIndex: Int,
    journeyJson: String
  ) -> T): Query<T> = Query(33, allQueries, driver, "SELECT *" +
      " FROM plannedJourney") { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)?.let { database.plannedJourneyAdapter.viewStateAdapter.decode(it) },
      cursor.getLong(2)!!.toInt(),
      cursor.getString(3)!!
    )
  }

  override fun selectAll(): Query<PlannedJourney> = selectAll { id, viewState,
      currentDirectionIndex, journeyJson ->
    PlannedJourney.PlannedJourneyImpl(
      id,
      viewState,
      currentDirectionIndex,
      journeyJson
    )
  }

  /**
   * Deletes the rows of this view state: the store clears the directions selection with it, before
   * selecting another journey and when directions end.
   */
  override fun clearSelectionOfType(viewState: PlannedJourneyViewState?) {
    driver.execute(null, """
    |DELETE FROM plannedJourney WHERE viewState ${if (viewState == null) "IS" else "="} ?1
    """.trimMargin(), 1) {
      bindLong(1, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it)
        })
    }
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  override fun clear() {
    // After an unconditional delete, all three lists are notified, so every open query runs again
    // and sees the empty table.
    driver.execute(219, "DELETE FROM plannedJourney", 0)
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  /**
   * Maps rows the same way as selectAll, but the Query registers in viewStateQueries and builds
   * its SQL for the bound view state each time it runs.
   */
  fun <T : Any> queryByViewState(viewState: PlannedJourneyViewState?, mapper: (
    id: Int,
    viewState: PlannedJourneyViewState?,
    currentDirectionIndex: Int,
    journeyJson: String
  ) -> T): Query<T> = JourneyByViewStateQuery(viewState) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)?.let { database.plannedJourneyAdapter.viewStateAdapter.decode(it) },
      cursor.getLong(2)!!.toInt(),
      cursor.getString(3)!!
    )
  }

  /**
   * Selects only journeyJson, so the value sits at column index 0 and must be non-null for the !!
   * to pass.
   */
  override fun selectJourneyJson(id: Int): Query<String> = JourneyByIdQuery(id) { cursor ->
    cursor.getString(0)!!
  }

  override fun insert(
    id: Int?,
    viewState: PlannedJourneyViewState?,
    journeyJson: String?
  ) {
    // currentDirectionIndex is not in the column list, so the new row takes whatever the table
    // definition gives that column.
    driver.execute(36, """
    |INSERT INTO plannedJourney(
    |    id,
    |    viewState,
    |    journeyJson
    |) VALUES (?1, ?2, ?3)
    """.trimMargin(), 3) {
      bindLong(1, id?.toLong())
      bindLong(2, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it) })
      bindString(3, journeyJson)
    }
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  /**
   * Unlike decrementDirectionIndex, the new value has no upper bound. With no matching row the
   * subquery gives NULL and nothing changes.
   */
  override fun incrementDirectionIndex(viewState: PlannedJourneyViewState?) {
    // Increments currentDirectionIndex of the row matched by viewState (the store's nextDirection,
    // which the directions' next step calls). IS or = is chosen the same way as in updateJourney.
    driver.execute(null, """
    |UPDATE plannedJourney SET currentDirectionIndex = currentDirectionIndex + 1 WHERE id = (SELECT id FROM plannedJourney WHERE viewState ${if (viewState == null) "IS" else "="} ?1)
    """.trimMargin(), 1) {
      bindLong(1, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it)
        })
    }
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  override fun updateSelection(
    viewState: PlannedJourneyViewState?,
    index: Int,
  ) {
    // index is matched against the id column: the given view state is written onto the row with
    // that id. Other rows that already hold the same view state keep it.
    driver.execute(41, """
    |UPDATE plannedJourney SET viewState = ?1 WHERE id = ?2
    """.trimMargin(), 2) {
      bindLong(1, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it)
        })
      bindLong(2, index.toLong())
    }
    notifyQueries(database.plannedJourneyQueries.allQueries +
        database.plannedJourneyQueries.viewStateQueries +
        database.plannedJourneyQueries.idQueries)
  }

  /**
   * Registered in viewStateQueries, so the writes of this class notify it. It passes a null
   * identifier because the WHERE operator depends on viewState.
   */
  private inner class JourneyByViewStateQuery<out T : Any>(private val viewState: PlannedJourneyViewState?,
      mapper: (SqlCursor) -> T) : Query<T>(viewStateQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM plannedJourney WHERE viewState ${if (viewState == null) "IS" else "="} ?1
    """.trimMargin(), 1) {
      bindLong(1, viewState?.let { database.plannedJourneyAdapter.viewStateAdapter.encode(it)
        })
    }
  }

  /**
   * Its SQL never changes, so the constant identifier lets the driver reuse one prepared statement
   * for every id.
   */
  private inner class JourneyByIdQuery<out T : Any>(private val id: Int,
      mapper: (SqlCursor) -> T) : Query<T>(idQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(35,
        """SELECT journeyJson FROM plannedJourney WHERE id = ?1""", 1) {
      bindLong(1, id.toLong())
    }
  }
}
