package com.fentarix.data.stop

import d.a.u

import retrofit2.http.GET
import retrofit2.http.Path

interface StopApi {

    @GET("/api/stops/atcoCode/{atcoCode}")
    fun fetchStopByAtcoCode(
        @Path("atcoCode") atcoCode: String
    ): u<StopByAtcoCodeResponse>

    @GET("/api/stops/departures/{atco-code}")
    fun getStopDepartures(
        @Path("atco-code") stopId: String
    ): u<StopDepartureResponse>

    @GET("/api/bus/journey/{journeyRef}")
    fun getJourneyRoute(
        @Path("journeyRef") journeyRef: String
    ): u<StopRouteResponse>
}
