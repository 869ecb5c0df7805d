package com.fentarix.buses.common.extension

import app.di.util.Optional
import io.reactivex.functions.Predicate

/**
 * True only for Optional.Present, the case that holds a value.
 */
object HasValuePredicate : Predicate<Optional<*>> {
    fun hasValue(it: Optional<*>): Boolean {
        return it is Optional.Present<*>
    }

    override fun test(p0: Optional<*>): Boolean {
        return hasValue(p0)
    }
}
