package com.fentarix.buses.travel

import d.a.b0.g

/**
 * Wraps a Kotlin lambda as a g, passing each item straight to the function.
 */
private class FunctionConsumer<T>(private val function: (T) -> Unit) : g<T> {
    override fun a(item: T) = function.invoke(item)
}
