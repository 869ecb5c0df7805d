/*
 * An RxJava scan step that returns a new list with the item appended.
 */
package com.fentarix.buses.common.extension

import io.reactivex.functions.BiFunction

class ListAccumulator<T> : BiFunction<List<T>, T, List<T>> {
    override fun apply(collection: List<T>, t: T & Any): List<T> = collection + t
}
