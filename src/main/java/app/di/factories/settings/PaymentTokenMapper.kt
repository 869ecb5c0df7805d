/*
 * Wraps the data field of a payment token response in a PaymentToken.
 * PaymentMethodsRepository.getPaymentMethods applies it to each fetched response.
 */
package app.di.factories.settings

import app.mapping.EntityMapper
import app.paymentmethods.token.PaymentToken
import com.fentarix.data.paymentmethods.model.PaymentTokenResponse

class PaymentTokenMapper : EntityMapper<PaymentTokenResponse, PaymentToken> {

    override fun map(from: PaymentTokenResponse) = PaymentToken(from.data)

}
