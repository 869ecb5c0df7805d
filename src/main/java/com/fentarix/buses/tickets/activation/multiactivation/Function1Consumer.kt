package com.fentarix.buses.tickets.activation.multiactivation

import d.a.b0.g_2

/**
 * Forwards each value passed to a to the wrapped function.
 */
internal class Function1Consumer(
    private val function: (Any?) -> Unit
) : g_2<Any?> {

    override fun a(t: Any?) {
        function(t)
    }
}
