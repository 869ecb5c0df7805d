/*
 * Retrofit call that sends GET to any full URL given at call time, returning the raw body.
 */
package app.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface HealthApi {

    @GET
    fun ping(@Url url: String): Single<ResponseBody>
}
