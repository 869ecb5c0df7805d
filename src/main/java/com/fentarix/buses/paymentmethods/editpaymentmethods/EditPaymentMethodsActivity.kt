package com.fentarix.buses.paymentmethods.editpaymentmethods

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

/**
 * Simple activity that displays a [EditPaymentMethodsFragment] inside a container.
 *
 * The contents of this activity is no more than placing the fragment in the container, and connecting the callback
 * interface.
 *
 * Optionally, intent may have a boolean extra (ARG_SELECT_MODE) if the fragment is to be created
 * in select mode.
 */
class EditPaymentMethodsActivity : BaseActivity(), EditPaymentMethodsFragment.Listener {

    /**
     * Read lazily because the intent is only available once the activity exists; false when the
     * extra is absent.
     */
    private val selectMode: Boolean by lazy {
        intent.getBooleanExtra(ARG_SELECT_MODE, false)
    }

    override fun onSelectionDone() {
        // Outside select mode a selection leaves the activity open and sets no result.
        if (selectMode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_methods)

        // After recreation the fragment manager restores the fragment from saved state, so it is
        // placed only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            val t = supportFragmentManager.beginTransaction()
            t.replace(
                R.id.fragment_container,
                EditPaymentMethodsFragment.newInstance(selectMode), "payment_methods_fragment"
            )
            t.commit()
        }
    }

    companion object {
        private const val ARG_SELECT_MODE = "ARG_SELECT_MODE"

        fun createIntent(context: Context, selectMode: Boolean = false): Intent {
            val intent = Intent(context, EditPaymentMethodsActivity::class.java)
            intent.putExtra(ARG_SELECT_MODE, selectMode)

            return intent
        }
    }
}
