package com.fentarix.buses.tickets.purchase.base

import d.a.b0.g_2

/**
 * Adapts a Kotlin lambda to g_2, forwarding every value to it.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {
    override fun a(t: T) = function(t)
}
