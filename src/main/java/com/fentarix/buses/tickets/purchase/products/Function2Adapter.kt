/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction, returning the lambda's result
 * unchanged.
 */
package com.fentarix.buses.tickets.purchase.products

import io.reactivex.functions.BiFunction

private class Function2Adapter(private val function: (Any, Any) -> Any) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any) = function.invoke(t1, t2)
}
