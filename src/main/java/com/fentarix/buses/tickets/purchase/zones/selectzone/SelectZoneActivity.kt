/*
 * Hosts the zone-selection screen: it reads the category purchase parameter from its launch intent
 * and places a SelectZoneFragment built from it into the container layout. Callers should build
 * the intent through createIntent, so the extra is present under the key that onCreate reads.
 */
package com.fentarix.buses.tickets.purchase.zones.selectzone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.oxford.bus.R

class SelectZoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // This runs only on a first creation. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val parameter =
                intent.getParcelableExtra<CategoryPurchaseParameter>(PARAM_CATEGORY_PURCHASE_PARAMETER)
            val fragment = SelectZoneFragment.newInstance(parameter!!)
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment, "tickets_fragment")
            }
        }
    }

    companion object {
        private const val PARAM_CATEGORY_PURCHASE_PARAMETER = "category_purchase_parameter"

        fun createIntent(context: Context, purchaseParameter: CategoryPurchaseParameter): Intent {
            val intent = Intent(context, SelectZoneActivity::class.java)
            intent.putExtra(PARAM_CATEGORY_PURCHASE_PARAMETER, purchaseParameter)
            return intent
        }
    }
}
