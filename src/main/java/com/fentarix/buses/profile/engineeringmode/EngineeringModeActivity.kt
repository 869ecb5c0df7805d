/*
 * Hosts the engineering-mode screen by inflating a layout and placing one EngineeringModeFragment
 * into its container during each onCreate.
 */
package com.fentarix.buses.profile.engineeringmode

import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class EngineeringModeActivity : BaseActivity() {
    private val engineeringModeFragment: EngineeringModeFragment by lazy {
        EngineeringModeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_engineering_mode)
        val transaction = supportFragmentManager.beginTransaction()
        // The tag lets the fragment be found again through the fragment manager.
        transaction.replace(R.id.fragment_container, engineeringModeFragment, "EngineeringModeFragment")
        transaction.commit()
    }
}
