package com.fentarix.buses.common.extension

import java.util.Collections

/**
 * @return an unmodifiable view of a given set
 */
fun <T> Set<T>.asUnmodifiable(): Set<T> = Collections.unmodifiableSet(this)

/**
 * @return an unmodifiable view of a given map
 */
fun <K, V> Map<K, V>.asUnmodifiable(): Map<K, V> = Collections.unmodifiableMap(this)
