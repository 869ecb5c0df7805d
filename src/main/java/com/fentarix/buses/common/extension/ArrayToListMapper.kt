/*
 * Gives the Object array from an RxJava combiner back as a typed List, through an unchecked cast.
 */
package com.fentarix.buses.common.extension

import io.reactivex.functions.Function

class ArrayToListMapper<T> : Function<Array<Any?>, List<T>> {
    override fun apply(it: Array<Any?>): List<T> {
        return it.toList() as List<T>
    }
}
