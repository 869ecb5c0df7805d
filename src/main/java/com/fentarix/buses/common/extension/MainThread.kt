package com.fentarix.buses.common.extension

object MainThread {
    private var sHandler: Dispatcher? = null

    /**
     * This falls back to MainThreadChecker whenever sHandler is null.
     */
    val handler: Dispatcher
        get() = sHandler ?: MainThreadChecker

    /**
     * Checks if current thread is the main thread.
     *
     * @return True if current thread is the main thread. False otherwise.
     */
    fun isMainThread(): Boolean {
        return handler.isMainThread
    }

    /**
     * Checks if current thread is the main thread and if not it calls [Dispatcher.fail].
     *
     * @param message The message passed to [Dispatcher.fail]
     */
    fun reportNotMainThread(message: String = "You must call this method on the main thread") {
        // fail returns Nothing, so off the main thread this call never returns normally.
        if (!isMainThread()) {
            handler.fail(message)
        }
    }

    /**
     * Post [Runnable] on MainThread
     */
    fun post(runnable: Runnable) {
        // post itself must run on the main thread; postDelayed makes no such check.
        reportNotMainThread()
        postDelayed(runnable, 0)
    }

    /**
     * Post [Runnable] on MainThread.
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Main thread access used by [MainThread].
     */
    interface Dispatcher {
        /**
         * Checks if current thread is the main thread.
         *
         * @return True if current thread is the main thread. False otherwise.
         */
        val isMainThread: Boolean

        /**
         * Post [Runnable] on MainThread.
         */
        fun postDelayed(runnable: Runnable, delayMillis: Long)

        /**
         * Failure behaviour defined to implementers.
         *
         * @param message Message is passed to the function.
         */
        fun fail(message: String): Nothing
    }
}
