/*
 * A switchMap function that ignores its Unit input and returns the same source.
 */
package com.fentarix.buses.common.extension

import io.reactivex.Observable
import io.reactivex.functions.Function

class SourceSwitchMapper<T>(private val obs: Observable<T>) : Function<Unit, Observable<T>> {
    override fun apply(it: Unit) = obs
}
