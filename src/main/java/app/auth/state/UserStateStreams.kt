package app.auth.state

import io.reactivex.Completable

/**
 * The ways a session ends: a plain logout, one that first sends the locally activated tickets, and
 * one that leaves a blocked user logged in.
 */
interface UserStateStreams {
    fun logout(): Completable

    fun logoutIfNotBlocked(): Completable

    fun activateTicketsAndLogout(): Completable
}
