package app.checkout

import com.fentarix.data.checkout.model.CheckoutResponse
import com.fentarix.data.checkout.model.GoogleCheckoutBody
import com.fentarix.data.checkout.model.RegularCheckoutBody

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both checkouts post to the same endpoint and differ only in body type. A null promotion leaves
 * the query out.
 */
interface CheckoutApi {

  @POST("api/checkout")
  fun checkoutWithGoogle(
    @Header("Authorization") authorization: String,
    @Query("promotion") promotion: String?,
    @Body paymentBody: GoogleCheckoutBody
  ): Single<CheckoutResponse>

  @POST("api/checkout")
  fun checkoutRegular(
    @Header("Authorization") authorization: String,
    @Query("promotion") promotion: String?,
    @Body checkoutBody: RegularCheckoutBody
  ): Single<CheckoutResponse>
}
