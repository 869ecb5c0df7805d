/*
 * Adds a fixed set of device, app and operator headers to each request in the OkHttp chain. The
 * values are read from the preferences store on every call, so a change of operator or sandbox
 * setting applies from the next request.
 */
package com.fentarix.buses.common.util

import android.os.Build
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.PreferencesStore
import okhttp3.Interceptor
import okhttp3.Response

class AppHeadersInterceptor(
        private val appPreferences: PreferencesStore,
        private val defaultOperator: BusOperator?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The operator the user chose, else the build's default
        val opco = appPreferences.opco ?: defaultOperator
        // header() replaces any value the caller already set under the same name, so these values
        // override per-request headers of the same name.
        val request = chain.request().newBuilder()
                .header(HEADER_DEVICE_ID, appPreferences.getOrCreateDeviceId())
                .header(HEADER_DEVICE, Build.MODEL)
                .header(HEADER_OS_VERSION, Build.VERSION.RELEASE)
                .header(HEADER_OPCO, opco?.code ?: "")
                .header(HEADER_SANDBOX, if (appPreferences.sandbox) "1" else "0")
                .header(HEADER_VERSION, "2.2.2")
                .header(HEADER_ACCESS_TOKEN_AUTHORIZATION, "true")
                .build()
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_DEVICE_ID = "deviceId"
        private const val HEADER_DEVICE = "deviceName"
        private const val HEADER_OS_VERSION = "osVersion"
        private const val HEADER_OPCO = "opco"
        private const val HEADER_SANDBOX = "sandbox"
        private const val HEADER_VERSION = "version"
        private const val HEADER_ACCESS_TOKEN_AUTHORIZATION = "accessTokenAuthorization"
    }
}
