/*
 * Wraps a Kotlin function as an RxJava Consumer, so function references can be passed to
 * subscribe.
 */
package com.fentarix.buses.tickets.activation.singleactivation

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
