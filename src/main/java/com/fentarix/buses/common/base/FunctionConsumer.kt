package com.fentarix.buses.common.base

import io.reactivex.functions.Consumer

/**
 * An RxJava2 Consumer that wraps a Kotlin function.
 */
class FunctionConsumer<T>(
        private val function: (value: T) -> Unit
) : Consumer<T> {

    /**
     * Passes each value straight through; exceptions thrown by function reach RxJava.
     */
    override fun accept(t: T) {
        function(t)
    }

}
