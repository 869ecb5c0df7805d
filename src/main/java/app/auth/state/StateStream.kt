package app.auth.state

import io.reactivex.Completable

/**
 * Holds one read-only value; callers cannot assign it through this interface.
 */
interface StateStream {
    val value: Completable
}
