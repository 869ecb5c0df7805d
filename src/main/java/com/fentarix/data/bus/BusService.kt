/*
 * Retrofit API for fetching buses near a coordinate; each call gives a Single that emits one
 * parsed BusResponse.
 */
package com.fentarix.data.bus

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BusService {
    @GET("/api/bus/nearby")
    fun getNearbyBuses(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("distance") distance: Double,
            @Query("limit") limit: Int
    ): Single<BusResponse>

}
