/*
 * Retrofit definitions for payment methods: fetching a payment token, and adding, deleting or
 * defaulting a payment type under one path. Every call takes an Authorization header value. Delete
 * and set-default return Completable, so only success or error is reported.
 */
package app.payment

import com.fentarix.data.paymentmethods.model.AddPaymentBody
import com.fentarix.data.paymentmethods.model.AddPaymentTypeResponse
import com.fentarix.data.paymentmethods.model.DeletePaymentBody
import com.fentarix.data.paymentmethods.model.PaymentTokenResponse
import com.fentarix.data.paymentmethods.model.SetDefaultBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PaymentApi {

    @GET("api/payment-token")
    fun fetchPaymentToken(@Header("Authorization") authorization: String): Single<PaymentTokenResponse>

    @POST("api/me/payment-type")
    fun addPaymentType(
        @Header("Authorization") authorization: String,
        @Body body: AddPaymentBody
    ): Single<AddPaymentTypeResponse>

    @HTTP(method = "DELETE", path = "api/me/payment-type", hasBody = true)
    fun deletePaymentType(
        @Header("Authorization") authorization: String,
        @Body body: DeletePaymentBody
    ): Completable

    /**
     * Marks the payment type in the body as the default; no response data is returned.
     */
    @PUT("api/me/payment-type")
    fun setDefaultPaymentType(
        @Header("Authorization") authorization: String,
        @Body body: SetDefaultBody
    ): Completable
}
