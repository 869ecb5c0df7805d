package com.fentarix.buses.tickets.purchasedtickets

import io.reactivex.functions.BiFunction

// Adapts a Kotlin function to RxJava's BiFunction.
internal class BiFunctionAdapter(
    private val function: (t1: Any?, t2: Any?) -> Any?
) : BiFunction<Any?, Any?, Any?> {
    /**
     * Passes both arguments in order and returns the function's result.
     */
    override fun apply(t1: Any, t2: Any): Any = function(t1, t2)!!
}
