/*
 * Single shared callback that does nothing, usable wherever a Runnable or an RxJava Action,
 * Consumer or BiConsumer is expected.
 */
package com.fentarix.domain.common

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

object NoOpCallback : Runnable, Action, Consumer<Any>, io.reactivex.functions.BiConsumer<Any, Any> {
    override fun run() = Unit
    override fun accept(t: Any) = Unit
    override fun accept(t1: Any, t2: Any) = Unit
}
