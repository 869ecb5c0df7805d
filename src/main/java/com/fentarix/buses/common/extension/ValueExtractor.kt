/*
 * Reads the value with !!; scanMap applies it only after keeping Present items.
 */
package com.fentarix.buses.common.extension

import app.di.util.Optional
import io.reactivex.functions.Function

class ValueExtractor<R> : Function<Optional<out R>, R> {
    override fun apply(it: Optional<out R>): R {
        return it.value!!
    }
}
