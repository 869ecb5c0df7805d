/*
 * Declares the Retrofit HTTP endpoints for stops; each call returns an RxJava Single that emits
 * one parsed response or an error, with the argument substituted into the URL path.
 */
package com.fentarix.data.stop

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface StopApi {

    @GET("/api/stops/atcoCode/{atcoCode}")
    fun fetchStopByAtcoCode(
        @Path("atcoCode") atcoCode: String
    ): Single<StopByAtcoCodeResponse>

    @GET("/api/stops/departures/{atco-code}")
    fun getStopDepartures(
        @Path("atco-code") stopId: String
    ): Single<StopDepartureResponse>

    @GET("/api/bus/journey/{journeyRef}")
    fun getJourneyRoute(
        @Path("journeyRef") journeyRef: String
    ): Single<StopRouteResponse>
}
