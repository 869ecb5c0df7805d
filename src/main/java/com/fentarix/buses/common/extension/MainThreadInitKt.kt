/*
 * Calls reportNotMainThread with its default message, so off the main thread the dispatcher's fail
 * is called.
 */
package com.fentarix.buses.common.extension

inline fun checkMainThread() {
    MainThread.reportNotMainThread()
}
