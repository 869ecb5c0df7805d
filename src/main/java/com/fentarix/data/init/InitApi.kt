/*
 * Declares the Retrofit HTTP calls for initialisation and for loading stop data, each returning an
 * RxJava Single.
 */
package com.fentarix.data.init

import com.fentarix.data.init.model.InitBody
import com.fentarix.data.init.model.InitEntity
import com.fentarix.data.stop.StopEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface InitApi {

    @POST("api/init")
    fun postInit(@Body body: InitBody): Single<InitEntity>

    @GET("api/awsbucket/stops")
    fun getStops(): Single<AwsStopResponse>

    @GET
    fun fetchStops(@Url path: String): Single<List<StopEntity>>
}
