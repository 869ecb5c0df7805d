/*
 * Implements MainThread.Dispatcher on the Android main looper: isMainThread compares loopers,
 * postDelayed queues work on a main-looper Handler, and fail logs a WrongThreadError through
 * logError and Timber before throwing it.
 */
package com.fentarix.buses.common.extension

import android.os.Handler
import android.os.Looper

object MainThreadChecker : MainThread.Dispatcher {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun fail(message: String) = reportWrongThread(message)

    override val isMainThread: Boolean get() = Looper.getMainLooper() == Looper.myLooper()

    override fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun reportWrongThread(message: String): Nothing {
        val error = WrongThreadError(message)
        logError(error, MainThread::class.java)
        timber.log.Timber.tag("ThreadUtils")
        timber.log.Timber.e(error, message)
        throw error
    }
}
