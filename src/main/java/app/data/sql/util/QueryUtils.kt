/*
 * Declares an empty internal class with no members.
 */
package app.data.sql.util

internal class QueryUtils
