package com.fentarix.buses.tickets.purchase.base

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer, forwarding every value to it.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
