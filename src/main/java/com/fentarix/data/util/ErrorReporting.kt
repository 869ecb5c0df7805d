package com.fentarix.data.util

import timber.log.Timber

/**
 * Reports an error that the caller does not otherwise show, such as a failed background refresh.
 */
object ErrorReporting {

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }
}
