package app.db.query

import app.db.query.driver.SqlCursor
import app.db.query.driver.SqlDriver

/**
 * The sql and identifier are fixed, so every execute() runs the same statement.
 */
internal class DriverQuery<RowType : Any>(
    private val identifier: Int,
    queries: List<Query<*>>,
    private val driver: SqlDriver,
    private val sql: String,
    mapper: (SqlCursor) -> RowType
) : Query<RowType>(queries, mapper) {

    override fun execute(): SqlCursor {
        // No bound parameters; the binder is left at its default.
        return driver.executeQuery(identifier, sql, 0)
    }
}
