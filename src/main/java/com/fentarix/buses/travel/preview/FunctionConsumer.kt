package com.fentarix.buses.travel.preview

import io.reactivex.functions.Consumer as g_2

/**
 * Forwards every value passed to a unchanged to the wrapped function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {
    override fun accept(t: T) {
        function(t)
    }
}
