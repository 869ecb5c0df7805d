package com.fentarix.buses.giftticket.confirmgiftrecipient

import d.a.b0.g_2

/** Adapts a Kotlin function to the consumer interface by invoking it with each value. */
internal class ConsumerWrapper<T : Any>(private val function: (T) -> kotlin.Any) : g_2<T> {

  override fun a(t: T) {
    // The function's result is discarded, so any return type fits.
    function.invoke(t)
  }

}
