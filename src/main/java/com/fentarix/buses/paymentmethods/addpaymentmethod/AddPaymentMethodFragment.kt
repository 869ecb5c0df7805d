/*
 * Lets the user pick a payment method to add, shows only the options the view model reports as
 * available, and sends each choice down its own flow. A click records the type in both the
 * fragment and the view model: a card opens a card details screen, PayPal and Visa Checkout ask
 * for a client token, and Google Pay marks success at once. When the token arrives,
 * startBraintreeFlow runs and the recorded type picks the next step; for a card, the published
 * card builder is tokenized. The view model's state then drives the loading view, the error
 * message or the success screen.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.braintreepayments.api.Card
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.models.PayPalRequest
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.util.LoadingView
import com.fentarix.buses.paymentmethods.BasePaymentFragment
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModel.BillingAddress
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModel.CreditCard
import com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsFragment
import com.fentarix.domain.customer.PaymentType
import com.fentarix.domain.customer.PaymentType.TYPE_CREDIT_CARD
import com.fentarix.domain.customer.PaymentType.TYPE_GOOGLE_PAY
import com.fentarix.domain.customer.PaymentType.TYPE_PAYPAL
import com.fentarix.domain.customer.PaymentType.TYPE_VISA_CHECKOUT
import com.oxford.bus.R
import java.util.Locale

class AddPaymentMethodFragment : BasePaymentFragment<AddPaymentMethodViewModel>() {

    override val viewModelClass: Class<AddPaymentMethodViewModel>
        get() = AddPaymentMethodViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_add_payment_method

    private val rootView by bindView<View>(R.id.root_layout)
    private val loadingView: LoadingView by bindView<LoadingView>(R.id.loading_view)

    override fun getRoot(): View = rootView
    override fun getSnackbarView(): View = rootView

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val paymentCard by bindView<View>(R.id.add_card)
    private val paypal by bindView<View>(R.id.add_paypal)
    private val visaCheckout by bindView<View>(R.id.add_visa_checkout)
    private val googlePay by bindView<View>(R.id.add_google_pay)

    /**
     * The last chosen type, null until the user picks an option. The nonce and success observers
     * read it later, so it must hold the choice across the round trip to the view model.
     */
    private var paymentType: PaymentType? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.nonce.observe(viewLifecycleOwner, Observer<String> { token ->
            startBraintreeFlow(token)

            // Branches on the fragment's own copy of the type; Google Pay and null do nothing
            // further here.
            when (paymentType) {
                TYPE_CREDIT_CARD -> viewModel.publishCardBuilder()
                TYPE_PAYPAL -> requestPayPalPayment()
                TYPE_VISA_CHECKOUT -> launchVisaCheckout()
                else -> {}
            }
        })

        // Each builder that is published is tokenized against the Braintree fragment; both the
        // nonce handler and refreshPaymentOptions publish one.
        viewModel.cardBuilder.observe(viewLifecycleOwner, Observer { builder ->
            Card.tokenize(getBraintreeFragment(), builder)
        })

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.Error -> {
                    // Error and success both call handleCancelResult before showing their outcome.
                    handleCancelResult()
                    showError(state.e.message)
                }
                is ViewState.Pending -> {
                    // Pending with isPending false does nothing, and this observer never hides the
                    // loading view.
                    if (state.isPending) {
                        showLoading()
                    }
                }
                is ViewState.Success -> {
                    viewModel.clearCustomer()
                    handleCancelResult()
                    showSuccessScreen()
                }
            }
        })

        viewModel.paymentTypes.observe(viewLifecycleOwner, Observer { availableMethods ->
            updatePaymentOptionVisibility(availableMethods)
        })

        // Called after the observers are registered, so the list it produces is applied by
        // updatePaymentOptionVisibility.
        viewModel.loadPaymentTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { activity?.finish() }

        // Only the card listener is set here; the other three are set again each time the list of
        // available types arrives.
        paymentCard.setOnClickListener { applyPaymentType(TYPE_CREDIT_CARD) }
    }

    /**
     * When getBraintreeFragment returns null, a client token is requested first, and the nonce
     * observer publishes the builder if the type is a card; otherwise the builder is published
     * directly.
     */
    fun refreshPaymentOptions() {
        if (getBraintreeFragment() == null) {
            viewModel.requestClientToken()
        } else {
            viewModel.publishCardBuilder()
        }
    }

    /**
     * A hidden option still gets its listener. For example, the list [TYPE_PAYPAL] shows PayPal
     * and sets Visa Checkout and Google Pay to GONE; the card option is not touched here.
     */
    private fun updatePaymentOptionVisibility(list: List<PaymentType>) {
        paypal.visibility = if (list.contains(TYPE_PAYPAL)) View.VISIBLE else View.GONE
        paypal.setOnClickListener { applyPaymentType(TYPE_PAYPAL) }

        visaCheckout.visibility = if (list.contains(TYPE_VISA_CHECKOUT)) View.VISIBLE else View.GONE
        visaCheckout.setOnClickListener { applyPaymentType(TYPE_VISA_CHECKOUT) }

        googlePay.visibility = if (list.contains(TYPE_GOOGLE_PAY)) View.VISIBLE else View.GONE
        googlePay.setOnClickListener { applyPaymentType(TYPE_GOOGLE_PAY) }
    }

    private fun applyPaymentType(type: PaymentType) {
        // Both copies are set before branching, because the view model and this fragment's
        // observers each read the type later.
        paymentType = type
        viewModel.paymentType = type

        when (paymentType) {
            TYPE_CREDIT_CARD -> replaceFragment(CardDetailsFragment.newInstance())
            TYPE_PAYPAL -> viewModel.requestClientToken()
            TYPE_VISA_CHECKOUT -> viewModel.requestClientToken()
            // Google Pay needs no client token and goes straight to success.
            TYPE_GOOGLE_PAY -> viewModel.markSuccess()
            else -> {}
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // The transaction is added to the back stack so Back returns to the picker; if the
        // fragment has no activity, the chain stops and nothing is shown.
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.fragment_container, fragment)
                ?.addToBackStack(null)
                ?.commit()
    }

    fun submitCreditCard(card: CreditCard) {
        viewModel.creditCard = card
    }

    fun viewModelOf(address: BillingAddress) {
        viewModel.billingAddress = address
    }

    private fun requestPayPalPayment() {
        // The description uses remoteString when it is non-null and the PayPal string resource
        // otherwise; the locale is fixed to Locale.UK, which gives "en_GB".
        val request = PayPalRequest()
                .billingAgreementDescription(viewModel.remoteString ?: getString(R.string.paypal))
                .localeCode(Locale.UK.toString())

        PayPal.requestBillingAgreement(getBraintreeFragment(), request)
    }

    private fun showLoading() {
        loadingView.show()
    }

    private fun showSuccessScreen() {
        // Throws if success arrives before any type was chosen; otherwise the type picks the title
        // shown on the success screen.
        val message = when (paymentType ?: throw IllegalStateException("No payment method type set")) {
            TYPE_CREDIT_CARD -> R.string.add_card_success_title
            TYPE_PAYPAL -> R.string.add_paypal_success_title
            TYPE_VISA_CHECKOUT -> R.string.add_visa_checkout_success_title
            TYPE_GOOGLE_PAY -> R.string.add_g_pay_success_title
        }
        startActivity(SuccessActivity.createIntent(requireActivity(), getString(message)))
        // Finishes the host activity so Back does not return to the picker.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = AddPaymentMethodFragment()
    }
}
