/*
 * Hosts the cart screen. onCreate installs a CartFragment under the tag that refreshCartFragment
 * later looks up. openPaymentMethods starts the payment-method editor for a result, and the return
 * from it makes the fragment reload its payment method.
 */
package com.fentarix.buses.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.requestPortraitOrientation
import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity
import com.oxford.bus.R

class CartActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, CartActivity::class.java)
    }

    private fun refreshCartFragment() {
        (supportFragmentManager.findFragmentByTag("CartFragment") as? CartFragment)?.refreshPaymentMethod()
    }

    fun openPaymentMethods() {
        // onActivityResult checks neither this request code 23 nor the result code, so every
        // return, cancellation included, runs the refresh.
        startActivityForResult(EditPaymentMethodsActivity.createIntent(this, true), 23)
        AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_PAYMENT_METHODS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        with(resultCode) { refreshCartFragment() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Runs only on first creation. After recreation the fragment manager restores the tagged
        // fragment, and replacing it again would drop that instance's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, CartFragment(), "CartFragment")
                commit()
            }
        }

        requestPortraitOrientation()
    }
}
