/*
 * An RxJava mapper that drops each item and emits Unit.
 */
package com.fentarix.buses.common.extension

import io.reactivex.functions.Function

class NoOpConsumer<T> : Function<T, Unit> {
    override fun apply(it: T & Any) = Unit
}
