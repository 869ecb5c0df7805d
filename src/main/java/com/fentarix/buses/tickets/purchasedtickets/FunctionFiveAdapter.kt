/*
 * Wraps a five-argument Kotlin function as an RxJava Function5; apply passes the five values
 * through and throws if the function returns null.
 */
package com.fentarix.buses.tickets.purchasedtickets

import io.reactivex.functions.Function5

// Adapts a Kotlin function to RxJava's Function5.
internal class FunctionFiveAdapter(
    private val function: (t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?) -> Any?
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any = function(t1, t2, t3, t4, t5)!!
}
