/*
 * Wraps a three-argument Kotlin lambda as an RxJava Function3, returning whatever the lambda gives
 * back.
 */
package com.fentarix.buses.tickets.purchase.products

import io.reactivex.functions.Function3

private class Function3Adapter(private val function: (Any, Any, Any) -> Any) : Function3<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any) = function.invoke(t1, t2, t3)
}
