/*
 * Blocks each OkHttp request before it goes out when the device reports no connection, and throws
 * NoConnectivityException instead. Because that is an IOException, the caller sees it as an
 * ordinary network failure.
 */
package com.fentarix.data.common.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import app.network.isConnected
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The connection is checked again on every request, so it reflects the state at send time.
        if (!isNetworkAvailable()) {
            throw NoConnectivityException
        }
        return chain.proceed(chain.request())
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.isConnected
    }
}
