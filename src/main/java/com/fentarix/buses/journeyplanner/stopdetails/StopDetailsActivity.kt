/*
 * Hosts the stop-details screen: createIntent stores a StopDetailsParameter as a parcelable extra,
 * and onCreate reads it back and puts a StopDetailsFragment built from it into the container
 * layout.
 */
package com.fentarix.buses.journeyplanner.stopdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class StopDetailsActivity : BaseActivity() {
    
    companion object {
        private const val EXTRA_STOP_DETAILS_PARAMETER = "extra_stop_details_parameter"
        
        fun createIntent(context: Context, parameter: StopDetailsParameter): Intent =
                Intent(context, StopDetailsActivity::class.java)
                        .apply { putExtra(EXTRA_STOP_DETAILS_PARAMETER, parameter) }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        
        // The !! makes onCreate throw if the extra is absent, so start this activity only through
        // createIntent.
        val parameter: StopDetailsParameter = intent.getParcelableExtra(EXTRA_STOP_DETAILS_PARAMETER)!!
        
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, StopDetailsFragment.newInstance(parameter), "StopDetailsFragment")
                .commit()
    }
    
}
