/*
 * Hosts the add-payment-method flow in a single container. The main AddPaymentMethodFragment is
 * kept under a tag so it can be found again after other fragments replace it. Card details and
 * billing addresses are forwarded to that fragment. onFinished steps from card details to billing
 * address, then back to the main fragment with refreshed payment options.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardBillingAddressFragment
import com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsFragment
import com.oxford.bus.R

class AddPaymentMethodActivity : BaseActivity(), AddPaymentMethodView {
    companion object {
        private const val TAG_ADD_PAYMENT_METHOD = "add_payment_method"

        fun createIntent(context: Context): Intent = Intent(context, AddPaymentMethodActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (savedInstanceState == null) {
            // Create the fragment only when the activity is created for the first time.
            // ie. not after orientation changes
            val fragment = AddPaymentMethodFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, TAG_ADD_PAYMENT_METHOD).commit()
        }
    }

    override
    fun onCreditCardSelected(card: AddPaymentMethodViewModel.CreditCard) {
        // The lookup is by tag rather than by container because the tagged fragment may sit on the
        // back stack while another step is shown. If it is not found, the card is dropped.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_ADD_PAYMENT_METHOD)
        if (fragment is AddPaymentMethodFragment) {
            fragment.submitCreditCard(card)
        }
    }

    override
    fun onBillingAddressSelected(address: AddPaymentMethodViewModel.BillingAddress) {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_ADD_PAYMENT_METHOD)
        if (fragment is AddPaymentMethodFragment) {
            // Same lookup as for the card; the address is dropped when the tagged fragment is
            // missing.
            fragment.viewModelOf(address)
        }
    }

    override fun onFinished() {
        // The next step depends on the fragment now in the container. Any other fragment,
        // including the main one, makes this call do nothing.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        when (fragment) {
            is CardDetailsFragment -> showFragment(CardBillingAddressFragment())
            is CardBillingAddressFragment -> {
                val addPaymentMethodFragment = supportFragmentManager.findFragmentByTag(TAG_ADD_PAYMENT_METHOD)
                if (addPaymentMethodFragment is AddPaymentMethodFragment) {
                    // Reshowing through showFragment adds another back-stack entry rather than
                    // popping back to the earlier one.
                    showFragment(addPaymentMethodFragment)
                    addPaymentMethodFragment.refreshPaymentOptions()
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Every step is added to the back stack, so pressing back returns to the previous step.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
    }

}
