/*
 * Reads and writes a user table through a SqlDriver: one read query maps the first row to a
 * caller-supplied mapper, and the rest are single-statement writes. Each write binds its
 * parameters and runs one SQL statement through driver.execute, storing booleans as 1L or 0L. It
 * then calls notifyQueries with both query lists of database.userQueries, so any live Query made
 * by selectFirstUser or selectAny runs again and sees the change. selectAny is selectFirstUser
 * with a mapper that builds User.UserImpl.
 */
package app.journey.db

import com.fentarix.data.common.database.SettingsQueries
import com.fentarix.data.common.database.User
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * TransacterImpl supplies notifyQueries and transaction support. The two lists below hold queries
 * that are re-run after writes.
 */
internal class UserQueries(
  private val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), SettingsQueries {
  /**
   * Both lists are concatenated and notified together after every write. Copy-on-write lists let a
   * query register or unregister while a notification is iterating.
   */
  private val readQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * selectFirstUser passes this list to each Query it builds, so listeners of those queries are
   * stored here.
   */
  private val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * yields columns in table order, so they are read by position 0 to 18. Every column
   * except displayName (index 4) is asserted non-null with !!, and a NULL there throws. A flag is
   * true only when its stored value is exactly 1, so a stored 2 reads as false. accountId is read
   * as a Long and narrowed with toInt. With LIMIT 1 and no ORDER BY, at most one row returns, and
   * which row is not fixed.
   */
  public fun <T : Any> selectFirstUser(mapper: (
    id: Long,
    email: String,
    firstName: String,
    surname: String,
    displayName: String?,
    isBlocked: Boolean,
    isLoggedIn: Boolean,
    isRegistered: Boolean,
    isActivated: Boolean,
    isTermsAccepted: Boolean,
    isNewsAccepted: Boolean,
    isTravelUpdatesAccepted: Boolean,
    isWalletUpdatesAccepted: Boolean,
    isOverSixteen: Boolean,
    notificationPrompt: Long,
    lastOfflineDate: Long,
    installId: String,
    customerId: String,
    accountId: Int,
  ) -> T): Query<T> = Query(85, queries,
      driver, "SELECT * FROM user LIMIT 1", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!! == 1L,
      cursor.getLong(13)!! == 1L,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getLong(18)!!.toInt(),
    )
  })

  public override fun updateOverSixteen(isOverSixteen: Boolean, id: Long) {
    driver.execute(91, """
    |UPDATE user SET isOverSixteen = ?1 WHERE id = ?2
    """.trimMargin(), 2) {
      // The Boolean becomes 1L or 0L, matching how selectFirstUser compares with 1L.
      bindLong(1, if (isOverSixteen) 1L else 0L)
      bindLong(2, id)
    }
    // Notifying after the statement runs means re-run queries read the new value. It happens even
    // when no row has this id and nothing changed.
    notifyQueries(
        database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateNewsAccepted(isNewsAccepted: Boolean, id: Long) {
    driver.execute(89, """
    |UPDATE user SET isNewsAccepted = ?1 WHERE id = ?2
    """.trimMargin(), 2) {
      bindLong(1, if (isNewsAccepted) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateActivated(isActivated: Boolean, id: Long) {
    driver.execute(220, "UPDATE user SET isActivated = ?1 WHERE id = ?2", 2) {
      bindLong(1, if (isActivated) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateBlocked(isBlocked: Boolean, id: Long) {
    driver.execute(221, "UPDATE user SET isBlocked = ?1 WHERE id = ?2", 2) {
      bindLong(1, if (isBlocked) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  /**
   * The flag is stored as 1 or 0 in notificationPrompt.
   */
  public override fun updateNotificationFlag(notificationPrompt: Boolean, id: Long) {
    // insertUser may store any Long in notificationPrompt, and selectFirstUser reads it back as a
    // Long. This call writes only 1 (true) or 0 (false), replacing whatever was there.
    driver.execute(222, "UPDATE user SET notificationPrompt = ?1 WHERE id = ?2", 2) {
      bindLong(1, if (notificationPrompt) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun clear() {
    // With no WHERE clause, every row is removed, so selectFirstUser then returns no row. It binds
    // no parameters, so the count is 0.
    driver.execute(92, "DELETE FROM user", 0)
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  /**
   * The mapper passes all 19 values straight into User.UserImpl in the same order as the columns.
   */
  public override fun selectAny(): Query<User> = selectFirstUser { id, email, firstName,
      surname, displayName, isBlocked, isLoggedIn, isRegistered, isActivated, isTermsAccepted,
      isNewsAccepted, isTravelUpdatesAccepted, isWalletUpdatesAccepted, isOverSixteen,
      notificationPrompt, lastOfflineDate, installId, customerId, accountId ->
    User.UserImpl(
        id,
        email,
        firstName,
        surname,
        displayName,
        isBlocked,
        isLoggedIn,
        isRegistered,
        isActivated,
        isTermsAccepted,
        isNewsAccepted,
        isTravelUpdatesAccepted,
        isWalletUpdatesAccepted,
        isOverSixteen,
        notificationPrompt,
        lastOfflineDate,
        installId,
        customerId,
        accountId
    )
  }

  public override fun insertUser(
    email: String,
    firstName: String,
    surname: String,
    displayName: String?,
    isBlocked: Boolean,
    isLoggedIn: Boolean,
    isRegistered: Boolean,
    isActivated: Boolean,
    isTermsAccepted: Boolean,
    isNewsAccepted: Boolean,
    isTravelUpdatesAccepted: Boolean,
    isWalletUpdatesAccepted: Boolean,
    isOverSixteen: Boolean,
    notificationPrompt: Long,
    lastOfflineDate: Long,
    installId: String,
    customerId: String,
    accountId: Int,
  ) {
    // id is not in the column list, so the database supplies it. With OR REPLACE, a row that
    // breaks a unique or primary-key constraint is deleted and replaced instead of the insert
    // failing.
    driver.execute(86, """
    |INSERT OR REPLACE INTO user(
    |    email,
    |    firstName,
    |    surname,
    |    displayName,
    |    isBlocked,
    |    isLoggedIn,
    |    isRegistered,
    |    isActivated,
    |    isTermsAccepted,
    |    isNewsAccepted,
    |    isTravelUpdatesAccepted,
    |    isWalletUpdatesAccepted,
    |    isOverSixteen,
    |    notificationPrompt,
    |    lastOfflineDate,
    |    installId,
    |    customerId,
    |    accountId
    |)
    |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17, ?18)
    """.trimMargin(), 18) {
      // Bind indexes 1 to 18 follow the column list order, so ?1 is email and ?18 is accountId.
      bindString(1, email)
      bindString(2, firstName)
      bindString(3, surname)
      // displayName is nullable and is bound as null when absent.
      bindString(4, displayName)
      bindLong(5, if (isBlocked) 1L else 0L)
      bindLong(6, if (isLoggedIn) 1L else 0L)
      bindLong(7, if (isRegistered) 1L else 0L)
      bindLong(8, if (isActivated) 1L else 0L)
      bindLong(9, if (isTermsAccepted) 1L else 0L)
      bindLong(10, if (isNewsAccepted) 1L else 0L)
      bindLong(11, if (isTravelUpdatesAccepted) 1L else 0L)
      bindLong(12, if (isWalletUpdatesAccepted) 1L else 0L)
      bindLong(13, if (isOverSixteen) 1L else 0L)
      // notificationPrompt and lastOfflineDate are stored as given, with no 0/1 conversion.
      bindLong(14, notificationPrompt)
      bindLong(15, lastOfflineDate)
      bindString(16, installId)
      bindString(17, customerId)
      // accountId is widened to Long for binding. selectFirstUser narrows it back with toInt.
      bindLong(18, accountId.toLong())
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateEmail(email: String, id: Long) {
    // Only the row whose id matches changes. Listeners are notified afterward, as in every write.
    driver.execute(87, "UPDATE user SET email = ?1 WHERE id = ?2", 2) {
      bindString(1, email)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateName(
    firstName: String,
    surname: String,
    id: Long,
  ) {
    // Both name parts change in one statement, so readers never see one updated without the other.
    driver.execute(88, """
    |UPDATE user SET firstName = ?1, surname = ?2 WHERE id = ?3
    """.trimMargin(), 3) {
      bindString(1, firstName)
      bindString(2, surname)
      bindLong(3, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }

  public override fun updateTravelUpdatesAccepted(isTravelUpdatesAccepted: Boolean, id: Long) {
    // Same pattern as the other flag updates: 1L or 0L is bound for the matching id, then both
    // lists are notified.
    driver.execute(90, """
    |UPDATE user SET isTravelUpdatesAccepted = ?1 WHERE id = ?2
    """.trimMargin(), 2) {
      bindLong(1, if (isTravelUpdatesAccepted) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(database.userQueries.readQueries +
        database.userQueries.queries)
  }
}
