/*
 * Shows a checkout button screen and returns the resulting payment summary to the calling screen.
 * createIntent puts a profile and purchase info into the intent. onCreate reads them back and
 * passes them to the button together with a callback. Pressing the toolbar's navigation closes the
 * screen without setting a result.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.findView
import com.oxford.bus.R
import com.pelvinex.checkout.CheckoutButton
import com.pelvinex.checkout.Profile
import com.pelvinex.checkout.PurchaseInfo
import com.pelvinex.checkout.VisaPaymentSummary
import com.pelvinex.checkout.g_2

class VisaCheckoutActivity : BaseActivity() {

    private val toolbar: Toolbar by findView(R.id.toolbar)
    private val checkoutButton: CheckoutButton by findView(R.id.checkout_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_visa_checkout)

        toolbar.setNavigationOnClickListener { finish() }
        // The extra keys must match those written in createIntent. A missing extra reaches the
        // button as null.
        checkoutButton.a(
            this,
            intent.getParcelableExtra("arg_profile"),
            intent.getParcelableExtra("arg_purchase_info"),
            object : g_2.c_2 {
                override fun a(launchReadyHandler: g_2.c_2.a_2) {
                    // The ready handler is invoked at once, with no extra work before launch.
                    launchReadyHandler.a()
                }

                override fun a(visaPaymentSummary: VisaPaymentSummary) {
                    val intent = Intent()
                    // The caller reads the summary back from the result intent under this key.
                    intent.putExtra("payment_summary", visaPaymentSummary)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    companion object {
        fun createIntent(context: Context, profile: Profile, purchaseInfo: PurchaseInfo): Intent {
            val intent = Intent(context, VisaCheckoutActivity::class.java)
            intent.putExtra("arg_profile", profile)
            intent.putExtra("arg_purchase_info", purchaseInfo)
            return intent
        }
    }
}
