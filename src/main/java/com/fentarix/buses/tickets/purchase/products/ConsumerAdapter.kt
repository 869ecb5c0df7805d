/*
 * Wraps a Kotlin lambda as an RxJava Consumer, passing each value straight through.
 */
package com.fentarix.buses.tickets.purchase.products

import io.reactivex.functions.Consumer

private class ConsumerAdapter(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
