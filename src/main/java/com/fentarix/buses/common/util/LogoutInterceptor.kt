package com.fentarix.buses.common.util

import app.auth.state.UserStateStreams
import com.fentarix.domain.common.fireAndForget
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicBoolean

class LogoutInterceptor(private val logoutUseCase: UserStateStreams) : Interceptor {

    // Calls sent together with the same token come back 401 together: they share one logout.
    private val loggingOut = AtomicBoolean()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The response passes through unchanged. The logout stream starts without blocking,
        // and its errors go to Timber. A 401 of the logout call itself is that logout's own answer:
        // starting another one from it would loop.
        if (response.code == 401 && !request.url.encodedPath.endsWith("api/logout") && loggingOut.compareAndSet(false, true)) {
            // Unauthorized response: trigger the logout use case
            logoutUseCase.logout().doFinally { loggingOut.set(false) }.fireAndForget { timber.log.Timber.e(it) }
        }

        return response
    }
}
