/*
 * Binds nullable string, long or double values to statement parameters by their index.
 */
package app.data.sql.query

interface Binder {

    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long?)
    fun bindDouble(index: Int, value: Double?)

}
