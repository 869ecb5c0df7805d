package com.fentarix.data.account.contactus

import d.a.u
import retrofit2.q.e_2

interface SupportDetailsService {
    /**
     * Returns the support details from the api
     * @return the details as an entity
     */
    @e_2("api/opcos/support/support-details")
    fun getSupportDetails(): u<SupportDetailsEntity>
}
