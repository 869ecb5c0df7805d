/*
 * Calls the payment API for the signed-in user. Each request carries the authorization header,
 * read from PreferencesStore when the method is called rather than at subscription. It also
 * carries a body holding the token, the nonce or the type key. Fetched token responses are turned
 * into PaymentToken through PaymentTokenMapper.
 */
package app.di.factories.settings

import app.payment.PaymentApi
import app.paymentmethods.token.PaymentToken
import com.fentarix.data.paymentmethods.model.AddPaymentBody
import com.fentarix.data.paymentmethods.model.DeletePaymentBody
import com.fentarix.data.paymentmethods.model.SetDefaultBody
import com.fentarix.domain.common.PreferencesStore
import io.reactivex.Completable
import io.reactivex.Single

class PaymentMethodsRepository(
        private val preferences: PreferencesStore,
        private val paymentMethodsApi: PaymentApi,
        private val paymentMethodsEntityMapper: PaymentTokenMapper) {

    fun setDefaultPaymentMethod(token: String): Completable =
            paymentMethodsApi.setDefaultPaymentType(
                    preferences.getAuthorizationHeader(),
                    SetDefaultBody(token))

    fun getPaymentMethods(): Single<PaymentToken> =
            paymentMethodsApi.fetchPaymentToken(preferences.getAuthorizationHeader()).map { paymentMethodsEntityMapper.map(it) }

    /**
     * ignoreElement drops whatever the add call emits, so callers see only completion or an error.
     */
    fun addPaymentMethod(paymentMethodNonce: String, deviceData: String, type: PaymentMethodType): Completable =
            paymentMethodsApi.addPaymentType(
                    preferences.getAuthorizationHeader(),
                    AddPaymentBody(paymentMethodNonce, deviceData, type.key)).ignoreElement()

    fun deletePaymentMethod(token: String): Completable =
            paymentMethodsApi.deletePaymentType(
                    preferences.getAuthorizationHeader(),
                    DeletePaymentBody(token, ""))
}
