/*
 * Retrofit definition of the GET call that loads the signed-in customer's record, passing the
 * caller's Authorization header value.
 */
package app.customer

import com.fentarix.data.customer.model.CustomerInfoEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface CustomerApi {

    @GET("api/me/customer")
    fun fetchCustomer(
        @Header("Authorization") authorization: String
    ): Single<CustomerInfoEntity>
}
