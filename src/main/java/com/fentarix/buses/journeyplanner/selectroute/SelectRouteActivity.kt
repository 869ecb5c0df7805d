/*
 * Hosts SelectRouteFragment in a container layout, building it from the SelectRouteParameter
 * extra, and logs a cancel event when the user goes back.
 */
package com.fentarix.buses.journeyplanner.selectroute

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class SelectRouteActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val selectRouteParameter = intent.getParcelableExtra<SelectRouteParameter>("select_route_parameter")
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so replacing it again would build a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    SelectRouteFragment.newInstance(selectRouteParameter),
                    "SelectRouteFragment"
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        // The event is logged after the default back handling has run.
        super.onBackPressed()
        AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_CANCEL)
    }
}
