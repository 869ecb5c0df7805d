/*
 * A Throwable with no message or cause; because it is internal, only this module can refer to it.
 */
package app.db.query

internal class QueryException : Throwable()
