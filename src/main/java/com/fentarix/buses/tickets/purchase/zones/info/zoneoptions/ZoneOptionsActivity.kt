/*
 * Hosts a single ZoneOptionsFragment in a container layout and hands it the
 * CategoryPurchaseParameter that callers put into the launch intent through createIntent.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.oxford.bus.R

class ZoneOptionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            // checkNotNull throws IllegalStateException when the intent was built without the
            // purchase parameter extra.
            val fragment = ZoneOptionsFragment.newInstance(checkNotNull(intent.getParcelableExtra(EXTRA_PURCHASE_PARAMETER)))
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, ZONE_OPTIONS_FRAGMENT).commit()
        }
    }

    /**
     * Finishes the activity directly instead of passing the press to the base class or the
     * fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val EXTRA_PURCHASE_PARAMETER = "category_purchase_parameter"
        private const val ZONE_OPTIONS_FRAGMENT = "zone_options_fragment"
        fun createIntent(context: Context, purchaseParameter: CategoryPurchaseParameter): Intent {
            val intent = Intent(context, ZoneOptionsActivity::class.java)
            intent.putExtra(EXTRA_PURCHASE_PARAMETER, purchaseParameter)
            return intent
        }
    }
}
