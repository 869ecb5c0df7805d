/*
 * Client HTTP errors (400 to 499) yield text from their error body, null if absent; connectivity
 * errors yield their message; anything else yields null.
 */
package com.fentarix.buses.common.extension

import com.fentarix.data.common.network.interceptor.NoConnectivityException
import retrofit2.HttpException

fun Throwable.getErrorMessage(): String? {
    return when {
        this is HttpException && this.code() in 400..499 -> this.response()?.errorBody()?.consumeErrorMessage()
        this is NoConnectivityException -> this.message
        else -> null
    }
}
