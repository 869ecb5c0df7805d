/*
 * Inserts rows into the recipient table through a SQLDelight driver. It then notifies the listener
 * lists exposed by the database's favouriteQueries, so that queries observing them re-run.
 */
package app.journey.db

import com.fentarix.data.common.database.TicketReservationQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class RecipientQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver
): TransacterImpl(driver), TicketReservationQueries {
    /**
     * recipientId is widened to Long because the driver binds integers only as Long. This is a
     * plain INSERT, so a constraint violation raises from the driver instead of being skipped.
     */
    override fun insert(userId: Long, firstName: String, lastName: String, email: String, recipientId: Int) {
        driver.execute(106,
            """
            |INSERT INTO recipient(
            |    userId,
            |    firstName,
            |    lastName,
            |    email,
            |    recipientId
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5)
            """.trimMargin(), 5) {
            bindLong(1, userId)
            bindString(2, firstName)
            bindString(3, lastName)
            bindString(4, email)
            bindLong(5, recipientId.toLong())
        }
        val listeners = database.favouriteQueries.listeners + database.favouriteQueries.recipientListeners
        notifyQueries(listeners)
    }

    private val listeners = copyOnWriteList()

    private val recipientListeners = copyOnWriteList()
}
