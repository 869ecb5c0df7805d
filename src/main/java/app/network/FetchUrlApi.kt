package app.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The Retrofit service that NetworkModule builds for whole-URL downloads (the S3 map and icon
 * files); ping is inherited from [HealthApi].
 */
interface FetchUrlApi : HealthApi {

    @GET
    fun fetchUrl(@Url url: String): Single<ResponseBody>
}
