package com.fentarix.data.account.contactus

import io.reactivex.Single
import retrofit2.http.GET

interface SupportDetailsService {
    /**
     * Returns the support details from the api
     * @return the details as an entity
     */
    @GET("api/opcos/support/support-details")
    fun getSupportDetails(): Single<SupportDetailsEntity>
}
