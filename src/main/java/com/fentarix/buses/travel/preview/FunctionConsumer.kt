package com.fentarix.buses.travel.preview

import io.reactivex.functions.Consumer

/**
 * Forwards every value passed to accept unchanged to the wrapped function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
