/*
 * Adapts a Kotlin lambda to RxJava's Consumer, passing each value through unchanged, nulls
 * included.
 */
package com.fentarix.buses.cart

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        callback(t)
    }

}
