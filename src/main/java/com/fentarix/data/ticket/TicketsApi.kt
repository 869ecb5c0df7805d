/*
 * Retrofit endpoint that fetches ordered tickets for a lastUpdated query value, with credentials
 * passed in the Authorization header. The Single emits the parsed response once.
 */
package com.fentarix.data.ticket

import com.fentarix.data.ticket.model.OrderedTicketsEntity

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

public interface TicketsApi {
    @GET("api/tickets/ordered")
    public fun getOrderedTickets(
        @Header("Authorization") authorization: String,
        @Query("lastUpdated") date: String
    ): Single<OrderedTicketsEntity>
}
