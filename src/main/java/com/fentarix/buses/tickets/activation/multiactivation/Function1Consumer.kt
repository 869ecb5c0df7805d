/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight to it.
 */
package com.fentarix.buses.tickets.activation.multiactivation

import io.reactivex.functions.Consumer

internal class Function1Consumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
