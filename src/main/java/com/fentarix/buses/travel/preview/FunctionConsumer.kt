package com.fentarix.buses.travel.preview

import d.a.b0.g_2

/**
 * Forwards every value passed to a unchanged to the wrapped function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {
    override fun a(t: T) {
        function(t)
    }
}
