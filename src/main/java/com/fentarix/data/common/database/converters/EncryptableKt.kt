/*
 * Wraps any non-null receiver in Encryptable for the converters.
 */
package com.fentarix.data.common.database.converters

fun <T : Any> T.toEncryptable() = Encryptable(this)
