package com.fentarix.buses.common.util

import app.auth.state.UserStateStreams
import com.fentarix.domain.common.fireAndForget
import okhttp3.Interceptor
import okhttp3.Response

class LogoutInterceptor(private val logoutUseCase: UserStateStreams) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The response passes through unchanged. The userLoggedIn stream starts without blocking,
        // and its errors go to Timber.
        if (response.code == 401) {
            // Unauthorized response: trigger the logout use case
            logoutUseCase.userLoggedIn().fireAndForget { timber.log.Timber.e(it) }
        }

        return response
    }
}
