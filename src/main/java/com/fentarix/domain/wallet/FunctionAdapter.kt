/*
 * Lets a Kotlin lambda serve as an RxJava Function by passing each apply argument straight to it.
 */
package com.fentarix.domain.wallet

import io.reactivex.functions.Function

private class FunctionAdapter(
        private val function: (Any?) -> (Any?)
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
