package app.auth.state

import d.a.b_2
import d.a.n

interface UserStateProvider {
    fun userState(): n<UserState>
    fun stateChanges(): b_2

    /**
     * Data class, so equal login and blocked flags compare equal.
     */
    data class UserState(val isLoggedIn: Boolean, val isBlocked: Boolean)
}
