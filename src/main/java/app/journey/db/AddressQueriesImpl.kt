/*
 * Runs the SQL for the address table: one read lists every row, another reads the rows at an exact
 * latitude and longitude, and the rest insert or update rows. After each write, both listener
 * lists of the database's addressQueries are notified, so live queries from either read run again.
 * Rows are matched by exact equality of the Double coordinates, so callers must pass the same
 * values that were stored.
 */
package app.journey.db

import com.fentarix.data.common.database.Address2
import com.fentarix.data.common.database.AddressQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AddressQueriesImpl(private val database: AppDatabase, private val driver: SqlDriver) : TransacterImpl(driver), AddressQueries {
  /**
   * Sets the favourite timestamp on every row whose coordinates equal the given pair exactly; if
   * no row matches, nothing changes, but listeners are still notified.
   */
  override fun updateSharedTimestamp(
    addedAsFavoriteTs: Long?,
    latitude: Double,
    longitude: Double
  ) {
    driver.execute(60, """
        |UPDATE address SET addedAsFavoriteTs = ?1 WHERE latitude = ?2 AND longitude = ?3
        """.trimMargin(), 3) {
          bindLong(1, addedAsFavoriteTs)
          bindDouble(2, latitude)
          bindDouble(3, longitude)
        }
    // Both lists are notified because full-table queries register in allListeners and location
    // queries register in listeners; leaving out either list would leave those queries showing old
    // rows.
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  private val allListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column positions follow the table order. The !! calls assume that id, name, description,
   * latitude and longitude are never NULL, and myPlacesIndex is read as a Long and narrowed to
   * Int.
   */
  fun <T : Any> selectAllMapped(mapper: (
    id: Long,
    placeId: String?,
    name: String,
    description: String,
    latitude: Double,
    longitude: Double,
    addedAsFavoriteTs: Long?,
    addedAsRecentSearchTs: Long?,
    myPlacesType: String?,
    myPlacesIndex: Int?
  ) -> T): Query<T> = Query(57, allListeners, driver, """SELECT * FROM address""") {
      mapper(
      it.getLong(0)!!,
      it.getString(1),
      it.getString(2)!!,
      it.getString(3)!!,
      it.getDouble(4)!!,
      it.getDouble(5)!!,
      it.getLong(6),
      it.getLong(7),
      it.getString(8),
      it.getLong(9)?.toInt()
    )
  }

  override fun selectAll(): Query<Address2> = selectAllMapped(Address2::AddressImpl)

  val listeners: MutableList<Query<*>> = copyOnWriteList()

  fun <T : Any> selectAddressesNear(
    latitude: Double,
    longitude: Double,
    mapper: (
      id: Long,
      placeId: String?,
      name: String,
      description: String,
      latitude: Double,
      longitude: Double,
      addedAsFavoriteTs: Long?,
      addedAsRecentSearchTs: Long?,
      myPlacesType: String?,
      myPlacesIndex: Int?
    ) -> T
  ): Query<T> {
    // Wraps the mapper in a LocationQuery so that the coordinates are bound each time the query
    // executes.
    return LocationQuery(latitude, longitude) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getDouble(4)!!,
        cursor.getDouble(5)!!,
        cursor.getLong(6),
        cursor.getLong(7),
        cursor.getString(8),
        cursor.getLong(9)?.toInt()
      )
    }
  }

  override fun selectByLocation(latitude: Double, longitude: Double): Query<Address2> = selectAddressesNear(latitude, longitude, Address2::AddressImpl)

  /**
   * Keeps the row and only sets its favourite timestamp to NULL, so the recent-search and
   * my-places data on that row survive.
   */
  override fun deleteByLocation(latitude: Double, longitude: Double) {
    driver.execute(61, """
        |UPDATE address SET addedAsFavoriteTs = NULL WHERE latitude = ?1 AND longitude = ?2
        """.trimMargin(), 2) {
          bindDouble(1, latitude)
          bindDouble(2, longitude)
        }
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  /**
   * The id is left out of the column list, so its value comes from the table definition; the nine
   * parameters are bound in column order.
   */
  override fun insert(
    placeId: String?,
    name: String,
    description: String,
    latitude: Double,
    longitude: Double,
    addedAsFavoriteTs: Long?,
    addedAsRecentSearchTs: Long?,
    myPlacesType: String?,
    myPlacesIndex: Int?
  ) {
    driver.execute(59, """
        |INSERT INTO address(
        |    placeId,
        |    name,
        |    description,
        |    latitude,
        |    longitude,
        |    addedAsFavoriteTs,
        |    addedAsRecentSearchTs,
        |    myPlacesType,
        |    myPlacesIndex
        |)
        |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
        """.trimMargin(), 9) {
          bindString(1, placeId)
          bindString(2, name)
          bindString(3, description)
          bindDouble(4, latitude)
          bindDouble(5, longitude)
          bindLong(6, addedAsFavoriteTs)
          bindLong(7, addedAsRecentSearchTs)
          bindString(8, myPlacesType)
          // The Int is widened because the driver binds integers only as Long; a null index stays
          // null.
          bindLong(9, myPlacesIndex?.toLong())
        }
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  override fun updateTimestamp(
    addedAsRecentSearchTs: Long?,
    latitude: Double,
    longitude: Double
  ) {
    driver.execute(62, """
        |UPDATE address SET addedAsRecentSearchTs = ?1 WHERE latitude = ?2 AND longitude = ?3
        """.trimMargin(), 3) {
          bindLong(1, addedAsRecentSearchTs)
          bindDouble(2, latitude)
          bindDouble(3, longitude)
        }
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  /**
   * Type and index are written together, so passing nulls clears both on the matching rows.
   */
  override fun updateType(
    myPlacesType: String?,
    myPlacesIndex: Int?,
    latitude: Double,
    longitude: Double
  ) {
    driver.execute(64, """
        |UPDATE address SET myPlacesType = ?1, myPlacesIndex = ?2 WHERE latitude = ?3 AND longitude = ?4
        """.trimMargin(), 4) {
          bindString(1, myPlacesType)
          bindLong(2, myPlacesIndex?.toLong())
          bindDouble(3, latitude)
          bindDouble(4, longitude)
        }
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  /**
   * Clears type and index on every row that holds the given index: for 2 the WHERE clause is
   * myPlacesIndex = 2, and for null it is IS NULL, which matches rows that have no index. The SQL
   * text changes with the argument, so the statement is run with no fixed identifier.
   */
  override fun clearMyPlacesIndex(myPlacesIndex: Int?) {
    // A NULL index has to be matched with IS, since "= NULL" never matches
    driver.execute(null, """UPDATE address SET myPlacesType = NULL, myPlacesIndex = NULL WHERE myPlacesIndex ${ if (myPlacesIndex == null) "IS" else "=" } ?1""", 1) {
          bindLong(1, myPlacesIndex?.toLong())
        }
    notifyQueries(database.addressQueries.allListeners +
        database.addressQueries.listeners)
  }

  /**
   * Binds its captured coordinates on every execute, so a run after a notification reads the
   * current rows at the same location; it registers in listeners.
   */
  private inner class LocationQuery<out T : Any>(
    private val latitude: Double,
    private val longitude: Double,
    mapper: (SqlCursor) -> T
  ) : Query<T>(listeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(58, """SELECT * FROM address WHERE latitude = ?1 AND longitude = ?2""", 2) {
              bindDouble(1, latitude)
              bindDouble(2, longitude)
            }
  }
}
