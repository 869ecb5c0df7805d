/*
 * Shows a static travel updates information layout whose toolbar up arrow acts as back.
 */
package com.fentarix.buses.profile.myaccount.infoactivities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TravelInfoActivity : BaseActivity() {

    private fun initToolbar(){
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the content view first matters: initToolbar looks up R.id.toolbar, which exists
        // only after inflation.
        setContentView(R.layout.activity_travel_updates_info)
        initToolbar()
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
