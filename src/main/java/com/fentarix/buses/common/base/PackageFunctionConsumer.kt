package com.fentarix.buses.common.base

import io.reactivex.functions.Consumer

/**
 * An RxJava2 Consumer that wraps a Kotlin function.
 */
private class PackageFunctionConsumer<T>(
        private val function: (t: T) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }

}
