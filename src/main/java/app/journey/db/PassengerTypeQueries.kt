/*
 * Reads, writes and clears rows of the tickets_passenger_type table through a SqlDriver. Reads go
 * through SelectProfileQuery, which registers in the queries list and passes each cursor row to a
 * caller-supplied mapper. selectById uses that mapper to build PassengerType values. Insert and
 * clear first run their statement and then notify listener lists held by database.ticketQueries
 * together with this class's own queries, so registered queries re-execute.
 */
package app.journey.db

import com.fentarix.data.common.database.PassengerType
import com.fentarix.data.common.database.ProfileQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * @see [PassengerType]
 */
internal class PassengerTypeQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), ProfileQueries {

    /**
     * SelectProfileQuery instances register here through the Query constructor, and
     * insertPassengerType and clear pass this list to notifyQueries so those queries re-run.
     */
    public val queries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position in table order. passengerTypeId and isPrimary use !!, so a NULL
     * in either throws a NullPointerException. isPrimary is true only for a stored 1; for example,
     * 0 or 2 both map to false.
     */
    public fun <T : Any> selectProfile(passengerTypeId: Int, mapper: (
        passengerTypeId: Int,
        label: String?,
        description: String?,
        isPrimary: Boolean,
        position: Int?,
    ) -> T): Query<T> = SelectProfileQuery(passengerTypeId) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getLong(3)!! == 1L,
            cursor.getLong(4)?.toInt()
        )
    }

    public override fun selectById(passengerTypeId: Int): Query<PassengerType> =
        selectProfile(passengerTypeId) { passengerTypeId_, label, description, isPrimary, position ->
        PassengerType.PassengerTypeImpl(
            passengerTypeId = passengerTypeId_,
            label = label,
            description = description,
            isPrimary = isPrimary,
            position = position
        )
    }

    public override fun insertPassengerType(
        passengerTypeId: Int?,
        label: String?,
        description: String?,
        isPrimary: Boolean,
        position: Int?,
    ) {
        // INSERT OR REPLACE overwrites an existing row with the same key instead of failing.
        // Nullable arguments bind as SQL NULL.
        driver.execute(
            identifier = 82,
            sql = """
            |INSERT OR REPLACE INTO tickets_passenger_type(
            |    passengerTypeId,
            |    label,
            |    description,
            |    isPrimary,
            |    position
            |)
            |VALUES (?1, ?2, ?3, ?4, ?5)
            """.trimMargin(),
            parameters = 5,
        ) {
            this.bindLong(1, passengerTypeId?.toLong())
            this.bindString(2, label)
            this.bindString(3, description)
            // Stored as 1 or 0, which matches the == 1L check in selectProfile, so the same
            // Boolean comes back on read.
            this.bindLong(4, if (isPrimary) 1L else 0L)
            this.bindLong(5, position?.toLong())
        }
        // Runs after the write so that every query registered in these lists re-executes and sees
        // the new row.
        notifyQueries(database.ticketQueries.ticketListeners + database.ticketQueries.ticketByIdListeners + database.ticketQueries.ticketDetailListeners + database.ticketQueries.purchasableListeners + database.ticketQueries.ticketPassengerListeners + database.passengerTypeQueries.queries)
    }

    public override fun clear() {
        driver.execute(
            identifier = 83,
            sql = "DELETE FROM tickets_passenger_type",
            parameters = 0,
        )
        // Uses the same notification set as insertPassengerType, so observers see the emptied
        // table.
        notifyQueries(database.ticketQueries.ticketListeners + database.ticketQueries.ticketByIdListeners + database.ticketQueries.ticketDetailListeners + database.ticketQueries.purchasableListeners + database.ticketQueries.ticketPassengerListeners + database.passengerTypeQueries.queries)
    }

    private inner class SelectProfileQuery<out T : Any>(
        private val passengerTypeId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(queries, mapper) {
        /**
         * Runs on each execution and binds the passengerTypeId captured at construction to ?1.
         */
        public override fun execute(): SqlCursor = driver.executeQuery(
            identifier = 81,
            sql = "SELECT * FROM tickets_passenger_type WHERE passengerTypeId = ?1",
            parameters = 1,
            binders = {
                this.bindLong(1, passengerTypeId.toLong())
            },
        )

    }
}
