package com.fentarix.buses.common.extension

import d.a.b0.l

/**
 * Maps every item to Unit so only the fact of an emission is kept.
 */
class NoOpConsumer<T> : l<T, Unit> {
    override fun apply(it: T) = Unit
}
