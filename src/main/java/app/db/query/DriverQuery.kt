/*
 * A SQLDelight Query that runs one fixed SQL string through a SqlDriver and turns each cursor row
 * into a RowType with the given mapper.
 */
package app.db.query

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

internal class DriverQuery<RowType : Any>(
    private val identifier: Int,
    queries: MutableList<Query<*>>,
    private val driver: SqlDriver,
    private val sql: String,
    mapper: (SqlCursor) -> RowType
) : Query<RowType>(queries, mapper) {

    /**
     * The third argument, 0, is the bound-parameter count, so the SQL must contain no
     * placeholders.
     */
    override fun execute(): SqlCursor {
        // No bound parameters; the binder is left at its default.
        return driver.executeQuery(identifier, sql, 0)
    }
}
