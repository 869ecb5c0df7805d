/*
 * Sends checkout requests through CheckoutApi, one for regular payment tokens or nonces and one
 * for Google payment nonces. Each takes the current promotion once, attaches its code if any, adds
 * the stored authorization header, and reduces the response to a Completable signalling only
 * success or error.
 */
package app.checkout2

import app.cart2.PromotionRepository
import app.checkout.CheckoutApi
import com.fentarix.data.checkout.model.GoogleCheckoutBody
import com.fentarix.data.checkout.model.RegularCheckoutBody
import com.fentarix.domain.common.PreferencesStore

class CheckoutRepository(
    private val preferences: PreferencesStore,
    private val checkoutApi: CheckoutApi,
    private val promoCodeRepository: PromotionRepository
) {

    /**
     * firstOrError takes one emission; if the promotion stream ends without emitting, the
     * Completable fails with NoSuchElementException.
     */
    fun checkoutRegular(
        paymentMethodToken: String?,
        paymentMethodNonce: String?,
        deviceData: String?
    ) = promoCodeRepository.observePromotion().firstOrError()
        .flatMapCompletable {

            // A promotion whose value is null sends a null promotion code.
            checkoutApi.checkoutRegular(
                authorization = preferences.getAuthorizationHeader(),
                promotion = it.value?.code,
                checkoutBody = RegularCheckoutBody(
                    paymentMethodToken,
                    paymentMethodNonce,
                    deviceData
                )
            ).ignoreElement()
        }

    fun checkoutGoogle(
        paymentNonce: String,
        deviceData: String
    ) = promoCodeRepository.observePromotion().firstOrError()
        .flatMapCompletable {
            checkoutApi.checkoutWithGoogle(
                authorization = preferences.getAuthorizationHeader(),
                promotion = it.value?.code,
                paymentBody = GoogleCheckoutBody(
                    paymentNonce,
                    deviceData
                )
            ).ignoreElement()
        }
}
