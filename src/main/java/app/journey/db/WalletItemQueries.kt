/*
 * Maps rows of the wallet_item table to WalletItem values and back through a SqlDriver, with the
 * adapters on database.walletItemAdapter converting each column. Each read builds a Query that
 * registers in one of the listener lists declared near the end of the class. Its mapper turns a
 * cursor row into the caller's type by reading columns zero to nine in table order. Each write
 * runs one statement and then calls notifyQueries with the wallet listeners of
 * database.ticketQueries plus the four lists held by database.walletItemQueries, so the observers
 * of every wallet item query re-run after any insert, update or delete. Inside a transaction
 * opened through TransacterImpl, that notification waits for the commit.
 */
package app.journey.db

import com.fentarix.data.common.database.WalletItem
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
 * Extends TransacterImpl so callers can group these statements in a transaction and so
 * notifyQueries is available. database supplies the column adapters and the other query objects
 * whose listener lists are notified.
 */
internal class WalletItemQueries(
  private val database: AppDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), com.fentarix.data.common.database.WalletItemQueries {
  /**
   * Default row mapping: passes the ten decoded columns unchanged into WalletItem.Impl, in the
   * order the generic overload hands them over.
   */
  public override fun selectAllWalletItems(): Query<WalletItem> = selectAllWalletItems {
      id: Int,
      ticketId: Int,
      carnetId: String?,
      ticketGroupActivatedCount: Int,
      activateFrom: LocalDateTime?,
      giftedFromDate: LocalDateTime?,
      giftRestricted: Boolean?,
      giftedToRecipientId: Int?,
      activationStatus: ActivationState?,
      activationDetails: Encryptable<ActivationDetails>
    ->
    WalletItem.Impl(
      id,
      ticketId,
      carnetId,
      ticketGroupActivatedCount,
      activateFrom,
      giftedFromDate,
      giftRestricted,
      giftedToRecipientId,
      activationStatus,
      activationDetails
    )
  }

  /**
   * Uses SELECT *, so the positional reads below depend on the table keeping this column order:
   * id, ticketId, carnetId, ticketGroupActivatedCount, activateFrom, giftedFromDate,
   * giftRestricted, giftedToRecipientId, activationStatus, activationDetails. Columns read with !!
   * must be non-NULL, and a NULL there throws while mapping. The Query joins allItemsQueries, so
   * every write re-runs it.
   */
  public fun <T : Any> selectAllWalletItems(
    mapper: (
      id: Int,
      ticketId: Int,
      carnetId: String?,
      ticketGroupActivatedCount: Int,
      activateFrom: LocalDateTime?,
      giftedFromDate: LocalDateTime?,
      giftRestricted: Boolean?,
      giftedToRecipientId: Int?,
      activationStatus: ActivationState?,
      activationDetails: Encryptable<ActivationDetails>
    ) -> T
  ): Query<T> = Query(93, allItemsQueries, driver, "SELECT * FROM wallet_item") { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)?.let {
        // Dates are stored as text and decoded only when the column is non-NULL; a NULL stays null
        // and never reaches the adapter.
        database.walletItemAdapter.activateFromAdapter.decode(it)
      },
      cursor.getString(5)?.let {
        database.walletItemAdapter.giftedFromDateAdapter.decode(it)
      },
      cursor.getLong(6)?.let { it == 1L },
      cursor.getLong(7)?.toInt(),
      cursor.getLong(8)?.let {
        // The status column holds a Long that the adapter turns back into an ActivationState; NULL
        // skips the adapter.
        database.walletItemAdapter.activationStatusAdapter.decode(it)
      },
      database.walletItemAdapter.activationDetailsAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * Same WalletItem.Impl mapping as selectAllWalletItems, applied to rows filtered by status.
   */
  public override fun selectWalletItemsByStatus(activationStatus: ActivationState?): Query<WalletItem> = selectWalletItemsByStatus(activationStatus) {
      id: Int,
      ticketId: Int,
      carnetId: String?,
      ticketGroupActivatedCount: Int,
      activateFrom: LocalDateTime?,
      giftedFromDate: LocalDateTime?,
      giftRestricted: Boolean?,
      giftedToRecipientId: Int?,
      activationStatus: ActivationState?,
      activationDetails: Encryptable<ActivationDetails>
    ->
    WalletItem.Impl(
      id,
      ticketId,
      carnetId,
      ticketGroupActivatedCount,
      activateFrom,
      giftedFromDate,
      giftRestricted,
      giftedToRecipientId,
      activationStatus,
      activationDetails
    )
  }

  /**
   * Builds an ActivationStatusQuery rather than a plain Query because the SQL text changes with
   * whether the status is null; the row mapping is the same as in selectAllWalletItems.
   */
  public fun <T : Any> selectWalletItemsByStatus(activationStatus: ActivationState?,
      mapper: (
    id: Int,
    ticketId: Int,
    carnetId: String?,
    ticketGroupActivatedCount: Int,
    activateFrom: LocalDateTime?,
    giftedFromDate: LocalDateTime?,
    giftRestricted: Boolean?,
    giftedToRecipientId: Int?,
    activationStatus: ActivationState?,
    activationDetails: Encryptable<ActivationDetails>
  ) -> T
  ): Query<T> = ActivationStatusQuery(activationStatus) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)?.let {
        database.walletItemAdapter.activateFromAdapter.decode(it)
      },
      cursor.getString(5)?.let {
        database.walletItemAdapter.giftedFromDateAdapter.decode(it)
      },
      cursor.getLong(6)?.let { it == 1L },
      cursor.getLong(7)?.toInt(),
      cursor.getLong(8)?.let {
        database.walletItemAdapter.activationStatusAdapter.decode(it)
      },
      database.walletItemAdapter.activationDetailsAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * The lambda parameter is named id_ so it does not shadow this method's id argument.
   */
  public override fun selectWalletItemById(id: Int): Query<WalletItem> = selectWalletItemById(id) {
      id_: Int,
      ticketId: Int,
      carnetId: String?,
      ticketGroupActivatedCount: Int,
      activateFrom: LocalDateTime?,
      giftedFromDate: LocalDateTime?,
      giftRestricted: Boolean?,
      giftedToRecipientId: Int?,
      activationStatus: ActivationState?,
      activationDetails: Encryptable<ActivationDetails>
    ->
    WalletItem.Impl(
      id_,
      ticketId,
      carnetId,
      ticketGroupActivatedCount,
      activateFrom,
      giftedFromDate,
      giftRestricted,
      giftedToRecipientId,
      activationStatus,
      activationDetails
    )
  }

  /**
   * Filters on id through ItemByIdQuery. The query sits in idQueries and so re-runs after every
   * write, not only after writes to this id.
   */
  public fun <T : Any> selectWalletItemById(id: Int,
      mapper: (
    id: Int,
    ticketId: Int,
    carnetId: String?,
    ticketGroupActivatedCount: Int,
    activateFrom: LocalDateTime?,
    giftedFromDate: LocalDateTime?,
    giftRestricted: Boolean?,
    giftedToRecipientId: Int?,
    activationStatus: ActivationState?,
    activationDetails: Encryptable<ActivationDetails>
  ) -> T
  ): Query<T> = ItemByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)?.let {
        database.walletItemAdapter.activateFromAdapter.decode(it)
      },
      cursor.getString(5)?.let {
        database.walletItemAdapter.giftedFromDateAdapter.decode(it)
      },
      cursor.getLong(6)?.let { it == 1L },
      cursor.getLong(7)?.toInt(),
      cursor.getLong(8)?.let {
        database.walletItemAdapter.activationStatusAdapter.decode(it)
      },
      database.walletItemAdapter.activationDetailsAdapter.decode(cursor.getString(9)!!)
    )
  }

  /**
   * INSERT OR REPLACE removes any row that conflicts on a unique key and writes the new one, so
   * this both creates and overwrites. giftedToRecipientId is not in the column list, so a replaced
   * row does not keep its earlier recipient; it gets whatever the table gives an omitted column.
   */
  public override fun insertWalletItem(
    id: Int?,
    ticketId: Int,
    carnetId: String?,
    ticketGroupActivatedCount: Int,
    activateFrom: LocalDateTime?,
    giftedFromDate: LocalDateTime?,
    giftRestricted: Boolean?,
    activationStatus: ActivationState?,
    activationDetails: Encryptable<ActivationDetails>,
  ) {
    driver.execute(98, """
        |INSERT OR REPLACE INTO wallet_item(
        |    id,
        |    ticketId,
        |    carnetId,
        |    ticketGroupActivatedCount,
        |    activateFrom,
        |    giftedFromDate,
        |    giftRestricted,
        |    activationStatus,
        |    activationDetails
        |)
        |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)
        """.trimMargin(), 9) {
          // A null id is bound as NULL, which leaves the stored key to the table's definition.
          bindLong(1, id?.toLong())
          bindLong(2, ticketId.toLong())
          bindString(3, carnetId)
          bindLong(4, ticketGroupActivatedCount.toLong())
          // Null dates are bound as NULL without calling the adapter, mirroring the readers that
          // skip decoding on NULL.
          bindString(5, activateFrom?.let {
            database.walletItemAdapter.activateFromAdapter.encode(it)
          })
          bindString(6, giftedFromDate?.let {
            database.walletItemAdapter.giftedFromDateAdapter.encode(it)
          })
          // true is stored as 1 and false as 0. The readers map only 1 back to true, so a stored 0
          // reads as false and NULL reads as null.
          bindLong(7, giftRestricted?.let { if (it) 1L else 0L })
          bindLong(8, activationStatus?.let {
            database.walletItemAdapter.activationStatusAdapter.encode(it)
          })
          // activationDetails is always encoded and bound, which matches the readers' !! on column
          // nine.
          bindString(9, database.walletItemAdapter.activationDetailsAdapter.encode(activationDetails))
        }
    // Without this notification, open Query objects would keep returning the rows they read before
    // the write.
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  /**
   * Changes only the recipient column of the row with this id. If no row has that id, nothing
   * changes, yet listeners are still notified.
   */
  public override fun setGiftedToRecipient(id: Int, giftedToRecipientId: Int?) {
    driver.execute(99, """UPDATE wallet_item SET giftedToRecipientId = ?2 WHERE id = ?1""", 2) {
          // Placeholders are numbered, so binding ?2 before ?1 does not change which value goes
          // where.
          bindLong(2, giftedToRecipientId?.toLong())
          bindLong(1, id.toLong())
        }
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  public override fun updateActivation(
    activationDetails: Encryptable<ActivationDetails>,
    activationStatus: ActivationState?,
    id: Int,
  ) {
    // Writes both columns in one statement, so a reader never sees new details beside an old
    // status.
    driver.execute(100, """UPDATE wallet_item SET activationDetails = ?1, activationStatus = ?2 WHERE id = ?3""", 3) {
          bindString(1, database.walletItemAdapter.activationDetailsAdapter.encode(activationDetails))
          bindLong(2, activationStatus?.let {
            database.walletItemAdapter.activationStatusAdapter.encode(it)
          })
          bindLong(3, id.toLong())
        }
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  /**
   * Unlike updateActivation, this leaves activationDetails untouched; a null status is stored as
   * NULL.
   */
  public override fun updateActivationStatus(activationStatus: ActivationState?, id: Int) {
    driver.execute(101, """UPDATE wallet_item SET activationStatus = ?1 WHERE id = ?2""", 2) {
          bindLong(1, activationStatus?.let {
            database.walletItemAdapter.activationStatusAdapter.encode(it)
          })
          bindLong(2, id.toLong())
        }
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  public override fun deleteWalletItem(id: Int) {
    // An id with no matching row deletes nothing, but the notification below still runs.
    driver.execute(102, """DELETE FROM wallet_item WHERE id = ?1""", 1) {
          bindLong(1, id.toLong())
        }
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  public override fun clear() {
    // With no WHERE clause and no placeholders, the parameter count is zero and every row is
    // removed.
    driver.execute(103, """DELETE FROM wallet_item""", 0)
    notifyQueries(database.ticketQueries.walletListeners +
        database.walletItemQueries.allItemsQueries + database.walletItemQueries.activationStatusQueries +
        database.walletItemQueries.idQueries + database.walletItemQueries.giftQueries)
  }

  /**
   * The lists are copy-on-write, so a query can register or unregister while notifyQueries
   * iterates over a snapshot.
   */
  private val allItemsQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Holds the ActivationStatusQuery instances for all status values together, so a change to any
   * row re-runs each of them.
   */
  internal val activationStatusQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Holds the ItemByIdQuery instances for every id together.
   */
  internal val idQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Notified by every write in this class, alongside the other lists.
   */
  private val giftQueries: MutableList<Query<*>> = copyOnWriteList()

  // Created but not used by any statement in this class.
  private val recentJourneyQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Passes a null identifier to executeQuery because the SQL text differs between the IS and =
   * forms, and a fixed identifier would key a single cached statement for both. For example, a
   * null status gives "activationStatus IS ?1" with NULL bound, which matches rows whose status is
   * NULL. A non-null status gives "= ?1" with its encoded Long.
   */
  private inner class ActivationStatusQuery<out T : Any>(
    private val activationStatus: ActivationState?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(activationStatusQueries, mapper) {
    // A null status never matches "=", so it is compared with IS instead.
    override fun execute(): SqlCursor = driver.executeQuery(null,
        "SELECT * FROM wallet_item WHERE activationStatus ${ if (activationStatus == null) "IS" else "=" } ?1", 1) {
          bindLong(1, activationStatus?.let {
            database.walletItemAdapter.activationStatusAdapter.encode(it)
          })
    }
  }

  /**
   * The id is fixed at construction, so looking up another id needs a new query object.
   */
  private inner class ItemByIdQuery<out T : Any>(
    private val id: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(idQueries, mapper) {
    /**
     * A fixed identifier fits here because this SQL text never varies, unlike in
     * ActivationStatusQuery.
     */
    override fun execute(): SqlCursor = driver.executeQuery(95, "SELECT * FROM wallet_item WHERE id = ?1", 1) {
          bindLong(1, id.toLong())
    }
  }
}
