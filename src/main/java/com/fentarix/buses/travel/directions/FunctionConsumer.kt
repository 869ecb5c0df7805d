package com.fentarix.buses.travel.directions

import d.a.b0.g_2

/**
 * Passes every value given to a straight on to the wrapped function.
 */
internal class FunctionConsumer<T : Any>(
        private val function: (T) -> Unit
) : g_2<T> {
    override fun a(t: T) {
        function.invoke(t)
    }
}
