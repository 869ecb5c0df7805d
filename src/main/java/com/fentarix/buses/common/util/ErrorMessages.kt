/*
 * Maps a failure to user-facing text. For a 4xx HTTP error, it uses the message read from the
 * server's error body. When that yields nothing, or the code is outside 4xx, the text is chosen by
 * status code. Timeouts and lost connectivity share the no-network text, and any other throwable
 * gets the caller's default string resource. ErrorMessages exposes the same function as an object
 * member.
 */
package com.fentarix.buses.common.util

import android.content.Context
import androidx.annotation.StringRes
import com.fentarix.buses.common.extension.consumeErrorMessage
import com.fentarix.data.common.network.interceptor.NoConnectivityException
import com.oxford.bus.R
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.TimeoutException

fun getErrorMessage(throwable: Throwable, context: Context, @StringRes defaultErrorRes: Int): String {
    return when {
        // Example: a 404 with no usable body falls back to the generic text, a 400 to the
        // bad-request text, and a 504 to the no-network text.
        throwable is HttpException ->
            if (throwable.code() in (400 until 500)) {
                throwable.response()?.errorBody()?.let { body ->
                    body.consumeErrorMessage()
                }

            } else {
                null
            } ?: getStatusErrorMessage(throwable.code(), context)

        throwable is TimeoutException -> context.getString(R.string.error_text_no_network)

        throwable is NoConnectivityException -> context.getString(R.string.error_text_no_network)

        else -> context.getString(defaultErrorRes)
    }
}

private fun getStatusErrorMessage(code: Int?, context: Context) = when (code) {
    HttpURLConnection.HTTP_BAD_REQUEST -> context.getString(R.string.error_text_bad_request)
    HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> context.getString(R.string.error_text_no_network)
    else -> context.getString(R.string.error_text_generic)
}

object ErrorMessages {
    fun getErrorMessage(throwable: Throwable, context: Context, @StringRes defaultErrorRes: Int): String =
        com.fentarix.buses.common.util.getErrorMessage(throwable, context, defaultErrorRes)
}
