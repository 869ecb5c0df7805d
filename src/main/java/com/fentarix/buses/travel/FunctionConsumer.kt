package com.fentarix.buses.travel

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin lambda as a Consumer, passing each item straight to the function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(item: T) = function.invoke(item)
}
