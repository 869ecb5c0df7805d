package com.fentarix.domain.account

import d.a.b0.g_2

/**
 * Adapts a Kotlin lambda to g_2. Every value, including null, goes straight to the function.
 */
internal class FunctionConsumer(private val function: (t: Any?) -> Unit) : g_2<Any?> {

    override fun a(t: Any?) {
        function(t)
    }
}
