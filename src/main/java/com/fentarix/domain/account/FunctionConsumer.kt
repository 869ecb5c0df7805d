package com.fentarix.domain.account

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer. Every value, including null, goes straight to the function.
 */
internal class FunctionConsumer(private val function: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
