/*
 * Sets the driver contract: executeQuery returns a cursor and execute returns nothing, each taking
 * an optional identifier, the SQL, a parameter count and an optional Binder block. Readers and
 * writers come as separate transactions, and DatabaseCallback supplies the schema version plus
 * create and upgrade steps.
 */
package app.data.sql.query

import com.squareup.sqldelight.Transacter
import java.io.Closeable

interface SqlDriver : Closeable {

    interface DatabaseCallback {
        fun getVersion(): Int
        fun onCreate(driver: SqlDriver)
        fun onUpgrade(driver: SqlDriver, oldVersion: Int, newVersion: Int)
    }

    fun executeQuery(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (Binder.() -> Unit)? = null
    ): SqlCursor

    fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (Binder.() -> Unit)? = null
    )

    fun getReader(): Transacter.Transaction
    fun getWriter(): Transacter.Transaction
}
