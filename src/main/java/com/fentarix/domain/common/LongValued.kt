package com.fentarix.domain.common

/**
 * Represents a domain type with a single long value.
 */
interface LongValued {
    val addedAsFavoriteTs: Long?

    /**
     * Null means there is no value, and hasValue reports exactly that.
     */
    val value: Long? get() = addedAsFavoriteTs

    fun hasValue(): Boolean = value != null
}
