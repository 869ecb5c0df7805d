/*
 * Shows a static promotions information layout whose toolbar up arrow acts as back.
 */
package com.fentarix.buses.profile.myaccount.infoactivities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class PromotionsInfoActivity: BaseActivity() {

    private fun initToolbar(){
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotions_info)
        initToolbar()
    }
    /**
     * Up navigation reuses the back press, and returning true tells the framework the event was
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
