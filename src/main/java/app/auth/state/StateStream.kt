package app.auth.state

import d.a.b_2

/**
 * Holds one read-only value; callers cannot assign it through this interface.
 */
interface StateStream {
    val value: b_2
}
