/*
 * Finishes the Braintree fragment's host activity on any cancel, ignoring the request code; does
 * nothing when detached.
 */
package com.fentarix.buses.paymentmethods

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.interfaces.BraintreeCancelListener

internal class FinishOnCancelListener(private val fragment: BraintreeFragment) : BraintreeCancelListener {
    override fun onCancel(requestCode: Int) {
        fragment.activity?.finish()
    }
}
