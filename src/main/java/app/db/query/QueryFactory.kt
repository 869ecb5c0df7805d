package app.db.query

import app.db.query.driver.SqlCursor
import app.db.query.driver.SqlDriver

object QueryFactory {

    @JvmStatic
    fun <RowType : Any> createQuery(
        identifier: Int,
        queries: List<Query<*>>,
        driver: SqlDriver,
        query: String,
        mapper: (SqlCursor) -> RowType
    ): Query<RowType> {
        return DriverQuery(identifier, queries, driver, query, mapper)
    }
}
