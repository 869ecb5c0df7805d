package com.fentarix.buses.profile

import io.reactivex.functions.Consumer

// Wraps a Kotlin function so it can be passed where the library expects its callback interface.
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    /**
     * Forwards each value the library delivers unchanged to the wrapped function.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
