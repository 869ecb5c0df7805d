/*
 * Returns the receiver unchanged, which makes it usable as an identity function.
 */
package com.fentarix.buses.common.extension

fun <T> T.identity(): T = this
