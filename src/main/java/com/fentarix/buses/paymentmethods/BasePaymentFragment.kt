/*
 * Base for payment screens that add a payment method through Braintree and Visa Checkout.
 * startBraintreeFlow must succeed first: it builds the Braintree fragment from a token and wires
 * its listeners, and until then launchVisaCheckout only shows an error. A Visa Checkout result
 * returns through onActivityResult. On success it is tokenized by Braintree, and the nonce
 * listener collects device data and hands both to the view model's onPaymentNonce. Subclasses
 * supply the snackbar anchor and the root view that is hidden while tokenizing.
 */
package com.fentarix.buses.paymentmethods

import android.app.Activity
import android.content.Intent
import android.view.View
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.VisaCheckout
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout.VisaCheckoutActivity
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import com.pelvinex.checkout.PurchaseInfo
import com.pelvinex.checkout.VisaPaymentSummary
import timber.log.Timber
import com.fentarix.data.util.ErrorReporting
import java.math.BigDecimal
import java.util.Locale

abstract class BasePaymentFragment<TViewModel : BasePaymentViewModel> : ViewModelFragment<TViewModel>() {
    companion object {
        private const val VISA_CHECKOUT_REQUEST_CODE = 1
    }

    private val fragmentContainer by findView<View>(R.id.fragment_container)

    private var braintreeFragment: BraintreeFragment? = null

    fun startBraintreeFlow(paymentToken: String) {
        // If Braintree rejects the token, the exception is only reported and braintreeFragment
        // keeps its previous value, so a later launchVisaCheckout may show the generic error.
        try {
            val fragment = BraintreeFragment.newInstance(this, paymentToken)

            fragment.addListener(PaymentMethodNonceCreatedListener { paymentMethodNonce ->
                if (paymentMethodNonce != null) {
                    // Device data is collected asynchronously, and the view model receives it
                    // together with the nonce only inside this callback.
                    DataCollector.collectDeviceData(getBraintreeFragment()) { deviceData ->
                        viewModel.onPaymentNonce(deviceData, paymentMethodNonce.nonce)
                    }
                } else {
                    Timber.e("Nonce returned is null")
                }
            })

            fragment.addListener(BraintreeErrorListener { exception ->
                val message = (exception as? ErrorWithResponse)?.message

                showError(message)
                ErrorReporting.logException(exception)
            })

            // Cancelling any Braintree flow closes the hosting activity.
            fragment.addListener(FinishOnCancelListener(fragment))

            braintreeFragment = fragment
        } catch (e: InvalidArgumentException) {
            ErrorReporting.logException(e)
        }
    }

    fun getBraintreeFragment() = braintreeFragment

    fun showError(message: String? = null) {
        val activity = getSnackbarView()
        val errorText = message ?: getString(R.string.error_text_generic)

        val snackbar = Snackbar.make(activity, errorText, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            VISA_CHECKOUT_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // A missing intent or summary extra is ignored silently, while any
                            // result code other than RESULT_OK restores the root view.
                            val returnedSummary = data.getParcelableExtra<VisaPaymentSummary>("payment_summary")
                            if (returnedSummary != null) {
                                handlePaymentSummary(returnedSummary)
                            }
                        }
                    }
                    else -> {
                        handleCancelResult()
                    }
                }
            }
        }
    }

    private fun handlePaymentSummary(returnedSummary: VisaPaymentSummary) {
        // The cached customer info is cleared whatever the status, including cancel. A status
        // other than the four listed does nothing further.
        viewModel.clearCustomer()
        when (returnedSummary.d()) {
            "payment.cancel" -> activity?.onBackPressed()
            "payment.success" -> {
                // The form stays hidden while tokenizing. The outcome arrives through the
                // listeners added in startBraintreeFlow, not here.
                hideRootView()
                VisaCheckout.tokenize(braintreeFragment, returnedSummary)
            }
            "payment.error", "payment.failure" -> viewModel.onPaymentError()
        }
    }

    fun launchVisaCheckout() {
        braintreeFragment?.let { fragment ->
            VisaCheckout.createProfileBuilder(fragment) { profileBuilder ->
                profileBuilder.c(getString(R.string.add_payment_method_visa_checkout))
                profileBuilder.e(Locale.UK.toString())
                profileBuilder.a(Locale.UK.country)
                profileBuilder.a(arrayOf("GB"))

                val purchaseInfoBuilder = PurchaseInfo.PurchaseInfoBuilder(BigDecimal("0.00"), "GBP")
                purchaseInfoBuilder.b("Add Card to Merchant")
                purchaseInfoBuilder.a(getString(R.string.add_visa_checkout_review_message))

                val intent = VisaCheckoutActivity.createIntent(requireActivity(), profileBuilder.build(), purchaseInfoBuilder.build())
                // The result comes back to onActivityResult under VISA_CHECKOUT_REQUEST_CODE.
                startActivityForResult(intent, VISA_CHECKOUT_REQUEST_CODE)
            }
        } ?: run {
            // Reached when startBraintreeFlow has not been called or its fragment creation failed.
            Timber.d("Braintree fragment not initialized")
            showError()
        }
    }


    fun handleCancelResult() {
        // Reverses hideRootView after Visa Checkout returns without RESULT_OK.
        getRoot().show()
    }

    fun hideRootView() {
        getRoot().hide()
    }

    /**
     * View that error snackbars are attached to.
     */
    abstract fun getSnackbarView(): View

    abstract fun getRoot(): View

}
