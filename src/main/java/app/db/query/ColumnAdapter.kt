/*
 * Two-way conversion between a stored column type T and a domain type S.
 */
package app.db.query

interface ColumnAdapter<T : Any, S : Any> {
    fun decode(databaseValue: T): S

    fun encode(value: S): T
}
