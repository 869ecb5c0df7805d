package com.fentarix.buses.giftticket.confirmgiftrecipient

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to the consumer interface by invoking it with each value. */
internal class ConsumerWrapper<T : Any>(private val function: (T) -> kotlin.Any) : Consumer<T> {

  override fun accept(t: T) {
    // The function's result is discarded, so any return type fits.
    function.invoke(t)
  }

}
