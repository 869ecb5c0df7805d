package com.fentarix.buses.tickets.purchasedtickets

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to RxJava's Consumer.
internal class FirstConsumerAdapter(
    private val action: (Any?) -> Unit
) : Consumer<Any?> {
    /**
     * Hands each emitted value, null included, to the action unchanged.
     */
    override fun accept(t: Any?) = action(t)
}
