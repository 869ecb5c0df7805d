/*
 * Steps through result rows with next and reads nullable column values by index, then is closed.
 */
package app.data.sql.query

import java.io.Closeable

interface SqlCursor : Closeable {

    fun next(): Boolean
    fun getString(index: Int): String?
    fun getLong(index: Int): Long?
    fun getDouble(index: Int): Double?
}
