package com.fentarix.buses.giftticket.addgiftrecipient

import d.a.b0.g

/**
 * Adapts a Kotlin lambda to g, forwarding each value passed to a.
 */
internal class FunctionConsumer(private val t: (Any) -> Unit) : g<Any> {
  override fun a(data: Any) = t.invoke(data)
}
