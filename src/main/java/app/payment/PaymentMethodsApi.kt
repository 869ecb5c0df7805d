package app.payment

import com.fentarix.data.paymentmethods.model.PaymentTokenResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The Retrofit service that NetworkModule builds for the payment methods screens; the payment-type
 * calls are inherited from [PaymentApi].
 */
interface PaymentMethodsApi : PaymentApi {

    @GET("api/payment-token")
    fun getPaymentToken(@Header("Authorization") authorization: String): Single<PaymentTokenResponse>
}
