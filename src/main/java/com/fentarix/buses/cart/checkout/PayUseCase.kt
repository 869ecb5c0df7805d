package com.fentarix.buses.cart.checkout

import androidx.appcompat.app.AppCompatActivity
import app.di.util.Optional
import app.cart2.CartRepository
import app.checkout2.CheckoutRepository
import app.di.factories.settings.PaymentMethodsRepository
import app.paymentmethods.token.PaymentToken
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.fentarix.data.cart.model.PaymentNonceResponse
import com.fentarix.domain.wallet.WalletRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Function
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class PayUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val checkoutRepository: CheckoutRepository,
    private val cartRepository: CartRepository,
    private val walletRepository: WalletRepository
) {

    companion object

    /**
     * The separator is fixed to a dot so that the 3D Secure amount does not depend on the device
     * locale; for example, 12.5 formats as 12.50 and 3 formats as 3.00.
     */
    private val decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
    private val decimalFormat = DecimalFormat("0.00", decimalFormatSymbols)

    /**
     * The fragment travels with the nonce because later steps register their callbacks and collect
     * device data on this same client.
     */
    data class CheckoutData(
        val nonce: String,
        val braintreeFragment: BraintreeFragment,
        val paymentMethodToken: String
    )

    /**
     * Refreshes the cart and then calls checkoutRegular with every argument null, which is a
     * checkout with no payment method, nonce or device data.
     */
    fun clearCheckout(): Completable {
        return cartRepository.refreshCart()
            .andThen(createEmptyCheckout())
    }

    /**
     * Skips 3D Secure and checks out with the nonce that the cart repository returned for the
     * token, unchanged.
     */
    fun checkoutWithToken(activity: AppCompatActivity, paymentMethodToken: String): Completable {
        return getCheckoutData(activity, paymentMethodToken)
            .flatMapCompletable(this::checkout)
    }

    fun checkoutWithAmount(
        activity: AppCompatActivity,
        paymentMethodToken: String,
        amount: Double
    ): Completable {
        // The amount is used only in the 3D Secure request; the checkout then submits the nonce
        // returned by verification rather than the original one.
        return getCheckoutData(activity, paymentMethodToken)
            .flatMap { checkoutData: CheckoutData -> performThreeDSecure(checkoutData, amount) }
            .flatMapCompletable(this::checkout)
    }

    /**
     * Returns our paymenttoken and client braintree nonce so we can checkout.
     */
    private fun getCheckoutData(
        activity: AppCompatActivity,
        paymentMethodToken: String
    ): Single<CheckoutData> {
        // The fragment is built from the client token in the payment methods response. The payment
        // method token is used only to ask the cart repository for a nonce, and it is kept in
        // CheckoutData for the final checkout call.
        return cartRepository.refreshCart()
            .andThen(paymentMethodsRepository.getPaymentMethods())
            .map(PaymentTokenExtractor)
            .flatMap { clientToken -> // retrieves the braintree client token
                val braintreeFragment = BraintreeFragment.newInstance(activity, clientToken) // braintree client
                // fetch the paymenttoken and client nonce
                cartRepository.requestPaymentNonce(paymentMethodToken)
                    .map { paymentData: PaymentNonceResponse ->
                        CheckoutData(paymentData.token.nonce, braintreeFragment, paymentMethodToken)
                    }
            }
    }

    private fun performThreeDSecure(
        checkoutData: CheckoutData,
        price: Double
    ): Single<CheckoutData> {
        // Listeners and the cancellable are registered before performVerification starts, so every
        // verification callback reaches this emitter. The first success, error or cancel settles
        // the Single, and PayListenerRemover then detaches the listeners.
        return Single.create(object : SingleOnSubscribe<CheckoutData> {
            override fun subscribe(emitter: SingleEmitter<CheckoutData>) {
                // register observer callback for when three d secure fails
                checkoutData.braintreeFragment.addListener(BraintreeErrorListener {
                    emitter.onError(CheckoutException.PaymentFailedException(it))
                })

                // register observer callback for when three d secure is cancelled
                checkoutData.braintreeFragment.addListener(BraintreeCancelListener {
                    emitter.onError(CheckoutException.CancelledException)
                })

                checkoutData.braintreeFragment.addListener(PaymentMethodNonceCreatedListener {
                    // Only the nonce is replaced, by the verified one; the fragment and payment
                    // method token carry over into checkout.
                    emitter.onSuccess(checkoutData.copy(nonce = it.nonce))
                })

                emitter.setCancellable(PayListenerRemover(checkoutData.braintreeFragment))

                // The amount goes through decimalFormat, which uses half-even rounding, so 7.999
                // becomes 8.00, and version 1 of 3D Secure is requested.
                ThreeDSecure.performVerification(
                    checkoutData.braintreeFragment,
                    ThreeDSecureRequest()
                        .amount(decimalFormat.format(price))
                        .nonce(checkoutData.nonce)
                        .versionRequested("1")
                )
            }
        })
    }


    private fun createEmptyCheckout(): Completable = checkoutRepository.checkoutRegular(null, null, null)

    /**
     * Creates an observable that can return the braintree deviceData.
     */
    private fun getBrainTreeDeviceData(braintreeFragment: BraintreeFragment): Single<Optional<String>> {
        return Single.create(DeviceDataSource(braintreeFragment))
    }

    /**
     * Checks out once we have the device data and then updates the wallet.
     */
    private fun checkout(checkoutData: CheckoutData): Completable {
        // Device data is collected on the same fragment that produced the nonce. The wallet is
        // updated only after checkoutRegular completes.
        // Empty device data is sent as none, as the checkout without payment does.
        return getBrainTreeDeviceData(checkoutData.braintreeFragment).flatMapCompletable { deviceData: Optional<String> ->
            checkoutRepository.checkoutRegular(
                checkoutData.paymentMethodToken, checkoutData.nonce, deviceData.value
            )
        }.andThen(walletRepository.updateOfflineTickets())
    }

    /**
     * Collection runs on the fragment that produced the nonce and reports through
     * DeviceDataCallback. That callback only ever succeeds, so this step never fails the checkout
     * itself.
     */
    private class DeviceDataSource(private val braintreeFragment: BraintreeFragment) :
        SingleOnSubscribe<Optional<String>> {
        override fun subscribe(emitter: SingleEmitter<Optional<String>>) {
            DataCollector.collectDeviceData(braintreeFragment, DeviceDataCallback(emitter))
        }
    }

    private class DeviceDataCallback(private val emitter: SingleEmitter<Optional<String>>) :
        BraintreeResponseListener<String> {
        override fun onResponse(deviceData: String?) {
            // A null result becomes Optional.Empty, because a Single cannot emit null.
            emitter.onSuccess(
                if (deviceData == null) Optional.Empty else Optional.Present(deviceData)
            )
        }
    }

    /**
     * Detaches every listener on the fragment, including any not added by performThreeDSecure,
     * when the verification Single ends or is disposed.
     */
    private class PayListenerRemover(private val braintreeFragment: BraintreeFragment) : Cancellable {
        override fun cancel() {
            for (listener in braintreeFragment.listeners) {
                braintreeFragment.removeListener(listener)
            }
        }
    }

    /**
     * Reduces the payment methods response to the Braintree client token string that
     * getCheckoutData uses to create the fragment.
     */
    private object PaymentTokenExtractor : Function<PaymentToken, String> {
        override fun apply(paymentMethod: PaymentToken): String {
            return paymentMethod.token
        }
    }
}
