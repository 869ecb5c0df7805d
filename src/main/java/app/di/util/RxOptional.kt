/*
 * Maps each emitted SQLDelight query to its single result, as an Optional or as a value that must
 * exist.
 */
package app.di.util

import com.squareup.sqldelight.Query
import io.reactivex.Observable

fun <T : Any> Observable<Query<T>>.mapToFirstOrEmpty() = map {
    val result = it.executeAsOneOrNull()
    if (result == null) Optional.Empty
    else Optional.Present(result)
}

fun <T : Any> Observable<Query<T>>.mapToOneOrThrow() = map {
    // A query with no row makes this throw NullPointerException, ending the stream with an error.
    it.executeAsOneOrNull() ?: throw NullPointerException()
}
