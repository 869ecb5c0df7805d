package com.fentarix.domain.wallet

import d.a.b0.l

/**
 * Wraps an untyped Kotlin lambda as an l; apply only delegates.
 */
private class FunctionAdapter(
        private val function: (Any?) -> (Any?)
) : l<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return function.invoke(t)
    }
}
