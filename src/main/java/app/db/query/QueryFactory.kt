/*
 * Public entry point for building a DriverQuery, which is internal and cannot be constructed from
 * other modules.
 */
package app.db.query

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

object QueryFactory {

    /**
     * JvmStatic makes this a static method for Java callers.
     */
    @JvmStatic
    fun <RowType : Any> createQuery(
        identifier: Int,
        queries: MutableList<Query<*>>,
        driver: SqlDriver,
        query: String,
        mapper: (SqlCursor) -> RowType
    ): Query<RowType> {
        return DriverQuery(identifier, queries, driver, query, mapper)
    }
}
