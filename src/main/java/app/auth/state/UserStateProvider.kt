/*
 * Publishes the user's logged-in and blocked flags as an Observable, with a separate Completable
 * for state changes.
 */
package app.auth.state

import io.reactivex.Completable
import io.reactivex.Observable

interface UserStateProvider {
    fun userState(): Observable<UserState>
    fun stateChanges(): Completable

    data class UserState(val isLoggedIn: Boolean, val isBlocked: Boolean)
}
