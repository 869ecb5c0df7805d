package com.fentarix.buses.giftticket.addgiftrecipient

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer, forwarding each value passed to accept.
 */
internal class FunctionConsumer(private val t: (Any) -> Unit) : Consumer<Any> {
  override fun accept(data: Any) = t.invoke(data)
}
