/*
 * Pays for the cart with Google Pay through Braintree and then completes the order on the server.
 * The flow fetches a client token from the payment methods repository and builds one
 * BraintreeFragment from it. It then runs a Google Pay nonce request and device data collection on
 * that same fragment and pairs the two results. The cart is refreshed and the nonce is submitted
 * with the device data only after both have arrived. Braintree callbacks are bridged into Singles
 * that turn unavailability, cancellation and errors into CheckoutException cases.
 */
package com.fentarix.buses.cart.checkout

import androidx.appcompat.app.AppCompatActivity
import app.di.util.Optional
import app.cart2.CartRepository
import app.checkout2.CheckoutRepository
import app.di.factories.settings.PaymentMethodsRepository
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.GooglePaymentRequest
import com.fentarix.buses.cart.payment.createForUk
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers

class GooglePayCheckoutUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val checkoutRepository: CheckoutRepository,
    private val cartRepository: CartRepository
) {

    /**
     * Errors reaching the caller include NotReadyException when Google Pay is unavailable,
     * CancelledException when the user backs out, and PaymentFailedException on a Braintree error
     * or a null nonce; the amount goes to createForUk unchanged.
     */
    fun payWithGooglePay(activity: AppCompatActivity, amount: Double): Completable {
        return paymentMethodsRepository.getPaymentMethods()
            .flatMap { paymentToken ->
                val braintreeFragment = BraintreeFragment.newInstance(activity, paymentToken.token)
                // zip emits only once both the nonce and the device data have arrived, and an
                // error from the nonce source ends the whole chain before any checkout call is
                // made.
                Single.zip(
                    requestGooglePayNonce(amount, braintreeFragment),
                    fetchDeviceData(braintreeFragment),
                    NonceDeviceDataZipper
                )
                    .subscribeOn(Schedulers.io())
            }
            .flatMapCompletable(this::checkoutWithGooglePay)
    }

    private fun requestGooglePayNonce(
        amount: Double,
        braintreeFragment: BraintreeFragment
    ): Single<String> {
        return Single.create(GooglePayNonceSource(braintreeFragment, amount))
    }

    private fun fetchDeviceData(braintreeFragment: BraintreeFragment): Single<Optional<String>> {
        return Single.create(GooglePayDeviceDataSource(braintreeFragment))
    }

    /**
     * Missing device data is sent as an empty string through orEmpty, whereas PayUseCase passes
     * null in the same case.
     */
    private fun checkoutWithGooglePay(pair: Pair<String, Optional<String>>): Completable {
        return cartRepository.refreshCart()
            .andThen(checkoutRepository.checkoutGoogle(pair.first, pair.second.value.orEmpty()))
    }

    private object NonceDeviceDataZipper :
        BiFunction<String, Optional<String>, Pair<String, Optional<String>>> {
        override fun apply(nonce: String, deviceData: Optional<String>): Pair<String, Optional<String>> {
            return Pair(nonce, deviceData)
        }
    }

    private class GooglePayNonceSource(
        private val braintreeFragment: BraintreeFragment,
        private val amount: Double
    ) : SingleOnSubscribe<String> {
        /**
         * isReadyToPay answers asynchronously, and the payment sheet is requested only when it
         * reports true. After that, whichever of the nonce, error or cancel listeners fires first
         * settles the Single.
         */
        override fun subscribe(emitter: SingleEmitter<String>) {
            GooglePayment.isReadyToPay(braintreeFragment, BraintreeResponseListener<Boolean> { isReadyToPay ->
                if (isReadyToPay) {
                    GooglePayment.requestPayment(
                        braintreeFragment,
                        GooglePaymentRequest().createForUk(amount)
                    )
                    braintreeFragment.addListener(PaymentMethodNonceCreatedListener { nonce ->
                        if (nonce != null) emitter.onSuccess(nonce.nonce)
                        else emitter.onError(CheckoutException.PaymentFailedException(null))
                    })
                    braintreeFragment.addListener(BraintreeErrorListener { error ->
                        emitter.onError(CheckoutException.PaymentFailedException(error))
                    })
                    braintreeFragment.addListener(BraintreeCancelListener {
                        emitter.onError(CheckoutException.CancelledException)
                    })
                    // Single.create runs this Cancellable when the Single is disposed and also
                    // after it succeeds or fails, so the listeners are detached in every outcome.
                    emitter.setCancellable(GooglePayListenerRemover(braintreeFragment))
                } else {
                    emitter.onError(CheckoutException.NotReadyException)
                }
            })
        }
    }

    /**
     * Removes every listener currently attached to the fragment, not just the three that
     * GooglePayNonceSource added.
     */
    private class GooglePayListenerRemover(private val braintreeFragment: BraintreeFragment) : Cancellable {
        override fun cancel() {
            for (listener in braintreeFragment.listeners) {
                braintreeFragment.removeListener(listener)
            }
        }
    }

    /**
     * The result arrives asynchronously through GooglePayDeviceDataCallback, and nothing here
     * calls onError.
     */
    private class GooglePayDeviceDataSource(private val braintreeFragment: BraintreeFragment) :
        SingleOnSubscribe<Optional<String>> {
        override fun subscribe(emitter: SingleEmitter<Optional<String>>) {
            DataCollector.collectDeviceData(braintreeFragment, GooglePayDeviceDataCallback(emitter))
        }
    }

    private class GooglePayDeviceDataCallback(private val emitter: SingleEmitter<Optional<String>>) :
        BraintreeResponseListener<String> {
        override fun onResponse(deviceData: String?) {
            // A null result becomes Optional.Empty so the Single still succeeds. RxJava Singles
            // cannot emit null.
            emitter.onSuccess(
                if (deviceData == null) Optional.Empty else Optional.Present(deviceData)
            )
        }
    }
}
