/*
 * Hosts the journey preview screen. It reads the JourneyPreviewParameter from the launching intent
 * and puts a new JourneyPreviewFragment built from it into fragment_container, under a fixed tag.
 */
package com.fentarix.buses.travel.preview

import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class JourneyPreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_journey_preview)

        val parameter = intent.getParcelableExtra<JourneyPreviewParameter>("extra_journey_preview_parameter")
        val transaction = supportFragmentManager.beginTransaction()
        // This runs on every onCreate, so after recreation the fragment is replaced by a fresh one
        // built from the same intent extra.
        transaction.replace(R.id.fragment_container, JourneyPreviewFragment.Factory.newInstance(parameter), "JourneyPreviewFragment")
        transaction.commit()
    }
}
