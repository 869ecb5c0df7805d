/*
 * Declares Retrofit endpoints for the cart and payment nonce under api/me, each returning an
 * RxJava Single or Completable. Every call takes its Authorization header value from the caller.
 * In getCart, a null promotion leaves the query parameter out of the request.
 */
package app.cart

import com.fentarix.data.cart.model.AddToCartBody
import com.fentarix.data.cart.model.AddToCartResponse
import com.fentarix.data.cart.model.CartResponse
import com.fentarix.data.cart.model.PaymentNonceBody
import com.fentarix.data.cart.model.PaymentNonceResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {

  @GET("api/me/cart")
  fun getCart(
    @Header("Authorization") authorization: String,
    @Query("promotion") promotion: String?
  ): Single<CartResponse>

  /**
   * Returns a Completable, so only the success or failure of the delete reaches the caller.
   */
  @DELETE("api/me/cart")
  fun clearCart(@Header("Authorization") authorization: String): Completable

  /**
   * Uses the same path as getCart and clearCart; only the HTTP method selects the action.
   */
  @POST("api/me/cart")
  fun addToCart(
    @Header("Authorization") authorization: String,
    @Body body: AddToCartBody
  ): Single<AddToCartResponse>

  @POST("api/me/payment-nonce")
  fun createPaymentNonce(
    @Header("Authorization") authorization: String,
    @Body makeNonceBody: PaymentNonceBody
  ): Single<PaymentNonceResponse>
}
