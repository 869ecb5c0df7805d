package com.fentarix.buses.travel

import io.reactivex.functions.Consumer as g

/**
 * Wraps a Kotlin lambda as a g, passing each item straight to the function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : g<T> {
    override fun accept(item: T) = function.invoke(item)
}
