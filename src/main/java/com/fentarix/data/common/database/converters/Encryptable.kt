package com.fentarix.data.common.database.converters

/**
 * Wraps a value that is stored encrypted in the database.
 */
data class Encryptable<T : Any>(val value: T)
