package app.auth.state

import d.a.b_2

/**
 * One accessor per user flag: logged in, blocked and active.
 */
interface UserStateStreams {
    fun userLoggedIn(): b_2

    fun userBlocked(): b_2

    fun userActive(): b_2
}
