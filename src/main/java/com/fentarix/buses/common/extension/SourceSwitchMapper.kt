package com.fentarix.buses.common.extension

import d.a.b0.l
import d.a.n

/**
 * Ignores its input and always returns the same obs.
 */
class SourceSwitchMapper<T>(private val obs: n<T>) : l<Unit, n<T>> {
    override fun apply(it: Unit) = obs
}
