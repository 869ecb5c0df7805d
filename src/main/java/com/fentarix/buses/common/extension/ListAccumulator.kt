package com.fentarix.buses.common.extension

import d.a.b0.c_2

/**
 * Returns a new list with t appended; the input list is not changed.
 */
class ListAccumulator<T> : c_2<List<T>, T, List<T>> {
    override fun a(collection: List<T>, t: T): List<T> = collection + t
}
