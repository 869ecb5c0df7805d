package com.fentarix.buses.common.extension

import d.a.b0.l

/**
 * Unchecked cast: each array element is assumed to be a T.
 */
class ArrayToListMapper<T> : l<Array<Any?>, List<T>> {
    override fun apply(it: Array<Any?>): List<T> {
        return it.toList() as List<T>
    }
}
