package com.fentarix.buses.journeyplanner.stopdetails

import io.reactivex.functions.Consumer

/**
 * A type of {@link Consumer} that holds an internal block literal in order to mimic a Java functional interface
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Passes each value straight to the wrapped function, so its exceptions reach the caller.
     */
    override fun accept(t: T) {
        function(t)
    }
}
