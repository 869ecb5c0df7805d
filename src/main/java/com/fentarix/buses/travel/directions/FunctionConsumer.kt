package com.fentarix.buses.travel.directions

import io.reactivex.functions.Consumer as g_2

/**
 * Passes every value given to a straight on to the wrapped function.
 */
internal class FunctionConsumer<T : Any>(
        private val function: (T) -> Unit
) : g_2<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
