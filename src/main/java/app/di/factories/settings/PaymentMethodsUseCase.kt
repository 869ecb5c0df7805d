/*
 * Exposes payment method fetching and one add call per payment kind. Each add forwards the nonce
 * and device data to PaymentMethodsRepository with a fixed PaymentMethodType. The key of that type
 * is what the API receives as the type.
 */
package app.di.factories.settings

import app.paymentmethods.token.PaymentToken
import io.reactivex.Completable
import io.reactivex.Single

class PaymentMethodsUseCase(private val paymentMethodsRepository: PaymentMethodsRepository) {

    /**
     * The repository's Single is returned unchanged, so errors and scheduling come from the
     * repository call.
     */
    fun getPaymentMethods(): Single<PaymentToken> = paymentMethodsRepository.getPaymentMethods()

    fun addPayPalPaymentMethod(paymentMethodNonce: String, deviceData: String): Completable =
            paymentMethodsRepository.addPaymentMethod(paymentMethodNonce, deviceData, PaymentMethodType.PAYPAL)

    fun addVisaCheckoutPaymentMethod(paymentMethodNonce: String, deviceData: String): Completable =
            paymentMethodsRepository.addPaymentMethod(paymentMethodNonce, deviceData, PaymentMethodType.VISA_CHECKOUT)

    fun addCreditCardPaymentMethod(paymentMethodNonce: String, deviceData: String): Completable =
            paymentMethodsRepository.addPaymentMethod(paymentMethodNonce, deviceData, PaymentMethodType.CREDIT_CARD)

}
