/*
 * Hosts the ticket products fragment in a container layout and passes it the purchase parameter
 * that arrives with the launch intent.
 */
package com.fentarix.buses.tickets.purchase.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.oxford.bus.R

class TicketsProductsActivity : BaseActivity() {

    companion object {
        /**
         * Stores the parameter under the key that onCreate reads back, so the screen is meant to
         * be started through this intent.
         */
        fun createIntent(context: Context, parameter: ProductPurchaseParameter) : Intent {
            val intent = Intent(context, TicketsProductsActivity::class.java)
            intent.putExtra("product_purchase_parameter", parameter)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            // Declared non-null, so the extra written by createIntent is expected to be present.
            val productParameter: ProductPurchaseParameter = intent.getParcelableExtra("product_purchase_parameter")

            val productsFragment = TicketProductsFragment.newInstance(productParameter)

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, productsFragment, "TicketProductsFragment")
                .commit()
        }
    }
}
