/*
 * Unchecked error that MainThreadChecker builds, logs and throws on wrong-thread access.
 */
package com.fentarix.buses.common.extension

class WrongThreadError(message: String) : RuntimeException(message)
