package app.auth.state

import io.reactivex.Completable

/**
 * One accessor per user flag: logged in, blocked and active.
 */
interface UserStateStreams {
    fun userLoggedIn(): Completable

    fun userBlocked(): Completable

    fun userActive(): Completable
}
