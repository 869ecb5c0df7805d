/*
 * Wraps a one-argument Kotlin lambda as an RxJava Function, returning its result directly.
 */
package com.fentarix.buses.tickets.purchase.products

import io.reactivex.functions.Function

private class FunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any) = function.invoke(t)
}
