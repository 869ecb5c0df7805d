package com.fentarix.buses.travel.directions

import io.reactivex.functions.Consumer

/**
 * Passes every value given to accept straight on to the wrapped function.
 */
internal class FunctionConsumer<T : Any>(
        private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
