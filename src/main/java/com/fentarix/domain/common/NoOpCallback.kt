package com.fentarix.domain.common

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Shared do-nothing instance for any place that needs one of these callback types.
 */
object NoOpCallback : Runnable, Action, Consumer<Any>, d.a.b0.b_2<Any, Any> {
    override fun run() = Unit
    override fun accept(t: Any) = Unit
}
