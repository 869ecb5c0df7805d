/*
 * Holds one shared IOException with a fixed, user-facing message for requests made offline.
 */
package com.fentarix.data.common.network.interceptor

import java.io.IOException

object NoConnectivityException : IOException() {
    override val message = "Please check your connection and try again"
}
