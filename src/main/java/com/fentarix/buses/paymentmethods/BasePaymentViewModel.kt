/*
 * Base view model for payment screens. It routes a nonce and its device data to the use case
 * matching the payment type, and lets the fragment clear the cached customer. Subclasses decide
 * how to react to nonces and payment errors.
 */
package com.fentarix.buses.paymentmethods

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.domain.customer.CustomerRepository
import com.fentarix.domain.customer.PaymentType
import io.reactivex.Completable
import app.di.factories.settings.PaymentMethodsUseCase

abstract class BasePaymentViewModel(private val customerRepository: CustomerRepository,
                                    private val paymentMethodsUseCases: PaymentMethodsUseCase) : BaseViewModel() {

    fun startPayment(paymentType: PaymentType, deviceDataString: String, nonce: String): Completable {
        // This when has no else branch, so adding a PaymentType value stops it compiling until
        // that value is handled. The use cases take the nonce first, the reverse of this method's
        // parameters.
        return when (paymentType) {
            PaymentType.TYPE_CREDIT_CARD -> paymentMethodsUseCases.addCreditCardPaymentMethod(nonce, deviceDataString)
            PaymentType.TYPE_PAYPAL -> paymentMethodsUseCases.addPayPalPaymentMethod(nonce, deviceDataString)
            PaymentType.TYPE_VISA_CHECKOUT -> paymentMethodsUseCases.addVisaCheckoutPaymentMethod(nonce, deviceDataString)
            // Google Pay registers nothing here and completes at once.
            PaymentType.TYPE_GOOGLE_PAY -> Completable.complete()
        }
    }

    fun clearCustomer() {
        customerRepository.clearCachedCustomerInfo()
    }

    abstract fun onPaymentError()
    abstract fun onPaymentNonce(deviceData: String?, nonce: String?)
}
