/*
 * Hosts the zone options info screen inside a generic fragment container. createIntent packs the
 * zone id, the optional journey and ticket ids and the select-button flag as extras. onCreate
 * reads those extras back and adds a ZoneOptionsInfoFragment built from them. The two sides must
 * agree on the extra keys, including that absent ids are simply not put.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class ZoneOptionsInfoActivity : BaseActivity() {

    /**
     * Back finishes the activity straight away and does not pop any fragment back stack first.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing zoneId extra arrives as -1.
            val zoneId = intent.getIntExtra("zoneId", -1)
            // The -1 default is never used here, because hasExtra is checked first and an absent
            // extra becomes null.
            val ticketId: Int? = if (intent.hasExtra("ticketId")) {
                intent.getIntExtra("ticketId", -1)
            } else {
                null
            }
            val journeyId: Int? = if (intent.hasExtra("journeyId")) {
                intent.getIntExtra("journeyId", -1)
            } else {
                null
            }
            // The select button is hidden unless the caller asked for it.
            val showSelectButton = intent.getBooleanExtra("show_select_button", false)
            val container = ZoneOptionsInfoFragment.newInstance(zoneId, showSelectButton, journeyId, ticketId)
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.fragment_container,
                            container,
                            "zone_options_info_fragment"
                    )
                    .commit()
        }
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            zoneId: Int,
            showSelectButton: Boolean,
            journeyId: Int? = null,
            ticketId: Int? = null
        ): Intent {
            return Intent(context, ZoneOptionsInfoActivity::class.java).apply {
                putExtra("zoneId", zoneId)
                // Absent ids are left out so that hasExtra() in onCreate yields null for them
                ticketId?.let { putExtra("ticketId", it) }
                journeyId?.let { putExtra("journeyId", it) }
                putExtra("show_select_button", showSelectButton)
            }
        }
    }
}
