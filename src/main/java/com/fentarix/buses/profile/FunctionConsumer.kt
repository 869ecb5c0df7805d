package com.fentarix.buses.profile

import d.a.b0.g_2

// Wraps a Kotlin function so it can be passed where the library expects its callback interface.
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {

    /**
     * Forwards each value the library delivers unchanged to the wrapped function.
     */
    override fun a(t: T) {
        function.invoke(t)
    }
}
