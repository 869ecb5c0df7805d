/*
 * Hosts the choose location screen by placing one ChooseLocationFragment into the container on
 * first creation. Callers build the launching intent with newIntent, which stores the button label
 * and an optional map marker as extras under fixed string keys.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class ChooseLocationActivity : BaseActivity() {

    /**
     * Used as the lazy initializer, so the fragment is built only when first read.
     */
    private object ChooseLocationFragmentProvider : () -> ChooseLocationFragment {
        override fun invoke() = ChooseLocationFragment()
    }

    /**
     * Read only on the first creation path, so a restored activity never builds a second fragment.
     */
    private val chooseLocationFragment by lazy(ChooseLocationFragmentProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_location)
        // Runs on first creation only, so on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            // The tag lets the fragment be found again through the fragment manager.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, chooseLocationFragment, "ChooseLocationFragment").commit()
        }
    }

    companion object {
        /**
         * A null marker is stored as a null extra, so the reading side must handle its absence.
         */
        fun newIntent(context: Context, chooseLocationButtonLabel: String, marker: ChooseLocationMapMarker?): Intent {
            return Intent(context, ChooseLocationActivity::class.java).apply {
                putExtra("ChooseLocationLabel.key", chooseLocationButtonLabel)
                putExtra("ChooseLocationMapMarker.key", marker)
            }
        }
    }
}
