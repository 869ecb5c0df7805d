package com.fentarix.buses.giftticket.success

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function, such as RxErrorHandler::reportError, as an RxJava Consumer for
 * subscribe.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
