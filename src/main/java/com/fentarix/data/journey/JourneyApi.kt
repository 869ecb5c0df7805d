/*
 * Declares the Retrofit journey-planner endpoint; to and from become the destination and origin
 * query parameters, and Retrofit leaves null time parameters out of the request.
 */
package com.fentarix.data.journey

import com.fentarix.data.journey.model.PlannerEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface JourneyApi {

  @GET("api/journey-planner")
  fun getJourneys(
      @Query("destination") to: String,
      @Query("formatter") format: String = "json",
      @Query("origin") from: String,
      @Query("departureTime") time: String? = null,
      @Query("arrivalTime") arrivalTime: String? = null
  ): Single<PlannerEntity>
}
